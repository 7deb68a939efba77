/*
 * Shows a list of a merchant's orders, one row per OrderMerEntity.DataBean, in the
 * item_mer_order_ed layout. getView reuses rows through a ViewHolder stored in the view tag. It
 * then writes the order number, name, status label, three time fields, dish count and price.
 * Unlike OrderMerNoAdapter, it attaches no click handlers and has no action bar to show or hide.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.OrderMerEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class OrderMeredAdapter extends BaseAdapter {
    /**
     * Held by reference, so edits the caller makes to this list show up on the next getView.
     */
    private List<OrderMerEntity.DataBean> list;
    private LayoutInflater inflater;
    private Context context;
    private int selectid = -1;
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;

    public OrderMeredAdapter(Context context, List<OrderMerEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        imageLoaderOriginal = new ImageLoaderOriginal(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }//设置list的长度

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when nothing is recycled; the holder is kept in the tag for
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mer_order_ed, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            OrderMerEntity.DataBean dataBean = list.get(position);
            //绑定ui和data
            holder.textOrdersn.setText(dataBean.getOrder_sn());
            holder.textOrderName.setText(dataBean.getOrder_name());
            //0为订单未付款，1为订单已付款，2商家确认已付款,3用户取消订单,4订单已完成,5商家取消订单
            if(dataBean.getStatus().equals("0")){
                holder.textOrderStatus.setText("未付款");
            }else if (dataBean.getStatus().equals("1")){
                holder.textOrderStatus.setText("用户已付款");
            }else if (dataBean.getStatus().equals("2")){
                holder.textOrderStatus.setText("商家确认已付款");
            }else if (dataBean.getStatus().equals("3")){
                holder.textOrderStatus.setText("用户已取消订单");
            }else if (dataBean.getStatus().equals("4")){
                holder.textOrderStatus.setText("订单已完成");
            }else if (dataBean.getStatus().equals("5")){
                holder.textOrderStatus.setText("商家已取消订单");
            }
            holder.textOrderTime.setText(dataBean.getAdd_time());
            holder.textOrderOverTime.setText(dataBean.getUpadetime());
            holder.textOrderYuTime.setText(dataBean.getOerder_time());
            // Example: a cainum of 2 gives 点了2个菜 and a price of 18.5 gives 金额：￥18.5, exactly as
            // the getters return them.
            holder.textOrderMenu.setText("点了" + dataBean.getCainum() + "个菜");
            holder.textOrderMoney.setText("金额：￥" + dataBean.getPrice());

        }

        return convertView;
    }

    /**
     * Replaces the list reference only; getCount and getView use the new list from their next
     * call.
     */
    public void updata(List<OrderMerEntity.DataBean> list1) {
        this.list = list1;
    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClick {
        /**
         * Takes a row position and a view, unlike the single-argument OnClick in
         * OrderMerNoAdapter.
         */
        public void onclicklisenter(int postion, View view);
    }

    /**
     * Holds the eight row TextViews so getView can set text without searching the row each time.
     */
    static class ViewHolder {
        @Bind(R.id.text_ordersn)
        TextView textOrdersn;
        @Bind(R.id.text_orderStatus)
        TextView textOrderStatus;
        @Bind(R.id.text_orderName)
        TextView textOrderName;
        @Bind(R.id.text_orderTime)
        TextView textOrderTime;
        @Bind(R.id.text_orderOverTime)
        TextView textOrderOverTime;
        @Bind(R.id.text_orderYuTime)
        TextView textOrderYuTime;
        @Bind(R.id.text_orderMenu)
        TextView textOrderMenu;
        @Bind(R.id.text_orderMoney)
        TextView textOrderMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
