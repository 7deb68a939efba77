/*
 * Provides rows for an AdapterView, one per OrderMerEntity.DataBean. getView reuses each row's
 * holder through the view tag, turns the status code into a label and fills in the order number,
 * name, three times, dish count and price. The map and phone rows both forward the position and
 * the tapped view to a single OnClick listener. The third row opens a dialog that calls the
 * order's phone number. The list may be null or replaced via updata.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.OrderMerEntity;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class OrderMerIngAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null; getCount then returns zero and getView leaves the row unfilled.
     */
    private List<OrderMerEntity.DataBean> list;
    private OnClick onClickListener;

    private int selectid = -1;

    private ImageLoaderOriginal imageLoaderOriginal;

    public OrderMerIngAdapter(Context context, List<OrderMerEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        imageLoaderOriginal = new ImageLoaderOriginal(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * No item object or stable id is exposed, so callers index the list themselves.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mer_order_ing, null);
            // Built once per new row view and stored as its tag for reuse on later binds.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            final OrderMerEntity.DataBean dataBean = list.get(position);
            holder.textOrdersn.setText(dataBean.getOrder_sn());
            holder.textOrderName.setText(dataBean.getOrder_name());
            // Codes "0" to "5" each map to one label. For example, "2" shows that the payment has
            // been confirmed. Any other code writes nothing, so a reused row keeps its previous
            // label.
            if (dataBean.getStatus().equals("0")) {
                holder.textOrderStatus.setText("未付款");
            } else if (dataBean.getStatus().equals("1")) {
                holder.textOrderStatus.setText("用户已付款");
            } else if (dataBean.getStatus().equals("2")){
                holder.textOrderStatus.setText("商家确认已付款");
            } else if (dataBean.getStatus().equals("3")) {
                holder.textOrderStatus.setText("用户已取消订单");
            } else if (dataBean.getStatus().equals("4")) {
                holder.textOrderStatus.setText("订单已完成");
            }else if (dataBean.getStatus().equals("5")) {
                holder.textOrderStatus.setText("商家已取消订单");
            }
            holder.textOrderTime.setText(dataBean.getAdd_time());
            holder.textOrderOverTime.setText(dataBean.getUpadetime());
            holder.textOrderYuTime.setText(dataBean.getOerder_time());
            holder.textOrderMenu.setText("点了" + dataBean.getCainum() + "个菜");
            // The amount is shown as given by getPrice, after a fixed label and yuan sign, with no
            // number formatting.
            holder.textOrderMoney.setText("金额：￥" + dataBean.getPrice() );

            // Both the map and phone rows call the same method, so the listener tells them apart
            // by the passed view, for example by its id.
            holder.textOrderMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onclicklisenter(position, v);
                    }
                }
            });

            holder.textOrderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onclicklisenter(position, v);
                    }
                }
            });
            // The dial dialog hangs on this third row and uses order_phone. Its positive button
            // starts ACTION_CALL, which requires the CALL_PHONE permission.
            holder.textOrderOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog(context).builder().setMsg(dataBean.getOrder_phone()).setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dataBean.getOrder_phone()));
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }

                    }).show();
                }
            });
        }

        return convertView;
    }

    /**
     * Package-private fields let the binder in this package assign them. The three LinearLayouts
     * are the click targets wired in getView.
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
        @Bind(R.id.text_orderPhone)
        LinearLayout textOrderPhone;
        @Bind(R.id.text_orderOrderStatus)
        LinearLayout textOrderOrderStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 更新数据源
     *
     * @param list
     */
    public void updata(List<OrderMerEntity.DataBean> list) {
        // Replaces the reference only; call notifyDataSetChanged afterwards so rows and counts are
        // read again.
        this.list = list;
    }

    /**
     * Passing null leaves map and phone taps without effect.
     */
    public void setlistener(OnClick listener) {
        this.onClickListener = listener;
    }

    public interface OnClick {
        /**
         * position is the row's adapter index, and v is the map or phone view that was tapped.
         */
        void onclicklisenter(int position, View v);
    }


}
