/*
 * Cuisine filter in the ordering home popup; the items are plain strings, so each item is its own
 * name and is compared with selected directly.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import java.util.List;

/**
 * 点餐首页的菜系筛选
 */
public class ClassifyMainAdapter extends ClassifyBaseAdapter<String> {

    public ClassifyMainAdapter(Context context, List<String> list, String selected) {
        super(context, list, selected);
    }

    @Override
    String name(String item) {
        return item;
    }
}
