/*
 * Gives LedgerAdapter its row binding: remark and addtime go in unchanged, and point is passed to
 * signed() with a flag set when type is "2".
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.StartBusinessEntity;

import java.util.List;

/**
 * 账户明细：每行显示说明、金额（收入 +，支出 -）和时间
 */
public class StartBusinessDetailAdapter extends LedgerAdapter<StartBusinessEntity.ContentBean> {

    public StartBusinessDetailAdapter(Context context, List<StartBusinessEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(StartBusinessEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getRemark());
        // "2".equals(...) yields false for a null type instead of throwing.
        point.setText(signed("2".equals(bean.getType()), bean.getPoint()));
        time.setText(bean.getAddtime());
    }
}
