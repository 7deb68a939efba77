package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;

import java.util.List;

/**
 * 餐饮分类选择：每行显示一个分类名
 */
public class CateringAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater inflater;

    public CateringAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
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
            convertView = inflater.inflate(R.layout.item_category, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_category)).setText(list.get(position));
        return convertView;
    }
}
