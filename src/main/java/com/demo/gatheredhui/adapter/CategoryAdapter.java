package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.BusinessEntity;

import java.util.List;

/**
 * 行业选择：每行显示行业名称
 */
public class CategoryAdapter extends BaseAdapter {

    private List<BusinessEntity.ContentBean> list;
    private LayoutInflater inflater;

    public CategoryAdapter(Context context, List<BusinessEntity.ContentBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void updata(List<BusinessEntity.ContentBean> list) {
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
            convertView = inflater.inflate(R.layout.item_category, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_category)).setText(list.get(position).getName());
        return convertView;
    }
}
