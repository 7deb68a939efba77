/*
 * Feeds the endless home banner Gallery. getCount reports Integer.MAX_VALUE whenever the list has
 * items. Both getItem and getView map a position back to a real banner with position modulo list
 * size, so the banners repeat in order. Images load into item_index_img through the shared
 * ImageLoader instance.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页中部广告的无限轮播：数量报得很大，位置按列表长度取余
 */
public class GalleryIndexAdapter extends BaseAdapter {
    private List<IndexEntity.ContentBean.IndexbannerBean> list;
    private LayoutInflater inflater;

    public GalleryIndexAdapter(Context context, List<IndexEntity.ContentBean.IndexbannerBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero, so the Gallery never asks for a position.
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position % list.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_index_img, null);
            //每张图占满整个轮播区
            convertView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With 3 banners, position 7 shows banner 7 % 3 = 1.
        ImageLoader.getInstance().displayImage(list.get(position % list.size()).getImgurl(),
                (ImageView) convertView.findViewById(R.id.item_index_img));
        return convertView;
    }
}
