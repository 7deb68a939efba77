/*
 * Shows a repeating carousel of four daily statistics taken from one RichEntity.ContentBean. The
 * list of views is read only for its size: getCount reports Integer.MAX_VALUE when it is
 * non-empty, and getView takes the position modulo that size to choose which statistic a row
 * shows. Every row inflates the same layout, hides its back image and clears its title background
 * before it fills in a title, a number and a caption.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.RichEntity;

import java.util.List;

public class GalleryRichAdapter extends BaseAdapter {

    /**
     * getView only calls size() on this list; the views in it are not placed on screen by this
     * adapter.
     */
    private List<View> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * This is the source of all four numbers and is set once in the constructor; when it is null,
     * rows keep whatever text the layout or an earlier bind left.
     */
    private RichEntity.ContentBean contentBean;


    public GalleryRichAdapter(Context context, List<View> listNews, RichEntity.ContentBean contentBean) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        list = listNews;
        this.contentBean = contentBean;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero items; otherwise the count is effectively endless.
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_richone, null);
            holder.img_back = (ImageView) convertView.findViewById(R.id.img_back);
            holder.layout_title_bg = (RelativeLayout) convertView.findViewById(R.id.layout_title_bg);
            holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            holder.textNum = (TextView) convertView.findViewById(R.id.text_richnum);
            holder.textDetail = (TextView) convertView.findViewById(R.id.text_richdetail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These two resets run on every bind, for new and reused views alike, so the shared layout
        // appears without its back image and with a transparent title bar.
        holder.img_back.setVisibility(View.GONE);
        holder.layout_title_bg.setBackgroundColor(context.getResources().getColor(R.color.transparent));


        if(contentBean!=null) {
            // The remainder picks the statistic. With 4 views, position 6 gives 6 % 4 = 2, which
            // shows the getDypoint value. With fewer than 4 views the later slots never come up,
            // and remainders of 4 or more set no text.
            if(position %list.size()==0){
                holder.text_title.setText("上一天新增白积分");
                // Adding an empty string turns the number into text for setText.
                holder.textNum.setText(contentBean.getDbpoint()+"");
                holder.textDetail.setText("新增白积分");
            }else if(position %list.size()==1){
                holder.text_title.setText("上一天发放金积分");
                holder.textNum.setText(contentBean.getJpoint()+"");
                holder.textDetail.setText("发放金积分");
            }else if(position %list.size()==2){
                holder.text_title.setText("上一天单元总量");
                holder.textNum.setText(contentBean.getDypoint()+"");
                holder.textDetail.setText("单元总量");
            }else if(position %list.size()==3){
                holder.text_title.setText("上一天单元发放率");
                holder.textNum.setText(contentBean.getLilv()+"");
                holder.textDetail.setText("单元发放率");
            }
        }
        return convertView;
    }

    public List<View> getList() {
        return list;
    }

    public void setList(List<View> list) {
        this.list = list;
    }


    private static class ViewHolder {

        private TextView  textNum,text_title,textDetail;
        private RelativeLayout layout_title_bg;
        private ImageView img_back;

    }
}
