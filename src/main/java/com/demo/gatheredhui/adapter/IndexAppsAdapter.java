/*
 * Apps inside one app-store category, drawn in the same item_index_app layout as the category
 * list: each HezuoBean's icon loads from getImgs via ImageLoader, and its title goes into
 * item_index_app_title.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 应用商店一个分类里的应用：图标和名称
 */
public class IndexAppsAdapter extends RowAdapter<IndexEntity.ContentBean.IndexruanBean.HezuoBean> {

    public IndexAppsAdapter(Context context, List<IndexEntity.ContentBean.IndexruanBean.HezuoBean> list) {
        super(context, list, R.layout.item_index_app);
    }

    @Override
    void bind(View row, IndexEntity.ContentBean.IndexruanBean.HezuoBean item) {
        ImageLoader.getInstance().displayImage(item.getImgs(), (ImageView) row.findViewById(R.id.item_index_app_img));
        ((TextView) row.findViewById(R.id.item_index_app_title)).setText(item.getTitle());
    }
}
