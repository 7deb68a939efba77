package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 地区选择的省级列表：每行显示地区名称
 */
public class AreaAdapter extends NameListAdapter<CityEntity.ContentBean> {

    public AreaAdapter(Context context, List<CityEntity.ContentBean> list) {
        super(context, list, R.layout.item_area, R.id.text_area_name);
    }

    @Override
    String name(CityEntity.ContentBean item) {
        return item.getName();
    }
}
