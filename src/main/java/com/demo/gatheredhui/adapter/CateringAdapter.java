/*
 * Catering category rows reuse the item_category layout, and each plain string item is written
 * straight into text_category.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;

import java.util.List;

/**
 * 餐饮分类选择：每行显示一个分类名
 */
public class CateringAdapter extends RowAdapter<String> {

    public CateringAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_category);
    }

    @Override
    void bind(View row, String item) {
        ((TextView) row.findViewById(R.id.text_category)).setText(item);
    }
}
