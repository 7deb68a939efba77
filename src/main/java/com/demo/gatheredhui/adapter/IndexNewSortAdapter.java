/*
 * Home function categories on RowAdapter with item_index_app, the same layout as the app-store
 * lists. Each AppftionBean's icon loads from getImgurl through ImageLoader, and its title goes
 * into item_index_app_title.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexNewEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页功能分类：图标和名称
 */
public class IndexNewSortAdapter extends RowAdapter<IndexNewEntity.ContentBean.AppftionBean> {

    public IndexNewSortAdapter(Context context, List<IndexNewEntity.ContentBean.AppftionBean> list) {
        super(context, list, R.layout.item_index_app);
    }

    @Override
    void bind(View row, IndexNewEntity.ContentBean.AppftionBean item) {
        ImageLoader.getInstance().displayImage(item.getImgurl(), (ImageView) row.findViewById(R.id.item_index_app_img));
        ((TextView) row.findViewById(R.id.item_index_app_title)).setText(item.getTitle());
    }
}
