/*
 * Fills LedgerAdapter's three slots with a referral record: nickname in the remark slot, usernum
 * wrapped as 推荐N人 (e.g. 3 shows 推荐3人) in the point slot, and phone in the time slot.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.TJVipEntity;

import java.util.List;

/**
 * 我推荐的会员：昵称、他推荐的人数、手机号
 */
public class TuijianAdapter extends LedgerAdapter<TJVipEntity.ContentBean> {

    public TuijianAdapter(Context context, List<TJVipEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(TJVipEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getNickname());
        point.setText("推荐" + bean.getUsernum() + "人");
        time.setText(bean.getPhone());
    }
}
