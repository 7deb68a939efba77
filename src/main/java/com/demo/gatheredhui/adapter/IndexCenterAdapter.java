/*
 * Home news-flash list in item_index_center rows, each showing an item's title and add time. The
 * adapter reads the caller's list directly, and updata only swaps the reference, so the caller has
 * to notify the adapter after changing or replacing the list.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexNewEntity;

import java.util.List;

/**
 * 首页快报：标题和时间
 */
public class IndexCenterAdapter extends BaseAdapter {
    private List<IndexNewEntity.ContentBean.NewslistBean> list;
    private LayoutInflater inflater;

    public IndexCenterAdapter(Context context, List<IndexNewEntity.ContentBean.NewslistBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, since size is called without a check; an empty list gives
        // zero rows.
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
            // A recycled row is kept as it is, and both texts are overwritten below, so no stale
            // title or time remains.
            convertView = inflater.inflate(R.layout.item_index_center, null);
        }
        ((TextView) convertView.findViewById(R.id.item_index_center_title)).setText(list.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.item_index_center_time)).setText(list.get(position).getAdd_time());
        return convertView;
    }

    public void updata(List<IndexNewEntity.ContentBean.NewslistBean> list) {
        this.list = list;
    }
}
