/*
 * City options for merchant search; it behaves exactly like GridViewAdapter, showing names and
 * highlighting the tapped one.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 商家搜索的横向选项（市）：和省份一样
 */
public class GridView2Adapter extends GridViewAdapter {

    public GridView2Adapter(Context context, List<CityEntity.ContentBean> list) {
        super(context, list);
    }
}
