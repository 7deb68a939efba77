/*
 * Fills a two-column grid of goods from a list of GoodsBean entries. getView reuses rows through a
 * ViewHolder and sizes each product image as a square about half the screen wide. It then loads
 * the image by URL and writes the points, name, price and sales count. The context must be an
 * Activity, because the screen width is read through a cast to one.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.entity.IndexNewEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IndexNewGoodAdapter extends BaseAdapter {
    private OnClick onClickListener;
    private int currentPosition = -1;

    private List<IndexNewEntity.ContentBean.GoodlistBean.GoodsBean> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list is kept by reference and must be non-null, since getCount and getView read it
     * without a check.
     */
    public IndexNewGoodAdapter(Context context, List<IndexNewEntity.ContentBean.GoodlistBean.GoodsBean> list) {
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
            convertView = inflater.inflate(R.layout.item_index_new_goods, null);
            holder = new ViewHolder();
            holder.indexNewImg = (ImageView) convertView.findViewById(R.id.index_new_good_img);
            holder.indexNewPro = (TextView) convertView.findViewById(R.id.index_new_good_score);
            holder.indexNewTitle = (TextView) convertView.findViewById(R.id.index_new_good_title);
            holder.indexNewPrice = (TextView) convertView.findViewById(R.id.index_new_good_money);
            holder.indexNewSupport = (TextView) convertView.findViewById(R.id.index_new_good_pay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The width comes from MyApplication.getWidth on every bind, so a reused row is sized the
        // same way as a new one.
        int screenWidth = MyApplication.getWidth((Activity) context);
        // The cast assumes the image's parent in item_index_new_goods is a RelativeLayout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.indexNewImg.getLayoutParams();
        // Width and height get the same value, which makes the image square: on a 1080-pixel
        // screen, (1080 - 6) / 2 = 537 pixels each.
        linearParams.width = (screenWidth - 6) / 2;
        linearParams.height = (screenWidth - 6) / 2;
        holder.indexNewImg.setLayoutParams(linearParams);
        ImageLoader.getInstance().displayImage(list.get(position).getGoodsImg(), holder.indexNewImg);
        holder.indexNewPro.setText(list.get(position).getGoods_integral());
        holder.indexNewTitle.setText(list.get(position).getGoodsName());
        // The price gets a currency sign in front, and the sales count on the next line is
        // followed by a fixed text suffix.
        holder.indexNewPrice.setText("￥" + list.get(position).getShopPrice());
        holder.indexNewSupport.setText(list.get(position).getSaleNum() + "人付款");
        return convertView;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * This replaces the list without calling notifyDataSetChanged, so the caller must do that for
     * the grid to redraw.
     */
    public void updata(List<IndexNewEntity.ContentBean.GoodlistBean.GoodsBean> list) {
        this.list = list;

    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    private class ViewHolder {

        private TextView indexNewPro;
        private TextView indexNewTitle;
        private TextView indexNewPrice;
        private TextView indexNewSupport;
        private ImageView indexNewImg;


    }

    /**
     * The callback type that setlistener stores; it takes a row position.
     */
    public interface OnClick {
        void onclicklisenter(int positon);
    }


}
