/*
 * Sort filter in the ordering home popup: each ShaixuanBean is shown by getTitle, and that title
 * is what ClassifyBaseAdapter compares with the selected string to pick the red row.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.OrderIndexEntity;

import java.util.List;

/**
 * 点餐首页的排序筛选：按标题显示和比较
 */
public class ClassifyMainthreAdapter extends ClassifyBaseAdapter<OrderIndexEntity.DataBean.ShaixuanBean> {

    public ClassifyMainthreAdapter(Context context, List<OrderIndexEntity.DataBean.ShaixuanBean> list, String selected) {
        super(context, list, selected);
    }

    @Override
    String name(OrderIndexEntity.DataBean.ShaixuanBean item) {
        return item.getTitle();
    }
}
