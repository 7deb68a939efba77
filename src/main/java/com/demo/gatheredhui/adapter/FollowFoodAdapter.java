/*
 * Lists followed goods using the same row layout as the followed-shop list, with image, name and a
 * price per unit. The caller's list is held by reference, and updata replaces it without
 * notifying, so the caller must call notifyDataSetChanged. A tap on the cancel text is passed,
 * with the row position, to the listener registered through setlistener. Rows are reused through a
 * ViewHolder stored in the view tag.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.FollowFoodEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class FollowFoodAdapter extends BaseAdapter {
    private List<FollowFoodEntity.DataBean> list;
    private LayoutInflater inflater;
    private int selectid=-1;
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;
    public FollowFoodAdapter(Context context, List<FollowFoodEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        imageLoaderOriginal = new ImageLoaderOriginal(context);
        this.list = list;
    }
    private class ViewHolder {
        private ImageView goodsImg;
        private TextView goodsName,goodsAddr,cacelCollect;
        
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

	@SuppressWarnings("deprecation")
	@Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_follow, null);
            holder = new ViewHolder();
            holder.goodsImg = (ImageView) view.findViewById(R.id.goodsimg);
            holder.goodsName = (TextView) view.findViewById(R.id.goodsname);
            holder.goodsAddr = (TextView) view.findViewById(R.id.goodsaddr);
            holder.cacelCollect = (TextView) view.findViewById(R.id.text_cacelCollect);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(list!=null){
            FollowFoodEntity.DataBean dataBean=list.get(position);
            // Hands the image URL, the target view and R.drawable.ic_empty to ImageLoaderOriginal.
            imageLoaderOriginal.DisplayImage(dataBean.getImg(),holder.goodsImg,R.drawable.ic_empty);
            holder.goodsName.setText(dataBean.getName());
            holder.goodsAddr.setText("\uffe5" + dataBean.getPrice() + "/" + dataBean.getUnit());
            
            // Clears any drawables on the address text so that only the price string shows.
            holder.goodsAddr.setCompoundDrawables(null, null, null, null);
            // The listener is rebound on every bind, so a recycled row reports its current
            // position.
            holder.cacelCollect.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			        if(onClickListener!=null)
			            onClickListener.onclicklisenter(position);
			    }
            });
        }
        return view;
    }
    public void updata(List<FollowFoodEntity.DataBean> list){
        this.list=list;
    }
    public interface OnClick{
        void onclicklisenter(int i);
    }
    public void setlistener(OnClick onclickListener){
        this.onClickListener=onclickListener;
    }
}
