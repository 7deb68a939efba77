/*
 * Area filter in the ordering home popup: each ListcityBean is shown by getName, and that name is
 * what ClassifyBaseAdapter compares with the selected string to pick the red row.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.OrderIndexEntity;

import java.util.List;

/**
 * 点餐首页的区域筛选：按区域名显示和比较
 */
public class ClassifyMainoneAdapter extends ClassifyBaseAdapter<OrderIndexEntity.DataBean.ListcityBean> {

    public ClassifyMainoneAdapter(Context context, List<OrderIndexEntity.DataBean.ListcityBean> list, String selected) {
        super(context, list, selected);
    }

    @Override
    String name(OrderIndexEntity.DataBean.ListcityBean item) {
        return item.getName();
    }
}
