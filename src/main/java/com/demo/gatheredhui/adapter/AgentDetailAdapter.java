/*
 * Lists the members of an agent's area in the shared three-column ledger row: the nickname goes in
 * the remark column, the district in the amount column and the phone number in the time column.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.entity.AgentDetailEntity;

import java.util.List;

/**
 * 代理区域里的会员：昵称、所在区县、手机号
 */
public class AgentDetailAdapter extends LedgerAdapter<AgentDetailEntity.ContentBean> {

    public AgentDetailAdapter(Context context, List<AgentDetailEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(AgentDetailEntity.ContentBean bean, TextView remark, TextView point, TextView time) {
        remark.setText(bean.getNickname());
        point.setText(bean.getTwon());
        time.setText(bean.getPhone());
    }
}
