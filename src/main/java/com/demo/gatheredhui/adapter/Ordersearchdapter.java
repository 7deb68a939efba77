/*
 * Reuses OrderindexlistAdapter as is for search results; its only member is a constructor passing
 * both arguments straight up.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.OrderIndexlistEntity;

import java.util.List;

/**
 * 搜索到的餐厅：行和点餐首页的餐厅列表一样
 */
public class Ordersearchdapter extends OrderindexlistAdapter {

    public Ordersearchdapter(Context context, List<OrderIndexlistEntity.DataBean> list) {
        super(context, list);
    }
}
