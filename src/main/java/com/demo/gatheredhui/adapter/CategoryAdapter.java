/*
 * Industry picker rows: item_category is handed to RowAdapter, and each row's text_category gets
 * the business item's name.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.BusinessEntity;

import java.util.List;

/**
 * 行业选择：每行显示行业名称
 */
public class CategoryAdapter extends RowAdapter<BusinessEntity.ContentBean> {

    public CategoryAdapter(Context context, List<BusinessEntity.ContentBean> list) {
        super(context, list, R.layout.item_category);
    }

    @Override
    void bind(View row, BusinessEntity.ContentBean item) {
        ((TextView) row.findViewById(R.id.text_category)).setText(item.getName());
    }
}
