package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.R;

import java.util.List;

/**
 * 餐饮分类选择：每行显示一个分类名
 */
public class CateringAdapter extends NameListAdapter<String> {

    public CateringAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_category, R.id.text_category);
    }

    @Override
    String name(String item) {
        return item;
    }
}
