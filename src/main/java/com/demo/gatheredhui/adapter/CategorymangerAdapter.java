package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CategorymangerEntity;

import java.util.List;

/**
 * 商品分类管理：每行显示分类名称和排序号
 */
public class CategorymangerAdapter extends BaseAdapter {

    private List<CategorymangerEntity.DataBean> list;
    private LayoutInflater inflater;

    public CategorymangerAdapter(Context context, List<CategorymangerEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void updata(List<CategorymangerEntity.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_categorymanger, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_category)).setText(list.get(position).getFenlei_name());
        ((TextView) convertView.findViewById(R.id.text_category_sort)).setText("排序 " + list.get(position).getSort());
        return convertView;
    }
}
