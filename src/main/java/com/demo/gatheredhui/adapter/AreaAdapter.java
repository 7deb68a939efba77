package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 地区选择的省级列表：每行显示地区名称
 */
public class AreaAdapter extends BaseAdapter {

    private List<CityEntity.ContentBean> list;
    private LayoutInflater inflater;

    public AreaAdapter(Context context, List<CityEntity.ContentBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void updata(List<CityEntity.ContentBean> list) {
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
            convertView = inflater.inflate(R.layout.item_area, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_area_name)).setText(list.get(position).getName());
        return convertView;
    }
}
