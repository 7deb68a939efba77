/*
 * Merchant banners at the bottom of the home page, on RowAdapter with item_index_img. Each row
 * only loads the bean's getImgurl into the image view through the shared ImageLoader and shows no
 * text.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页底部的商家广告图
 */
public class IndexBottomAdapter extends RowAdapter<IndexEntity.ContentBean.IndexbannerdBean> {

    public IndexBottomAdapter(Context context, List<IndexEntity.ContentBean.IndexbannerdBean> list) {
        super(context, list, R.layout.item_index_img);
    }

    @Override
    void bind(View row, IndexEntity.ContentBean.IndexbannerdBean item) {
        ImageLoader.getInstance().displayImage(item.getImgurl(), (ImageView) row.findViewById(R.id.item_index_img));
    }
}
