/*
 * Lists rewarded records in item_award rows, each with four columns: phone, points, queue days
 * with the 天 suffix, and reward time. The adapter keeps the caller's list reference, so edits to
 * that list show up once the caller notifies the view; updata swaps in a new list the same way.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.AwardoneEntity;

import java.util.List;

/**
 * 已奖励的记录：会员、积分、排队天数、奖励时间（列头 head_two）。直接用调用者的列表。
 */
public class AwardtwoAdapter extends BaseAdapter {
    /**
     * This is the same object the caller passed in, and getCount, getItem and getView all read it
     * directly.
     */
    private List<AwardoneEntity.DataBean> list;
    private LayoutInflater inflater;

    public AwardtwoAdapter(Context context, List<AwardoneEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; all four texts are overwritten below, so no stale
        // values remain.
        if (view == null) {
            view = inflater.inflate(R.layout.item_award, null);
        }
        // Days are shown as getTian plus 天, so a value of 3 reads 3天.
        AwardoneEntity.DataBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.text_one)).setText(bean.getPhone());
        ((TextView) view.findViewById(R.id.text_two)).setText(bean.getJifen());
        ((TextView) view.findViewById(R.id.text_three)).setText(bean.getTian() + "天");
        ((TextView) view.findViewById(R.id.text_four)).setText(bean.getPai_time());
        return view;
    }

    /**
     * 只换列表，调用者随后 notifyDataSetChanged
     */
    public void updata(List<AwardoneEntity.DataBean> list) {
        this.list = list;
    }
}
