/*
 * Lists recommended businesses with avatar, name, category, phone, address with distance, follower
 * count and a collect-state icon. The adapter holds the caller's list by reference. updata
 * replaces it without notifying, so the caller must call notifyDataSetChanged. A tap on a row's
 * collect area is passed, with the row position, to the OnClick listener registered through
 * setlistener; the collect change itself is left to that caller. currentPosition is only stored
 * and returned here; nothing in this class reads it.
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
import com.demo.gatheredhui.entity.BusinessTJEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class BusinessAdapter extends BaseAdapter {
    private List<BusinessTJEntity.ContentBean> list;
    private LayoutInflater inflater;
    private int currentPosition = -1; // 当前选中的位置
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;
    private Context context;
    private ImageSize imageSize;
    public BusinessAdapter(Context context, List<BusinessTJEntity.ContentBean> list) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.list = list;
        imageSize = new ImageSize(200,200,0);
        imageLoaderOriginal = new ImageLoaderOriginal(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    private class ViewHolder {
    	private TextView textName, textType, textPhone, textAddress,textCollect;
        private ImageView imgState, img_collect;
        private LinearLayout linearCollect;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressWarnings("ResourceAsColor")
	@Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_collect, null);
            holder = new ViewHolder();
            holder.img_collect=(ImageView)view.findViewById(R.id.img_collect);
            holder.textName = (TextView) view.findViewById(R.id.text_collect_name);
            holder.textType = (TextView) view.findViewById(R.id.text_collect_category);
            holder.textPhone = (TextView) view.findViewById(R.id.text_collect_tel);
            holder.textAddress = (TextView) view.findViewById(R.id.text_collect_address);
            holder.textCollect = (TextView)view.findViewById(R.id.text_collect_state);
            holder.imgState = (ImageView)view.findViewById(R.id.img_collect_item);
            holder.linearCollect = (LinearLayout)view.findViewById(R.id.linear_collect_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(list!=null){
            // For any position below list.size() the modulo leaves the position unchanged, e.g. 3
            // % 5 = 3. An empty list never reaches here, because getCount is then 0.
            String img=list.get(position % list.size()).getUser_img();
            // Uses the shared Universal Image Loader singleton with its default options;
            // ImageLoader.init must have run before this call.
            ImageLoader.getInstance().displayImage(img,holder.img_collect);
            holder.textName.setText(list.get(position).getNickname());
            holder.textType.setText(list.get(position).getCategoryname());
       	    holder.textPhone.setText(list.get(position).getPhone());
       	    // The address is followed by a fixed label and the distance value, joined as plain
       	    // text.
       	    holder.textAddress.setText(list.get(position).getAddress()+"   距我"+list.get(position).getDistance());
            holder.textCollect.setText(""+list.get(position).getCollect_num()+"人关注");
            // "0" shows the cancel_collect icon and "1" the collected icon. Any other value leaves
            // whatever icon the recycled view already had.
            if(list.get(position).getIs_collect().equals("0")){
                holder.imgState.setImageResource(R.drawable.cancel_collect);
            }else if(list.get(position).getIs_collect().equals("1")){
                holder.imgState.setImageResource(R.drawable.collected);
            }
        }
        // The listener is set outside the null check and again on each bind, so a recycled row
        // reports its current position rather than the one it was created for.
        holder.linearCollect.setOnClickListener(new View.OnClickListener() {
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

    public void updata(List<BusinessTJEntity.ContentBean> list){
        this.list=list;
    }

    /**
     * Callback that receives the position of the tapped row.
     */
    public interface OnClick {
        void onclicklisenter(int i);
    }
    public void setlistener(OnClick onclickListener) {
        this.onClickListener = onclickListener;
    }
}
