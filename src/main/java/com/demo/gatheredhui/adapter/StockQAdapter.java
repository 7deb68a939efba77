package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.StockQEntity;

import java.util.List;

/**
 * 股权期数：每行显示期名、时间和股权数。直接用调用者的列表，不复制。
 */
public class StockQAdapter extends BaseAdapter {
    private List<StockQEntity.ContentBean> list;
    private LayoutInflater inflater;

    public StockQAdapter(Context context, List<StockQEntity.ContentBean> list) {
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
        private TextView textTitle, textNum, textTime;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_scoredetail, null);
            holder = new ViewHolder();
            holder.textTitle = (TextView) view.findViewById(R.id.text_remark);
            holder.textNum = (TextView) view.findViewById(R.id.text_point);
            holder.textTime = (TextView) view.findViewById(R.id.text_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        StockQEntity.ContentBean bean = list.get(position);
        holder.textTitle.setText(bean.getTitle());
        holder.textNum.setText(String.valueOf(bean.getNum()));
        holder.textTime.setText(bean.getTime());
        return view;
    }

    /**
     * 只换列表，调用者随后 notifyDataSetChanged
     */
    public void updata(List<StockQEntity.ContentBean> list) {
        this.list = list;
    }
}
