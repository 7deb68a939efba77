/*
 * Reuses LedgerAdapter's three text slots for another record: title goes in the remark slot, num
 * converted with String.valueOf in the point slot, and time in the time slot, with no sign
 * applied.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.StockQEntity;

import java.util.List;

/**
 * 股权期数：每行显示期名、股权数和时间
 */
public class StockQAdapter extends LedgerAdapter<StockQEntity.ContentBean> {

    public StockQAdapter(Context context, List<StockQEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(StockQEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getTitle());
        point.setText(String.valueOf(bean.getNum()));
        time.setText(bean.getTime());
    }
}
