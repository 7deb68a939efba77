/*
 * Looping image carousel for restaurant details; the list items are already image addresses, so
 * path returns each one unchanged.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import java.util.List;

/**
 * 餐厅详情的图片轮播
 */
public class GalleryOrderDetailAdapter extends LoopGalleryAdapter<String> {

    public GalleryOrderDetailAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    String path(String item) {
        return item;
    }
}
