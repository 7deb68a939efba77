package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页底部的商家广告图
 */
public class IndexBottomAdapter extends BaseAdapter {
    private List<IndexEntity.ContentBean.IndexbannerdBean> list;
    private LayoutInflater inflater;

    public IndexBottomAdapter(Context context, List<IndexEntity.ContentBean.IndexbannerdBean> list) {
        inflater = LayoutInflater.from(context);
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
            convertView = inflater.inflate(R.layout.item_index_img, null);
        }
        ImageLoader.getInstance().displayImage(list.get(position).getImgurl(),
                (ImageView) convertView.findViewById(R.id.item_index_img));
        return convertView;
    }

    public void updata(List<IndexEntity.ContentBean.IndexbannerdBean> list) {
        this.list = list;
    }
}
