package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.BusinessEntity;

import java.util.List;

/**
 * 行业选择：每行显示行业名称
 */
public class CategoryAdapter extends NameListAdapter<BusinessEntity.ContentBean> {

    public CategoryAdapter(Context context, List<BusinessEntity.ContentBean> list) {
        super(context, list, R.layout.item_category, R.id.text_category);
    }

    @Override
    String name(BusinessEntity.ContentBean item) {
        return item.getName();
    }
}
