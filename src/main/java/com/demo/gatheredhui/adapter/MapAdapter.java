/*
 * Lists MapEntity.ContentBean entries, each with an avatar, name, category, phone, address with
 * distance, collect count and collect-state icon. getView reuses rows through a ViewHolder. It
 * uses a bundled image when the avatar URL is empty or equals one fixed address string. Taps on
 * the row's linear_collect_item area go to the OnClick listener with the row position.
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
import com.demo.gatheredhui.entity.MapEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MapAdapter extends BaseAdapter {
    private OnClick onClickListener;
    private int currentPosition = -1;

    private List<MapEntity.ContentBean> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list is kept by reference; getCount calls size() on it, so it must be non-null.
     */
    public MapAdapter(Context context, List<MapEntity.ContentBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collect, null);
            holder = new ViewHolder();
            holder.img_collect = (ImageView) convertView.findViewById(R.id.img_collect);
            holder.textName = (TextView) convertView.findViewById(R.id.text_collect_name);
            holder.textType = (TextView) convertView.findViewById(R.id.text_collect_category);
            holder.textPhone = (TextView) convertView.findViewById(R.id.text_collect_tel);
            holder.textAddress = (TextView) convertView.findViewById(R.id.text_collect_address);
            holder.textCollect = (TextView) convertView.findViewById(R.id.text_collect_state);
            holder.imgState = (ImageView) convertView.findViewById(R.id.img_collect_item);
            holder.linearCollect=(LinearLayout)convertView.findViewById(R.id.linear_collect_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list != null) {
            // Both comparisons call equals on getUser_img(), so a null value would throw here; an
            // empty string or that one fixed address shows the bundled info drawable instead of a
            // network load.
            if (list.get(position).getUser_img().equals("") || list.get(position).getUser_img().equals("http://www.shop.example/appstly/")) {
                holder.img_collect.setImageResource(R.drawable.info);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getUser_img(), holder.img_collect);
            }
            holder.textName.setText(list.get(position).getNickname());
            holder.textType.setText(list.get(position).getCategoryname());
            holder.textPhone.setText(list.get(position).getPhone());
            // The distance string follows the address after three spaces and a fixed label; it is
            // shown as returned, with no formatting here.
            holder.textAddress.setText(list.get(position).getAddress() + "   距我"+list.get(position).getDistance());
            holder.textCollect.setText(list.get(position).getCollect_num() + "人关注");
            // Only "0" and "1" set the icon, choosing the not-collected or collected drawable; any
            // other value leaves the image the reused row last had.
            if(list.get(position).getIs_collect().equals("0")){
                holder.imgState.setImageResource(R.drawable.cancel_collect);
            }else if(list.get(position).getIs_collect().equals("1")){
                holder.imgState.setImageResource(R.drawable.collected);
            }
        }

        // The listener is attached even when list is null and is attached again on every bind, so
        // the captured position is the row's current one; when no listener is set, taps do
        // nothing.
        holder.linearCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onclicklisenter(position);
                }
            }
        });

        return convertView;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * This swaps the reference only; call notifyDataSetChanged afterwards so the rows redraw.
     */
    public void updata(List<MapEntity.ContentBean> list) {
        this.list = list;

    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    private class ViewHolder {

        private TextView textName;
        private TextView textType;
        private TextView textPhone;
        private TextView textAddress;
        private TextView textCollect;
        private ImageView img_collect;
        private ImageView imgState;
        private LinearLayout linearCollect;

    }

    /**
     * The callback that setlistener stores; getView calls it with the tapped row's position.
     */
    public interface OnClick {
        void onclicklisenter(int positon);
    }


}
