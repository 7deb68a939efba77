/*
 * Provides rows for an AdapterView, one per MineOrderListEntity.DataBean, showing finished orders.
 * getView reuses a row view and its ButterKnife-filled holder through the view tag. It writes the
 * order number, user name and image, three times, the dish count and a progress value, then wires
 * three click targets. The map row forwards the position to the OnClick set with setlistener. The
 * phone row shows a dialog that places a call. The third row opens GoodsDetailActivity for the
 * order's shang_uid. The list may be null or swapped through updata.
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
import com.demo.gatheredhui.ui.GoodsDetailActivity;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.SpringProgressView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MineOrderListedAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null; getCount then reports zero rows and getView skips filling.
     */
    private List<MineOrderListEntity.DataBean> list;
    /**
     * Optional; while null, taps on the map row do nothing.
     */
    private OnClick onClickListener;

    public MineOrderListedAdapter(Context context, List<MineOrderListEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * No item object or stable id is offered, so item-click handlers must look the entry up in
     * their own copy of the list by position.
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
            convertView = inflater.inflate(R.layout.item_mineorder_ed, null);
            // The holder is built once per new row view and kept as its tag, so the binder's
            // lookups run once per view rather than on every scroll.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            // position must be below the current list size, which holds as long as the widget has
            // been notified after each list change.
            final MineOrderListEntity.DataBean dataBean = list.get(position);
            holder.textOrdersn.setText("订单编号:" + dataBean.getOrder_sn());
            holder.textOrderName.setText(dataBean.getNickname());
            ImageLoader.getInstance().displayImage(dataBean.getUser_img(), holder.orderimg);
            holder.textOrderTime.setText("下单时间:" + dataBean.getAdd_time());
            holder.textOrderOverTime.setText("付款时间:" + dataBean.getUpadetime());
            holder.textOrderMenu.setText("点了" + dataBean.getCainum() + "菜");
            holder.textOrderyuTime.setText("预定时间:" + dataBean.getOerder_time());
            // Only status "4" writes this label here. For any other value, the text last set on
            // this reused row stays unless the score branch below replaces it.
            if (dataBean.getStatus().equals("4")) {
                holder.textOrderStatus.setText("已完成");
            }
            // When score_status is "1", the label becomes the reward text and the bar is forced
            // full (text "100%", max 100, current 100). Otherwise the percentage string is shown
            // and parsed, so "35" gives "35%" and a bar at 35 of 100. A percentage that is not a
            // number makes Float.valueOf throw NumberFormatException.
            if (dataBean.getScore_status().equals("1")) {
                holder.textOrderStatus.setText("已奖励" + dataBean.getScore() + "积分");
                holder.textPlan.setText("100%");
                holder.springProgressView.setMaxCount(100);
                //設置當前的數值
                holder.springProgressView.setCurrentCount(100);
            } else {
                holder.textPlan.setText(dataBean.getPercentage() + "%");
                //設置最大值
                holder.springProgressView.setMaxCount(100);
                //設置當前的數值
                float progress = Float.valueOf(dataBean.getPercentage());
                holder.springProgressView.setCurrentCount(progress);
            }

            // Listeners are set again on every bind so that a reused row reports the position it
            // now shows, not the one it was created for.
            holder.textOrderMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onclicklisenter(position);
                    }
                }
            });

            holder.textOrderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog shows the phone number, and its positive button starts an
                    // ACTION_CALL intent. That intent dials at once and needs the CALL_PHONE
                    // permission. The negative button's handler is empty.
                    new AlertDialog(context).builder().setMsg(dataBean.getTelphone()).setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dataBean.getTelphone()));
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }

                    }).show();
                }
            });
            holder.textOrderOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The shop id travels under the "goodsid" extra, so this key must match the
                    // one the detail screen reads.
                    intent.putExtra("goodsid", dataBean.getShang_uid());
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Fields are package-private so the binder class in this package can assign them. The three
     * click targets are LinearLayouts despite their text-style names.
     */
    static class ViewHolder {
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
        @Bind(R.id.text_orderOrderStatus)
        LinearLayout textOrderOrderStatus;
        @Bind(R.id.text_plan)
        TextView textPlan;
        @Bind(R.id.spring_progress_view)
        SpringProgressView springProgressView;
        @Bind(R.id.text_orderyuTime)
        TextView textOrderyuTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 更新数据源
     *
     * @param list
     */
    public void updata(List<MineOrderListEntity.DataBean> list) {
        // Only replaces the reference. The caller must call notifyDataSetChanged so that the
        // widget reads getCount again and redraws.
        this.list = list;
    }

    /**
     * Passing null stops map-row taps from being forwarded.
     */
    public void setlistener(OnClick listener) {
        this.onClickListener = listener;
    }

    /**
     * Receives the adapter position of the row whose map area was tapped.
     */
    public interface OnClick {
        void onclicklisenter(int position);
    }


}
