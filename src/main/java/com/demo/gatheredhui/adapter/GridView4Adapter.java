/*
 * Merchant-category options for search. It keeps its own BusinessEntity list and overrides getName
 * and getItemCount, so the parent's binding, highlight and click logic run on this list instead of
 * a city list.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.BusinessEntity;

import java.util.List;

/**
 * 商家搜索的横向选项（商家分类）：和地区选项一样显示名称、高亮点中的一项
 */
public class GridView4Adapter extends GridViewAdapter {
    private List<BusinessEntity.ContentBean> list;

    public GridView4Adapter(Context context, List<BusinessEntity.ContentBean> list) {
        super(context, null);
        this.list = list;
    }

    @Override
    protected String getName(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
