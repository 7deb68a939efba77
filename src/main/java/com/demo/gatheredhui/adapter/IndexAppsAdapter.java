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
 * 应用商店一个分类里的应用：图标和名称
 */
public class IndexAppsAdapter extends BaseAdapter {
    private List<IndexEntity.ContentBean.IndexruanBean.HezuoBean> list;
    private LayoutInflater inflater;

    public IndexAppsAdapter(Context context, List<IndexEntity.ContentBean.IndexruanBean.HezuoBean> list) {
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
        ImageLoader.getInstance().displayImage(list.get(position).getImgs(),
                (ImageView) convertView.findViewById(R.id.item_index_app_img));
        ((TextView) convertView.findViewById(R.id.item_index_app_title)).setText(list.get(position).getTitle());
        return convertView;
    }

    public void updata(List<IndexEntity.ContentBean.IndexruanBean.HezuoBean> list) {
        this.list = list;
    }
}
