/*
 * Looping image carousel for business details; LoopGalleryAdapter does the looping and loading,
 * and each PiclistBean supplies its image address through getPath.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;

import com.demo.gatheredhui.entity.BusinessDetailEntity;

import java.util.List;

/**
 * 商家详情的图片轮播
 */
public class GalleryBusinessDetailAdapter extends LoopGalleryAdapter<BusinessDetailEntity.ContentBean.PiclistBean> {

    public GalleryBusinessDetailAdapter(Context context, List<BusinessDetailEntity.ContentBean.PiclistBean> list) {
        super(context, list);
    }

    @Override
    String path(BusinessDetailEntity.ContentBean.PiclistBean item) {
        return item.getPath();
    }
}
