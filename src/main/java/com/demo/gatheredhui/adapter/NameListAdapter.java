package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 每行显示一项名称的列表（行布局 layout 里 id 为 textId 的 TextView）。子类给出每项的名称。
 */
abstract class NameListAdapter<T> extends BaseAdapter {
    private List<T> list;
    private final LayoutInflater inflater;
    private final int layout;
    private final int textId;

    NameListAdapter(Context context, List<T> list, int layout, int textId) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.layout = layout;
        this.textId = textId;
    }

    /** 一项显示的名称 */
    abstract String name(T item);

    public void updata(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(textId)).setText(name(list.get(position)));
        return convertView;
    }
}
