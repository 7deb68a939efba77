/*
 * County level of the area picker; it adds nothing to AreaAdapter, so its rows look exactly like
 * the province list.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 地区选择的县级列表：和省级列表一样，每行显示地区名称
 */
public class Area3Adapter extends AreaAdapter {

    public Area3Adapter(Context context, List<CityEntity.ContentBean> list) {
        super(context, list);
    }
}
