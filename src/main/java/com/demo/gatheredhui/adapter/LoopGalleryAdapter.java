/*
 * Base for the detail-page carousels. getCount reports Integer.MAX_VALUE for a non-empty list and
 * zero for an empty one. Each position maps to list item position modulo size, and that item's
 * address from path is loaded by ImageLoaderOriginal, passing ic_empty.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

/**
 * 详情页的图片轮播：无限循环，第 position 项显示 position % 图片数 张。子类给出每张图的地址。
 */
abstract class LoopGalleryAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private ImageLoaderOriginal imageLoaderOriginal;

    LoopGalleryAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        imageLoaderOriginal = new ImageLoaderOriginal(context);
    }

    /** 一张图的地址 */
    abstract String path(T item);

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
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
        // The recycled view is cast straight to ImageView because this adapter only ever creates
        // bare ImageViews.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Center crop with full-size Gallery params makes each image fill the carousel area
            // while keeping its proportions.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With 4 images, position 10 shows image 10 % 4 = 2.
        imageLoaderOriginal.DisplayImage(path(list.get(position % list.size())), imageView, R.drawable.ic_empty);
        return imageView;
    }
}
