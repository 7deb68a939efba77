/*
 * Recent orders in store management, shown in item_ordermanger rows with the order number, update
 * time and price after a ￥ prefix. The adapter keeps the caller's list, and updata replaces it
 * without notifying, so the caller refreshes the view afterwards.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.OrderMangerEntity;

import java.util.List;

/**
 * 门店管理的最近订单：订单号、时段、金额
 */
public class OrdermangerAdapter extends BaseAdapter {
    private List<OrderMangerEntity.DataBean.DingdanBean> list;
    private LayoutInflater inflater;

    public OrdermangerAdapter(Activity context, List<OrderMangerEntity.DataBean.DingdanBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused without a holder, so each call looks up the three TextViews again
            // and overwrites all of them.
            convertView = inflater.inflate(R.layout.item_ordermanger, null);
        }
        // The price is prefixed as text, so 12.5 shows ￥12.5; nothing is formatted or rounded.
        OrderMangerEntity.DataBean.DingdanBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.text_ordersn)).setText(bean.getOrder_sn());
        ((TextView) convertView.findViewById(R.id.text_orderTime)).setText(bean.getUpadetime());
        ((TextView) convertView.findViewById(R.id.text_orderMoney)).setText("￥" + bean.getPrice());
        return convertView;
    }

    public void updata(List<OrderMangerEntity.DataBean.DingdanBean> list) {
        this.list = list;
    }
}
