/*
 * Lists the user's collected businesses with avatar, name, category, phone, address with distance,
 * a state label and a collect icon. The caller's list is held by reference; updata swaps it
 * without notifying, so the caller must call notifyDataSetChanged. A tap on a row's collect area
 * is passed, with the row position, to the listener registered through setlistener, and that
 * caller performs the change. currentPosition is only stored and returned; nothing in this class
 * reads it.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CollectedEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class CollectAdapter extends BaseAdapter {
    private List<CollectedEntity.ContentBean> list;
    private LayoutInflater inflater;
    private int currentPosition = -1; // 当前选中的位置
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;
    private Context context;
    public CollectAdapter(Context context, List<CollectedEntity.ContentBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.context=context;
        imageLoaderOriginal = new ImageLoaderOriginal(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    private class ViewHolder {
        private TextView text_collect_name,text_collect_category,text_collect_tel,text_collect_address,text_collect_state;
        private LinearLayout linear_collect;
        private ImageView img_collect,img_collect_item;
        
    }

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
            view = inflater.inflate(R.layout.item_collect, null);
            holder = new ViewHolder();
            holder.img_collect=(ImageView) view.findViewById(R.id.img_collect);
            holder.text_collect_name = (TextView) view.findViewById(R.id.text_collect_name);
            holder.text_collect_category = (TextView) view.findViewById(R.id.text_collect_category);
            holder.text_collect_tel = (TextView) view.findViewById(R.id.text_collect_tel);
            holder.text_collect_address = (TextView) view.findViewById(R.id.text_collect_address);
            holder.linear_collect = (LinearLayout) view.findViewById(R.id.linear_collect_item);
            holder.img_collect_item = (ImageView) view.findViewById(R.id.img_collect_item);
            holder.text_collect_state = (TextView) view.findViewById(R.id.text_collect_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(list!=null){
            // Hands the avatar URL, the target view and R.drawable.info to ImageLoaderOriginal.
            imageLoaderOriginal.DisplayImage(list.get(position).getUser_img(),holder.img_collect,R.drawable.info);
        	holder.text_collect_name.setText(list.get(position).getNickname());
        	holder.text_collect_category.setText(list.get(position).getCatename());
        	holder.text_collect_tel.setText(list.get(position).getPhone());
        	// The address is followed by a fixed label and the distance value, joined as plain
        	// text.
        	holder.text_collect_address.setText(list.get(position).getAddress()+"   距我"+list.get(position).getDistance());
            // Every row gets the same fixed state text; only the icon below depends on is_collect.
            holder.text_collect_state.setText("取消收藏");
            // "0" shows cancel_collect and "1" shows collected. Any other value keeps the icon
            // left by the recycled view.
            if(list.get(position).getIs_collect().equals("0")){
                holder.img_collect_item.setImageResource(R.drawable.cancel_collect);
            }else if(list.get(position).getIs_collect().equals("1")){
                holder.img_collect_item.setImageResource(R.drawable.collected);
            }
        }
        // Set on every bind, so a recycled row reports its current position.
        holder.linear_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null)
                    onClickListener.onclicklisenter(position);
            }
        });
        return view;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void updata(List<CollectedEntity.ContentBean> list){
        this.list=list;
    }
    public interface OnClick{
        void onclicklisenter(int i);
    }
    public void setlistener(OnClick onclickListener){
        this.onClickListener=onclickListener;
    }
}
