package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CategorymangerEntity;

import java.util.List;

/**
 * 商品分类管理：每行显示分类名称和排序号
 */
public class CategorymangerAdapter extends NameListAdapter<CategorymangerEntity.DataBean> {

    public CategorymangerAdapter(Context context, List<CategorymangerEntity.DataBean> list) {
        super(context, list, R.layout.item_categorymanger, R.id.text_category);
    }

    @Override
    String name(CategorymangerEntity.DataBean item) {
        return item.getFenlei_name();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.text_category_sort)).setText("排序 " + getItem(position).getSort());
        return view;
    }
}
