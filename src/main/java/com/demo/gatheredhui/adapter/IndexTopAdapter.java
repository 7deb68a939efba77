/*
 * Home advertisement images on RowAdapter with item_index_img. Each row only loads the
 * IndexadvzbBean's getImgurl into the image view through the shared ImageLoader and shows no text.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexNewEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页广告图
 */
public class IndexTopAdapter extends RowAdapter<IndexNewEntity.ContentBean.IndexadvzbBean> {

    public IndexTopAdapter(Context context, List<IndexNewEntity.ContentBean.IndexadvzbBean> list) {
        super(context, list, R.layout.item_index_img);
    }

    @Override
    void bind(View row, IndexNewEntity.ContentBean.IndexadvzbBean item) {
        ImageLoader.getInstance().displayImage(item.getImgurl(), (ImageView) row.findViewById(R.id.item_index_img));
    }
}
