/*
 * Feeds an endlessly scrolling banner from a list of AdvBean entries. getCount reports
 * Integer.MAX_VALUE for a non-empty list, and getView folds any position back onto the list with
 * position % size. For example, position 7 of a three-entry list shows entry 1. Each image view is
 * sized to the screen width and the pixel value of the demen_150dp dimension, then filled through
 * ImageLoaderOriginal with R.drawable.ic_empty as the extra argument.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.entity.OrderIndexEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class OrderIndexTopAdapter extends BaseAdapter {
    private List<OrderIndexEntity.DataBean.AdvBean> list;
    private Context mcontext;
    private LayoutInflater inflater;
    private ImageLoaderOriginal imageLoaderOriginal;
    private int width, height;

    public OrderIndexTopAdapter(Context context, List<OrderIndexEntity.DataBean.AdvBean> listNews) {
        inflater = LayoutInflater.from(context);
        list = listNews;
        mcontext = context;
        // One loader instance serves every image in this adapter.
        imageLoaderOriginal = new ImageLoaderOriginal(context);
    }


    /**
     * A null or empty list gives zero rows, which keeps getView's modulo from dividing by zero.
     */
    @Override
    public int getCount() {
        // Endless carousel: positions wrap around the list
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_indexgallery, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_indextop_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast assumes the image's parent in item_indexgallery is a LinearLayout; any other
        // parent type throws ClassCastException. The size is set again on every bind.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        // The context given to the constructor must be an Activity, or this cast throws.
        layout.width = MyApplication.getWidth((Activity) mcontext);
        layout.height = mcontext.getResources().getDimensionPixelSize(R.dimen.demen_150dp);
        holder.imageView.setLayoutParams(layout);
        imageLoaderOriginal.DisplayImage(list.get(position % list.size()).getImgurl(), holder.imageView, R.drawable.ic_empty);
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
    }

    public List<OrderIndexEntity.DataBean.AdvBean> getList() {
        return list;
    }

    /**
     * Swaps the reference only. The caller must notify the widget, and the new list should not be
     * empty while a count of Integer.MAX_VALUE is still in use.
     */
    public void setList(List<OrderIndexEntity.DataBean.AdvBean> list) {
        this.list = list;
    }


}
