/*
 * District options for merchant search; it behaves exactly like GridViewAdapter, showing names and
 * highlighting the tapped one.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 商家搜索的横向选项（区县）：和省份一样
 */
public class GridView3Adapter extends GridViewAdapter {

    public GridView3Adapter(Context context, List<CityEntity.ContentBean> list) {
        super(context, list);
    }
}
