package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.IndexEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 应用商店的分类：图标和分类名
 */
public class IndexAppAdapter extends BaseAdapter {
    private List<IndexEntity.ContentBean.IndexruanBean> list;
    private LayoutInflater inflater;

    public IndexAppAdapter(Context context, List<IndexEntity.ContentBean.IndexruanBean> list) {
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
            convertView = inflater.inflate(R.layout.item_index_app, null);
        }
        ImageLoader.getInstance().displayImage(list.get(position).getImg(),
                (ImageView) convertView.findViewById(R.id.item_index_app_img));
        ((TextView) convertView.findViewById(R.id.item_index_app_title)).setText(list.get(position).getType_name());
        return convertView;
    }

    public void updata(List<IndexEntity.ContentBean.IndexruanBean> list) {
        this.list = list;
    }
}
