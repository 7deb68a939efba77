/*
 * Base for three-column detail lists in item_scoredetail rows. getView inflates a row once, caches
 * its three TextViews in a ViewHolder stored as the row's tag, and on every call hands the item
 * and those views to the subclass's bind. signed builds the plus or minus amount text. The list is
 * the caller's own, and updata only swaps the reference.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;

import java.util.List;

/**
 * 明细列表：每行三栏（说明、金额、时间），由子类填写。直接用调用者的列表，不复制。
 */
public abstract class LedgerAdapter<T> extends BaseAdapter {
    private List<T> list;
    private LayoutInflater inflater;

    public LedgerAdapter(Context context, List<T> list) {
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

    private class ViewHolder {
        private TextView textRemark, textPoint, textTime;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_scoredetail, null);
            holder = new ViewHolder();
            holder.textRemark = (TextView) view.findViewById(R.id.text_remark);
            holder.textPoint = (TextView) view.findViewById(R.id.text_point);
            holder.textTime = (TextView) view.findViewById(R.id.text_time);
            // In the else branch the tag gives a recycled row its cached views back without
            // another findViewById.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bind(list.get(position), holder.textRemark, holder.textPoint, holder.textTime);
        return view;
    }

    /**
     * Subclasses must set all three views on every call, because recycled rows still hold the
     * previous item's text.
     */
    protected abstract void bind(T bean, TextView remark, TextView point, TextView time);

    /**
     * 收入 +，支出 -
     */
    protected static String signed(boolean out, String point) {
        // signed(true, "20") gives -20 and signed(false, "20") gives +20; the point text is joined
        // to the sign as it is, not parsed.
        return (out ? "-" : "+") + point;
    }

    /**
     * 只换列表，调用者随后 notifyDataSetChanged
     */
    public void updata(List<T> list) {
        this.list = list;
    }
}
