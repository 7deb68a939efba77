/*
 * Lists a merchant's orders in an AdapterView, one row per OrderMerEntity.DataBean, using the
 * item_mer_order_no layout. getView reuses a row together with its ViewHolder through the view
 * tag, then fills the text fields. From the order's status string it picks a status label and
 * decides whether the lower action bar (linearGone and its divider) shows and what it says. Taps
 * on the textOrderMap area are passed with the row position to the OnClick set through
 * setlistener. Taps on textOrderOrderStatus open a dialog that can place a phone call to the
 * order's number.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.OrderMerEntity;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class OrderMerNoAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * getView.
     */
    private List<OrderMerEntity.DataBean> list;
    private LayoutInflater inflater;
    private Context context;
    private int selectid = -1;
    /**
     * May stay null, in which case taps on the map area do nothing.
     */
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;

    public OrderMerNoAdapter(Context context, List<OrderMerEntity.DataBean> list) {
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
        // A row is inflated only when no recycled view is offered; the holder travels in the tag,
        // so later calls skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mer_order_no, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            // final so the dialog callbacks below can still read this row's phone number after
            // getView returns.
            final OrderMerEntity.DataBean dataBean = list.get(position);
            //绑定ui和data
            holder.textOrdersn.setText(dataBean.getOrder_sn());
            holder.textOrderName.setText(dataBean.getOrder_name());
            //0为订单未付款，1为订单已付款，2商家确认已付款,3用户取消订单,4订单已完成,5商家取消订单
            if (dataBean.getStatus().equals("0")) {
                holder.textOrderStatus.setText("未付款");
                holder.viewLinegone.setVisibility(View.GONE);
                holder.linearGone.setVisibility(View.GONE);
            } else if (dataBean.getStatus().equals("1")) {
                holder.textOrderStatus.setText("用户已付款");

                // Status 1 shows the action bar with a red label and the finish icon; a recycled
                // row may have had the bar hidden, so VISIBLE is set again here.
                holder.imgStatusleft.setImageResource(R.drawable.order_mer_finish);
                holder.textStatusleft.setTextColor(context.getResources().getColor(R.color.red));
                holder.viewLinegone.setVisibility(View.VISIBLE);
                holder.linearGone.setVisibility(View.VISIBLE);
                holder.textStatusleft.setText("确认订单");
            } else if (dataBean.getStatus().equals("3")) {
                holder.textOrderStatus.setText("用户已取消订单");
                // Statuses 3 and 5 show the same grey delete action and differ only in the status
                // label.
                holder.imgStatusleft.setImageResource(R.drawable.order_mer_del);
                holder.textStatusleft.setTextColor(context.getResources().getColor(R.color.dark_grey));
                holder.viewLinegone.setVisibility(View.VISIBLE);
                holder.linearGone.setVisibility(View.VISIBLE);
                holder.textStatusleft.setText("删除订单");
            } else if (dataBean.getStatus().equals("5")) {
                holder.textOrderStatus.setText("商家已取消订单");

                holder.imgStatusleft.setImageResource(R.drawable.order_mer_del);
                holder.textStatusleft.setTextColor(context.getResources().getColor(R.color.dark_grey));
                holder.viewLinegone.setVisibility(View.VISIBLE);
                holder.linearGone.setVisibility(View.VISIBLE);
                holder.textStatusleft.setText("删除订单");
            } else if (dataBean.getStatus().equals("2")) {
                // Statuses 2 and 4 hide the action bar just as status 0 does.
                holder.textOrderStatus.setText("商家确认已付款");
                holder.viewLinegone.setVisibility(View.GONE);
                holder.linearGone.setVisibility(View.GONE);
            } else if (dataBean.getStatus().equals("4")) {
                holder.textOrderStatus.setText("订单已完成");
                holder.viewLinegone.setVisibility(View.GONE);
                holder.linearGone.setVisibility(View.GONE);
            }

            holder.textOrderTime.setText(dataBean.getAdd_time());
            holder.textOrderOverTime.setText(dataBean.getUpadetime());
            holder.textOrderYuTime.setText(dataBean.getOerder_time());
            // Values are concatenated as returned, with no formatting: a cainum of 3 gives 点了3个菜
            // and a price of 25 gives 金额：￥25.
            holder.textOrderMenu.setText("点了" + dataBean.getCainum() + "个菜");
            holder.textOrderMoney.setText("金额：￥" + dataBean.getPrice());
            holder.textOrderMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // Only the position is reported, not the data bean, so the receiver has to
                        // index the list itself.
                        onClickListener.onclicklisenter(position);
                    }
                }
            });
            //拨打下单电话
            holder.textOrderOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog shows the phone number as its message; pressing 拨打 starts an
                    // ACTION_CALL intent whose tel: URI is built from the same number.
                    new AlertDialog(context).builder().setMsg(dataBean.getOrder_phone())
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A direct call with ACTION_CALL needs the CALL_PHONE
                                    // permission; without it, startActivity throws a
                                    // SecurityException.
                                    Intent phoneIntent = new Intent(
                                            "android.intent.action.CALL", Uri.parse("tel:" + dataBean.getOrder_phone()));
                                    //启动
                                    context.startActivity(phoneIntent);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();
                }
            });

        }

        return convertView;
    }

    /**
     * Only swaps the reference; the list view draws the new rows once the adapter is notified of
     * the change.
     */
    public void updata(List<OrderMerEntity.DataBean> list1) {
        this.list = list1;
    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for taps on the map area; postion is the adapter position of the tapped row.
     */
    public interface OnClick {
        public void onclicklisenter(int postion);
    }

    /**
     * Caches the row's views so getView avoids repeated lookups; textOrderMap and
     * textOrderOrderStatus are clickable LinearLayouts, and linearGone with viewLinegone form the
     * action bar that the status turns on and off.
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
        @Bind(R.id.text_orderMap)
        LinearLayout textOrderMap;
        @Bind(R.id.text_orderOrderStatus)
        LinearLayout textOrderOrderStatus;
        @Bind(R.id.view_linegone)
        View viewLinegone;
        @Bind(R.id.linear_gone)
        LinearLayout linearGone;
        @Bind(R.id.text_statusleft)
        TextView textStatusleft;
        @Bind(R.id.img_statusleft)
        ImageView imgStatusleft;

        /**
         * ButterKnife.bind fills the annotated fields from the inflated row through the matching
         * ViewBinder class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
