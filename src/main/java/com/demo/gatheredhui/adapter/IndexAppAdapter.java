/*
 * App-store categories on RowAdapter with item_index_app: each icon loads from getImg through the
 * shared ImageLoader, and the title shows getType_name.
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
 * 应用商店的分类：图标和分类名
 */
public class IndexAppAdapter extends RowAdapter<IndexEntity.ContentBean.IndexruanBean> {

    public IndexAppAdapter(Context context, List<IndexEntity.ContentBean.IndexruanBean> list) {
        super(context, list, R.layout.item_index_app);
    }

    @Override
    void bind(View row, IndexEntity.ContentBean.IndexruanBean item) {
        ImageLoader.getInstance().displayImage(item.getImg(), (ImageView) row.findViewById(R.id.item_index_app_img));
        ((TextView) row.findViewById(R.id.item_index_app_title)).setText(item.getType_name());
    }
}
