/*
 * Binds product entries to the same item_shopmanger rows as ShopmangerAdapter, showing an
 * ImageLoader image, the name, the price per unit and the monthly sales count. Taps on
 * text_shoponline and text_shopedit reach one OnClick callback with the tapped view and the
 * position. It differs from ShopmangerAdapter only in the fixed label on text_shoponline and in a
 * stricter check on the sales count. updata swaps the list reference, and the caller must notify
 * the adapter for the rows to redraw.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.ShopmangerEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopmangerDownAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ShopmangerEntity.DataBean.ListBean> list;
    private OnClick onClickListener;

    public ShopmangerDownAdapter(Context context, List<ShopmangerEntity.DataBean.ListBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shopmanger, null);
            holder = new ViewHolder();
            holder.imgshop = (ImageView) convertView.findViewById(R.id.img_shopimg);
            holder.text_shopname= (TextView) convertView.findViewById(R.id.text_shopname);
            holder.text_shoprice= (TextView) convertView.findViewById(R.id.text_shoprice);
            holder.text_shopsale= (TextView) convertView.findViewById(R.id.text_shopsale);
            holder.text_shoponline= (TextView) convertView.findViewById(R.id.text_shoponline);
            holder.text_shopedit= (TextView) convertView.findViewById(R.id.text_shopedit);
            // Set once at inflation because every row of this adapter shows the same label, and
            // recycled views keep it.
            holder.text_shoponline.setText("上架商品");
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list!=null){
            // The position stays below getCount, which is list.size().
            ShopmangerEntity.DataBean.ListBean listBean = list.get(position);
            ImageLoader.getInstance().displayImage(listBean.getImg(),holder.imgshop);
            holder.text_shopname.setText(listBean.getName());
            holder.text_shoprice.setText("￥"+listBean.getPrice()+"/"+listBean.getUnit());
            // The sales count is normalised before the text is built: null, "" and the literal
            // string "null" all become "0", while a value such as "35" is used as is.
            String xiaoliang = listBean.getXiaoliang();
            if (TextUtils.isEmpty(xiaoliang) || "null".equals(xiaoliang)) xiaoliang = "0";
            holder.text_shopsale.setText("月销售"+xiaoliang+"笔");
        }

        // The listener is attached again on each bind so the position it reports belongs to the
        // row now shown. Taps do nothing until setlistener has been called.
        holder.text_shoponline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onclicklisenter(v,position);
                }
            }
        });

        holder.text_shopedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onclicklisenter(v,position);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView imgshop;
        private TextView text_shopname;
        private TextView text_shoprice;
        private TextView text_shopsale;
        private TextView text_shoponline;
        private TextView text_shopedit;

    }

    /**
     * Replaces the list reference only and does not notify the adapter.
     */
    public void updata(List<ShopmangerEntity.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The view argument lets one implementation tell the listing button from the edit button by
     * id.
     */
    public interface OnClick {
        void onclicklisenter(View v,int position);
    }
}
