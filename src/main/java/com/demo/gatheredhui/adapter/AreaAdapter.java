/*
 * Province list of the area picker: it hands the item_area layout to RowAdapter, and for each row
 * bind writes the item's name into text_area_name.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 地区选择的省级列表：每行显示地区名称
 */
public class AreaAdapter extends RowAdapter<CityEntity.ContentBean> {

    public AreaAdapter(Context context, List<CityEntity.ContentBean> list) {
        super(context, list, R.layout.item_area);
    }

    @Override
    void bind(View row, CityEntity.ContentBean item) {
        ((TextView) row.findViewById(R.id.text_area_name)).setText(item.getName());
    }
}
