/*
 * Lists news items, each with a title, a type name, a time and an optional picture. getView reuses
 * rows through a ViewHolder and decides for each row whether the picture area is shown. An empty
 * path hides it; any other path shows it and loads the image by URL.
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
import com.demo.gatheredhui.entity.InfomationEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationAdapter extends BaseAdapter {
    private OnClick onClickListener;
    private int currentPosition = -1;

    private List<InfomationEntity.ContentBean.NewsinfoBean> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list must be non-null for getCount, which calls size() without a check; the null check
     * in getView does not cover that call.
     */
    public InformationAdapter(Context context, List<InfomationEntity.ContentBean.NewsinfoBean> list) {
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
            convertView = inflater.inflate(R.layout.item_information, null);
            holder = new ViewHolder();
            holder.infoName = (TextView) convertView.findViewById(R.id.infomation_title);
            holder.infoType = (TextView) convertView.findViewById(R.id.infomation_type);
            holder.infoTime = (TextView) convertView.findViewById(R.id.infomation_time);
            holder.infoPic = (ImageView) convertView.findViewById(R.id.info_pic);
            holder.linear_picright = (LinearLayout) convertView.findViewById(R.id.linear_info_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(list!=null){
            holder.infoName.setText(list.get(position).getTitle());
            // The type name comes from a nested newstype object, so each item needs a non-null
            // getNewstype().
            holder.infoType.setText(list.get(position).getNewstype().getType_name());
            holder.infoTime.setText(list.get(position).getAdd_time());
            // An empty path hides the whole picture container; a null path would throw here, since
            // equals is called on it.
            if(list.get(position).getPath().equals("")){
                holder.linear_picright.setVisibility(View.GONE);
            }else {
                // Setting VISIBLE again is needed because a reused row may have been hidden for an
                // earlier item that had no picture.
                holder.linear_picright.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(list.get(position).getPath(),holder.infoPic);
            }
        }

        return convertView;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * This swaps the list reference only; the caller has to notify the list view so the rows
     * redraw.
     */
    public void updata(List<InfomationEntity.ContentBean.NewsinfoBean> list) {
        this.list = list;

    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    private class ViewHolder {

        private TextView infoName;
        private TextView infoType;
        private TextView infoTime;
        private ImageView infoPic;
        private LinearLayout linear_picright;
    }

    /**
     * The callback type stored by setlistener; it receives a row position.
     */
    public interface OnClick {
        void onclicklisenter(int positon);
    }


}
