/*
 * Shows one page of business items as a grid of round icons with names under them. The constructor
 * copies only the slice of the caller's list that belongs to the given page into its own list, so
 * getCount, getItem and getView all work on that slice. It also builds one square size from the
 * passed width, and every icon is given that size. Rows are reused through a ViewHolder kept in
 * the view tag.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.BusinessEntity;
import com.demo.gatheredhui.wight.CircleImageView;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter  extends BaseAdapter {
    private Context mContext;
    private ImageLoaderOriginal imageLoaderOriginal;
    private List<BusinessEntity.ContentBean> mList;
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Items per page: page n covers list indices n*8 through n*8+7.
     */
    public static final int PAGE_SIZE = 8;

	/**
	 * @param context
	 * @param list
	 * @param page
	 *            当前第几页
	 */
    public AppAdapter(Context context, List<BusinessEntity.ContentBean> list, int page,int width) {
        mContext = context;
        mList = new ArrayList<>();
        imageLoaderOriginal = new ImageLoaderOriginal(mContext);
        // Square side = (width minus the 120dp dimension in pixels) / 4; e.g. width 1080 with a
        // 360px dimension gives 180px icons.
        layoutParams = new LinearLayout.LayoutParams((width-context.getResources().getDimensionPixelSize(R.dimen.demen_120dp))/4,
                (width-context.getResources().getDimensionPixelSize(R.dimen.demen_120dp))/4);
        int startIndex = page * PAGE_SIZE;
        int endIndex = startIndex + PAGE_SIZE;

        // The loop stops at the list end, so the last page may hold fewer than 8 items and a page
        // past the end leaves the adapter empty; e.g. 19 items on page 2 copies indices 16 to 18.
        for (int i = startIndex; i < list.size() && i < endIndex; i++) {
            mList.add(list.get(i));
        }
    }
    private class ViewHolder {
        private CircleImageView img;
        private TextView name;
        private LinearLayout linearLayout;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position inside this page's slice, so ids repeat across pages.
        return position;
    }

	@Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, parent, false);
            holder = new ViewHolder();
            holder.img=(CircleImageView) view.findViewById(R.id.img_viewpager);
            holder.name=(TextView) view.findViewById(R.id.text_viewpagers);
            holder.linearLayout=(LinearLayout) view.findViewById(R.id.linear_viewpager_one);
            // The border is set once at inflation, because a recycled view keeps it.
            holder.img.setBorderWidth(0);
            holder.img.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Runs on every bind, and all icons share the single LayoutParams object built in the
        // constructor.
        holder.img.setLayoutParams(layoutParams);
        if(mList!=null){
            imageLoaderOriginal.DisplayImage(mList.get(position).getPicurl(),holder.img,R.drawable.ic_empty);
            String name = mList.get(position).getName().toString();
            holder.name.setText(""+name);
        }
        return view;
    }


}
