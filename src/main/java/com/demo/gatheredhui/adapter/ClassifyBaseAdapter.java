/*
 * Base for the filter-popup lists. Subclasses only turn an item into its display name. getView
 * writes that name into an item_classify row and colors it red when it equals the selected string,
 * black otherwise. The selected value is fixed at construction and has no setter, so showing a new
 * selection needs a new adapter.
 */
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
 * 点餐首页的筛选弹窗：每行一个名称，和选中的名称相同的那一行标红。子类给出每项的名称。
 */
abstract class ClassifyBaseAdapter<T> extends BaseAdapter {
    private List<T> list;
    private LayoutInflater inflater;
    private String selected;
    /**
     * Both colors are resolved once in the constructor, so getView does not look them up for every
     * row.
     */
    private int red, black;

    ClassifyBaseAdapter(Context context, List<T> list, String selected) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.selected = selected;
        red = context.getResources().getColor(R.color.red);
        black = context.getResources().getColor(R.color.black);
    }

    /** 一项显示的名称 */
    abstract String name(T item);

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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_classify, null);
        }
        TextView text = (TextView) view.findViewById(R.id.text_classify);
        text.setText(name(list.get(position)));
        // The match uses equals on the row's name, so a null selected matches no row and every row
        // stays black.
        text.setTextColor(name(list.get(position)).equals(selected) ? red : black);
        return view;
    }
}
