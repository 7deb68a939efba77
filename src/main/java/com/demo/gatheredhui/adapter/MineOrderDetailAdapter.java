/*
 * Fills a list view with the dishes of one order, each row showing a dish's name, unit price,
 * count and line total from the CailistBean list passed in. Rows are inflated once and then
 * recycled, with a ViewHolder kept in the row's tag so the four TextViews are looked up only on
 * first inflation. updata swaps the backing list that later getCount and getView calls read.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.MineOrderDetailEntity;

import java.util.List;

public class MineOrderDetailAdapter extends BaseAdapter{

    private List<MineOrderDetailEntity.DataBean.CailistBean> list;
    private LayoutInflater inflater;
    private int selectid = -1;
    public MineOrderDetailAdapter(Context context,
                                  List<MineOrderDetailEntity.DataBean.CailistBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so the list must be non-null whenever the
        // list view asks for a count.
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
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so item_orderdetail is inflated
        // and its TextViews are cached in a new holder; otherwise the holder stored in the
        // recycled row's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_orderdetail,
                    null);
            holder = new ViewHolder();
            holder.text_orderlist = (TextView) convertView
                    .findViewById(R.id.text_orderlist);
            holder.text_orderlisttwo = (TextView) convertView
                    .findViewById(R.id.text_orderlisttwo);
            holder.text_orderNum = (TextView) convertView
                    .findViewById(R.id.text_orderNum);
            holder.text_orderprice = (TextView) convertView
                    .findViewById(R.id.text_orderprice);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            MineOrderDetailEntity.DataBean.CailistBean ResultInfoListData = list.get(position);
            holder.text_orderlist.setText(ResultInfoListData.getCai_name());
            // Prices are printed in whatever form the getter returns, prefixed with the yuan sign
            // and with no rounding or formatting, so a price of "12.5" shows as ￥12.5.
            holder.text_orderlisttwo.setText("￥"+ResultInfoListData.getCai_price());
            holder.text_orderNum .setText(ResultInfoListData.getCai_num()+"份");
            holder.text_orderprice.setText("￥"+ResultInfoListData.getAllprice());
        }
        return convertView;
    }
    private class ViewHolder {
        private TextView text_orderlist, text_orderlisttwo,text_orderNum,text_orderprice;
    }
    /**
     * Replaces the backing list only. The caller must call notifyDataSetChanged so that getCount
     * and the visible rows use the new list.
     */
    public void updata(List<MineOrderDetailEntity.DataBean.CailistBean> newlist) {
        this.list = newlist;
    }
}
