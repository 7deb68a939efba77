/*
 * Binds each StockEntity.ContentBean into a LedgerAdapter row; the flag passed to signed() with
 * point is true only for type "2", and remark and addtime are copied as is.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.StockEntity;

import java.util.List;

/**
 * 股权、商家钱包明细：每行显示说明、金额（收入 +，支出 -）和时间
 */
public class StockDetailAdapter extends LedgerAdapter<StockEntity.ContentBean> {

    public StockDetailAdapter(Context context, List<StockEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(StockEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getRemark());
        point.setText(signed("2".equals(bean.getType()), bean.getPoint()));
        time.setText(bean.getAddtime());
    }
}
