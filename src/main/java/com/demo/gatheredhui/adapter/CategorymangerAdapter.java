/*
 * Product category rows built on RowAdapter with item_categorymanger. The first text shows the
 * category name and the second shows the sort number after 排序, so sort 3 reads 排序 3.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CategorymangerEntity;

import java.util.List;

/**
 * 商品分类管理：每行显示分类名称和排序号
 */
public class CategorymangerAdapter extends RowAdapter<CategorymangerEntity.DataBean> {

    public CategorymangerAdapter(Context context, List<CategorymangerEntity.DataBean> list) {
        super(context, list, R.layout.item_categorymanger);
    }

    @Override
    void bind(View row, CategorymangerEntity.DataBean item) {
        ((TextView) row.findViewById(R.id.text_category)).setText(item.getFenlei_name());
        ((TextView) row.findViewById(R.id.text_category_sort)).setText("排序 " + item.getSort());
    }
}
