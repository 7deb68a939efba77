/*
 * Binds the nested BinfoBean records, not ContentBean itself, into LedgerAdapter rows: remark and
 * addtime are copied, and point goes through signed() with a flag true only when type equals "2".
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.SwhitescoreDetailEntity;

import java.util.List;

/**
 * 会员的白积分明细：每行显示说明、金额（收入 +，支出 -）和时间
 */
public class SwhiteScoreDetailAdapter extends LedgerAdapter<SwhitescoreDetailEntity.ContentBean.BinfoBean> {

    public SwhiteScoreDetailAdapter(Context context, List<SwhitescoreDetailEntity.ContentBean.BinfoBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(SwhitescoreDetailEntity.ContentBean.BinfoBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getRemark());
        point.setText(signed("2".equals(bean.getType()), bean.getPoint()));
        time.setText(bean.getAddtime());
    }
}
