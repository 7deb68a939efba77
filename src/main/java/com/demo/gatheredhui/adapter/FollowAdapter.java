/*
 * Lists followed shops, each row with an image, a nickname, an address and a cancel control. The
 * caller's list is held by reference, and updata replaces it without notifying, so the caller must
 * call notifyDataSetChanged afterwards. A tap on the cancel text is passed, with the row position,
 * to the listener set through setlistener. Rows are reused through a ViewHolder stored in the view
 * tag.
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
import com.demo.gatheredhui.entity.FollowEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class FollowAdapter extends BaseAdapter {
    private List<FollowEntity.DataBean> list;
    private LayoutInflater inflater;
    private int selectid=-1;
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;
    public FollowAdapter(Context context, List<FollowEntity.DataBean> list) {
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

    /**
     * getItem gives null and getItemId gives 0 for every row; data is read only from the held
     * list.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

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
        	FollowEntity.DataBean dataBean=list.get(position);
            // Hands the avatar URL, the target view and R.drawable.default_pic to
            // ImageLoaderOriginal.
            imageLoaderOriginal.DisplayImage(dataBean.getUser_img(),holder.goodsImg,R.drawable.default_pic);
            holder.goodsName.setText(dataBean.getNickname());
            holder.goodsAddr.setText(dataBean.getAddress());
            // The listener is rebound on every bind, so a recycled row reports its current
            // position. It is attached only inside the null check.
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
    public void updata(List<FollowEntity.DataBean> list){
        this.list=list;
    }
    public interface OnClick {
        void onclicklisenter(int i);
    }
    public void setlistener(OnClick onclickListener) {
        this.onClickListener = onclickListener;
    }
}
