/*
 * Members referred by a member, shown in ledger rows: nickname in the remark column, grade name in
 * the amount column and phone number in the time column.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.MyextendEntity;

import java.util.List;

/**
 * 一个会员推荐的会员：昵称、等级、手机号
 */
public class MyextendAdapter extends LedgerAdapter<MyextendEntity.ContentBean> {

    public MyextendAdapter(Context context, List<MyextendEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyextendEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getNickname());
        point.setText(bean.getGradename());
        time.setText(bean.getPhone());
    }
}
