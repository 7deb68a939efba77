package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CashEntity;

import java.util.List;

/**
 * 收银积分明细：每行显示说明、金额（收入 +，支出 -）和时间。直接用调用者的列表，不复制。
 */
public class CashDetailAdapter extends BaseAdapter {
    private List<CashEntity.ContentBean> list;
    private LayoutInflater inflater;

    public CashDetailAdapter(Context context, List<CashEntity.ContentBean> list) {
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
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CashEntity.ContentBean bean = list.get(position);
        holder.textRemark.setText(bean.getRemark());
        holder.textPoint.setText((bean.getType() == 2 ? "-" : "+") + bean.getPoint());
        holder.textTime.setText(bean.getAddtime());
        return view;
    }

    /**
     * 只换列表，调用者随后 notifyDataSetChanged
     */
    public void updata(List<CashEntity.ContentBean> list) {
        this.list = list;
    }
}
