/*
 * Backs a category list: getView writes each category's getFenlei_name() into its row and colours
 * the row whose position equals checkID (white background, red text) apart from the rest (grey
 * background, black text). setCheckID and updata only store their argument and neither calls
 * notifyDataSetChanged, so the caller must trigger the redraw.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.OrderCategoryEtity;

import java.util.List;

/**
 * 点菜菜单左侧的分类列表，选中的一行高亮
 */
public class OrdermenuAdapter extends BaseAdapter {
    private Context context;
    private List<OrderCategoryEtity.DataBean> list;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted before any selection; a position outside the
     * list highlights no row.
     */
    private int checkID = 0;

    public OrdermenuAdapter(Context context, List<OrderCategoryEtity.DataBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void updata(List<OrderCategoryEtity.DataBean> list) {
        this.list = list;
    }

    public void setCheckID(int position) {
        checkID = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ordermenu, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.text_category_name);
        name.setText(list.get(position).getFenlei_name());
        // Both colours are set on every call because convertView may be a recycled row that still
        // carries the highlight.
        boolean checked = position == checkID;
        convertView.setBackgroundColor(context.getResources().getColor(checked ? R.color.white : R.color.menu_grey_light));
        name.setTextColor(context.getResources().getColor(checked ? R.color.menu_red : R.color.black));
        return convertView;
    }
}
