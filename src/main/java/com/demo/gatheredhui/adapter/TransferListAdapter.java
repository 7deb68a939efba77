/*
 * Shows transfer records, one item_transfer_list row each, filled with bank, addtime, bank_price
 * prefixed with ￥, and status. Rows are recycled through convertView and every text is rewritten
 * on each call, so a reused row never keeps an old record's values. updata replaces the list
 * without notifying, so the caller must refresh the view.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.TRansferListEntity;

import java.util.List;

/**
 * 线下转账记录：转出银行、时间、金额、状态
 */
public class TransferListAdapter extends BaseAdapter {

    private List<TRansferListEntity.DataBean> list;
    private LayoutInflater inflater;

    public TransferListAdapter(Context context, List<TRansferListEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void updata(List<TRansferListEntity.DataBean> list) {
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
            // Inflating against parent without attaching lets the row's root layout parameters
            // apply while the list adds the row itself.
            convertView = inflater.inflate(R.layout.item_transfer_list, parent, false);
        }
        TRansferListEntity.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.text_transfer_blank)).setText(bean.getBank());
        ((TextView) convertView.findViewById(R.id.text_transfer_uptime)).setText(bean.getAddtime());
        ((TextView) convertView.findViewById(R.id.text_transfer_amount)).setText("￥" + bean.getBank_price());
        ((TextView) convertView.findViewById(R.id.text_transfer_status)).setText(bean.getStatus());
        return convertView;
    }
}
