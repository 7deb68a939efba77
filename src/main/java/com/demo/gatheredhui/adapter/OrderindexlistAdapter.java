/*
 * Lists entries from OrderIndexlistEntity, one row per DataBean in the item_orderindex layout.
 * getView reuses rows through a ViewHolder kept in the view tag. It loads the entry's user image
 * through ImageLoaderOriginal, passing default_pic along with it. It then fills the name, the
 * average price per person, the distance and the specialty text.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.OrderIndexlistEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class OrderindexlistAdapter extends BaseAdapter {
    private List<OrderIndexlistEntity.DataBean> list;
    private LayoutInflater inflater;
    private int checkId;
    private ImageLoaderOriginal imageLoaderOriginal;

    public OrderindexlistAdapter(Context context, List<OrderIndexlistEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        // The loader is built once per adapter and shared by every row.
        imageLoaderOriginal = new ImageLoaderOriginal(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }//设置list的长度

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_orderindex, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are filled only for a non-null, non-empty list; with an empty list getCount returns
        // zero, so getView is not asked for rows.
        if (list != null&&list.size()>0) {
            OrderIndexlistEntity.DataBean dataBean = list.get(position);
            //绑定ui和data
            imageLoaderOriginal.DisplayImage(dataBean.getUser_img(), holder.indexgoodimg, R.drawable.default_pic);
                holder.indexgoodsName.setText(dataBean.getNickname());
                // Example: a junjia of 30 gives ￥30/人 and a juli of 1.2 gives 距您1.2km; values are
                // inserted as returned.
                holder.indexper.setText("￥" + dataBean.getJunjia() + "/人");
                holder.indexdistance.setText("距您" + dataBean.getJuli() + "km");
                holder.indexdetail.setText("特色菜品："+dataBean.getSpecial());
        }


        return convertView;
    }

    /**
     * Swaps the backing list reference; getCount and getView read the new list from their next
     * call.
     */
    public void updata(List<OrderIndexlistEntity.DataBean> list1) {
        this.list = list1;
    }

    static class ViewHolder {
        @Bind(R.id.indexgoodimg)
        ImageView indexgoodimg;
        @Bind(R.id.indexgoodsName)
        TextView indexgoodsName;
        @Bind(R.id.indexper)
        TextView indexper;
        @Bind(R.id.indexdetail)
        TextView indexdetail;
        @Bind(R.id.indexdistance)
        TextView indexdistance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setCheckID(int id) {
        this.checkId = id;
    }
}
