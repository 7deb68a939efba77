/*
 * Message center list in item_msgcenter rows, each showing a message title and its add time. The
 * list is the caller's reference, and updata swaps it without notifying, so the caller calls
 * notifyDataSetChanged afterwards.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.MsgCenterEntity;

import java.util.List;

/**
 * 消息列表：标题、时间
 */
public class MsgCenterAdapter extends BaseAdapter {

    private List<MsgCenterEntity.ContentBean> list;
    private LayoutInflater inflater;

    public MsgCenterAdapter(Context context, List<MsgCenterEntity.ContentBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void updata(List<MsgCenterEntity.ContentBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // size is called without a null check, so the adapter needs a list, possibly empty, even
        // when there are no messages.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but without attaching lets item_msgcenter's own layout
            // params take effect.
            convertView = inflater.inflate(R.layout.item_msgcenter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_msg_title)).setText(list.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.text_msg_time)).setText(list.get(position).getAdd_time());
        return convertView;
    }
}
