/*
 * Feeds an endlessly repeating run of banner images to an adapter view. getCount reports
 * Integer.MAX_VALUE for a non-empty list, and getView folds each position back into the list with
 * a modulo, so scrolling cycles through the same entries. Each row reuses a view whose ImageView
 * is sized to the screen width and a fixed dimension height before its image URL goes to the
 * shared ImageLoader. The context passed in must be an Activity, because getView casts it to one
 * to read the width.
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
import com.demo.gatheredhui.entity.IndexEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GalleryIndexTopAdapter extends BaseAdapter {

    private List<IndexEntity.ContentBean.IndexadvBean> list;
    private LayoutInflater inflater;
    private int width, height;
    private Context mcontext;
    private ImageLoaderOriginal imageLoaderOriginal;

    /**
     * The list is kept by reference, so later changes to it show on the next getView call; the
     * context is kept for the Activity cast and resource lookups in getView.
     */
    public GalleryIndexTopAdapter(Context context, List<IndexEntity.ContentBean.IndexadvBean> listNews) {
        inflater = LayoutInflater.from(context);
        list = listNews;
        mcontext = context;
        imageLoaderOriginal = new ImageLoaderOriginal(context);
    }


    @Override
    public int getCount() {
        // A null or empty list gives zero items, because
        // getView divides the position by list.size().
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
        ViewHolder holder = null;
        // A row is inflated only when there is no view to reuse; a reused view carries its
        // ViewHolder in its tag, so the ImageView lookup runs once per row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_indexgallery, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_indextop_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //获取当前要显示的图片
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        // Width and height are set again on every bind because the view may be reused; the width
        // is the screen width, read through the Activity.
        layout.width = MyApplication.getWidth((Activity) mcontext);
        layout.height = mcontext.getResources().getDimensionPixelSize(R.dimen.demen_260dp);
        holder.imageView.setLayoutParams(layout);
        // The modulo maps the huge position onto the list: with 3 banners, position 7 shows entry
        // 7 % 3 = 1.
        ImageLoader.getInstance().displayImage(list.get(position % list.size()).getImgurl(), holder.imageView);
        return convertView;
    }

    public List<IndexEntity.ContentBean.IndexadvBean> getList() {
        return list;
    }

    /**
     * Swapping the list does not notify the view; a null or empty list makes getCount return 0.
     */
    public void setList(List<IndexEntity.ContentBean.IndexadvBean> list) {
        this.list = list;
    }

    private static class ViewHolder {
        private ImageView imageView;

    }
}
