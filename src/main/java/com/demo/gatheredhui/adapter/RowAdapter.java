/*
 * Generic base for single-layout lists: subclasses pass a layout id and implement bind, and
 * getView inflates that layout only when no recycled row is offered, then calls bind on every
 * call. Because bind also runs on recycled rows, it must set every view it touches. updata swaps
 * the list without notifying.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 每行用同一个行布局显示一项的列表。子类把一项填进行布局。
 */
abstract class RowAdapter<T> extends BaseAdapter {
    private List<T> list;
    private final LayoutInflater inflater;
    private final int layout;

    RowAdapter(Context context, List<T> list, int layout) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.layout = layout;
    }

    /** 把一项填进一行 */
    abstract void bind(View row, T item);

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
            // Passing parent with attach set to false lets the root layout's parameters apply
            // while the list adds the row itself.
            convertView = inflater.inflate(layout, parent, false);
        }
        bind(convertView, list.get(position));
        return convertView;
    }
}
