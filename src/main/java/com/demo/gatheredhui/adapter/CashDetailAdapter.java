/*
 * Fills ledger rows for cash points with the remark, a signed amount and the add time.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.CashEntity;

import java.util.List;

/**
 * 收银积分明细：每行显示说明、金额（收入 +，支出 -）和时间
 */
public class CashDetailAdapter extends LedgerAdapter<CashEntity.ContentBean> {

    public CashDetailAdapter(Context context, List<CashEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(CashEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getRemark());
        // Type 2 counts as an outgoing entry and gets a minus sign, and every other type gets a
        // plus; type 2 with point 50 shows -50.
        point.setText(signed(bean.getType() == 2, bean.getPoint()));
        time.setText(bean.getAddtime());
    }
}
