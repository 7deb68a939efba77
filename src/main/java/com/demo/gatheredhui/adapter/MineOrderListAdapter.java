/*
 * Renders a user's orders as list rows and routes the row buttons by order status. getView fills
 * each recycled row from a DataBean and maps the numeric status string to a status label and an
 * action label. It wires three click targets: the map area and the action label report to the
 * OnClick listener set through setlistener, while the phone area opens a dialog that can place a
 * call. The status is parsed once per bind and captured together with the position in each
 * listener, so a click reports the values from that row's latest bind.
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
import com.demo.gatheredhui.entity.MineOrderListEntity;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.List;

public class MineOrderListAdapter extends BaseAdapter {

    private List<MineOrderListEntity.DataBean> list;
    private LayoutInflater inflater;

    private int selectid = -1;
    private Context context;
    /**
     * Set through setlistener and may stay null; in that case the map and action clicks that would
     * report to it do nothing.
     */
    private OnClick onClickListener;
    private ImageLoaderOriginal imageLoaderOriginal;
    public MineOrderListAdapter(Context context,
                                List<MineOrderListEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.list = list;
        imageLoaderOriginal = new ImageLoaderOriginal(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mineorder,
                    null);
            // The holder constructor binds its fields through ButterKnife, so the row layout must
            // contain every id the holder declares.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            final MineOrderListEntity.DataBean dataBean= list.get(position);
            holder.textOrdersn.setText("订单编号:" + dataBean.getOrder_sn());
            imageLoaderOriginal.DisplayImage(dataBean.getUser_img(), holder.orderimg,R.drawable.ic_empty);
            holder.textOrderName.setText(dataBean.getNickname());
            holder.textOrderTime.setText("下单时间:"+dataBean.getAdd_time());
            holder.textOrderOverTime.setText("付款时间:" + dataBean.getUpadetime());
            holder.textOrderMenu.setText("点了" + dataBean.getCainum() + "菜");
            holder.textOrderyuTime.setText("预定时间:"+ dataBean.getOerder_time());

            // The status must be an integer string; a non-numeric value makes Integer.valueOf
            // throw NumberFormatException, and the row then fails to bind. The value is final so
            // the click listeners below can capture it.
            final int status = Integer.valueOf(dataBean.getStatus());
            // Statuses 0, 1, 3, 5 and 7 each pair a status text with the action they offer: pay
            // for 0, cancel for 1, and delete for the three cancelled or removed states.
            if (dataBean.getStatus().equals("0")) {
                holder.textOrderStatus.setText("未付款");
                holder.textPayStatus.setText("去付款");
            } else if (dataBean.getStatus().equals("1")) {
                holder.textOrderStatus.setText("已付款");
                holder.textPayStatus.setText("取消订单");
            } else if (dataBean.getStatus().equals("3")) {
                holder.textOrderStatus.setText("已取消");
                holder.textPayStatus.setText("删除订单");
            } else if (dataBean.getStatus().equals("5")) {
                holder.textOrderStatus.setText("商家已取消");
                holder.textPayStatus.setText("删除订单");
            } else if (dataBean.getStatus().equals("7")) {
                holder.textOrderStatus.setText("商家已删除");
                holder.textPayStatus.setText("删除订单");
            }
            // Status 2 (in consumption) is checked separately because it is the only status that
            // also changes clickability. Every other status resets the label to clickable, which a
            // recycled row that last showed status 2 needs.
            if (dataBean.getStatus().equals("2")) {
                holder.textOrderStatus.setText("消费中");
                holder.textPayStatus.setText("订单消费中");
                holder.textPayStatus.setClickable(false);
            } else {
                holder.textPayStatus.setClickable(true);
            }
            // Map clicks report for every status, passing the view, the row position and the
            // parsed status so the listener can tell the rows apart.
            holder.textOrderMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onclicklisenter(v, position, status);
                    }
                }
            });
            // The phone number is shown as the dialog message and is dialled only after the
            // positive button is pressed; the negative button does nothing further.
            holder.textOrderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog(context).builder().setMsg(dataBean.getTelphone())
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, and it needs the CALL_PHONE permission. The number
                                    // comes from the same bean captured at bind time.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                            .parse("tel:" + dataBean.getTelphone()));
                                    context.startActivity(intent);

                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
            });
            // Action clicks branch on the captured status: 0 reports at once, 1 and 3/5/7 report
            // only after a confirmation dialog, and 2 or any other value reports nothing. The
            // outer view is passed on rather than the dialog button, so the listener always
            // receives the action label.
            holder.textPayStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (status == 0) {
                        if (onClickListener != null) {
                            onClickListener.onclicklisenter(view, position, status);
                        }
                    } else if (status == 1) {

                                    // Status 1 asks for confirmation first, warning that
                                    // cancelling returns the paid amount to the balance.
                                    new AlertDialog(context).builder()
                                            .setMsg("取消此订单后支付的金额会退还到余额里")
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (onClickListener != null) {
                                                        onClickListener.onclicklisenter(view, position, status);
                                                    }
                                                }
                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();

                                } else if (status == 3||status == 5||status == 7) {

                                    new AlertDialog(context).builder()
                                            .setMsg("您要删除该订单吗？")
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (onClickListener != null) {
                                                        onClickListener.onclicklisenter(view, position, status);
                                                    }
                                                }
                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();

                                }
                            }
            });
            }
            return convertView;
        }

    /**
     * Replaces the backing list only. Call notifyDataSetChanged afterwards so that getCount and
     * the visible rows use the new list.
     */
    public void updata(List<MineOrderListEntity.DataBean> newlist) {
        this.list = newlist;
    }
    public void setlistener(OnClick onClick) {
        this.onClickListener = onClick;
    }
    /**
     * A single callback serves both map clicks and action clicks. tag carries the parsed status,
     * so a receiver tells the two apart by the view it gets.
     */
    public interface OnClick {
        void onclicklisenter(View view, int pos,int tag);
    }

     class ViewHolder {
        @Bind(R.id.text_ordersn)
        TextView textOrdersn;
        @Bind(R.id.orderimg)
        ImageView orderimg;
        @Bind(R.id.text_orderName)
        TextView textOrderName;
        @Bind(R.id.text_orderStatus)
        TextView textOrderStatus;
        @Bind(R.id.text_orderTime)
        TextView textOrderTime;
        @Bind(R.id.text_orderOverTime)
        TextView textOrderOverTime;
        @Bind(R.id.text_orderMenu)
        TextView textOrderMenu;
        @Bind(R.id.text_orderMap)
        LinearLayout textOrderMap;
        @Bind(R.id.text_orderPhone)
        LinearLayout textOrderPhone;
        @Bind(R.id.text_orderyuTime)
        TextView textOrderyuTime;
        @Bind(R.id.text_paystatus)
        TextView textPayStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
