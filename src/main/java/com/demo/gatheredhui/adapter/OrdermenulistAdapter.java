/*
 * Backs a dish list whose per-dish counts sit in a map fetched from MyApplication and keyed by
 * dish id. getView fills each row and attaches image, add and minus listeners; add and minus call
 * changeNum, which writes the map, sets the row's count text, recounts the cart badge and then
 * fires the two optional listeners. The total passed to listeners is summed from MyApplication's
 * getBill() rather than from the count map. setShopCart must be called before the first count
 * change, since changeShopCart uses shopCart without a null check.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.entity.OrderListEntity;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点菜菜单右侧的菜品列表：图片（点开菜品详情）、名称、价格和 -/+ 数量。
 * 数量和 ShoppingAdapter 一样记在 MyApplication.getCommNum() 里（菜品 id -> 数量），减到 0 为止。
 */
public class OrdermenulistAdapter extends BaseAdapter {
    private Context context;
    private Activity mActivity;
    private List<OrderListEntity.DataBean> list;
    /**
     * Count table taken from getCommNum() at construction or at the last resetMap call; all reads
     * and writes here go to that object.
     */
    private HashMap<String, Integer> map;
    /**
     * Badge view updated by changeShopCart; required before any add or minus click.
     */
    private TextView shopCart;
    private LayoutInflater inflater;
    private ImageLoaderOriginal imageLoaderOriginal;
    /**
     * All three listeners are optional; each call site checks for null first.
     */
    private OnShopCartGoodsChangeListener onShopCartGoodsChangeListener;
    private OnCommNumChangeListener onCommNumChangeListener;
    private OnClickPicListener onClickPicListener;

    public interface OnShopCartGoodsChangeListener {
        void onNumChange();
    }

    public interface OnCommNumChangeListener {
        void onCommNumChange(double totalPrice);
    }

    /**
     * Receives the tapped row's position and the current total from getAllCommPrice().
     */
    public interface OnClickPicListener {
        void onClick(int position, double sumPrice);
    }

    public OrdermenulistAdapter(Context context, List<OrderListEntity.DataBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        imageLoaderOriginal = new ImageLoaderOriginal(context);
        // Fetched here so map is non-null before the first getView or click.
        resetMap();
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public void setShopCart(TextView shopCart) {
        this.shopCart = shopCart;
    }

    public void setOnShopCartGoodsChangeListener(OnShopCartGoodsChangeListener listener) {
        onShopCartGoodsChangeListener = listener;
    }

    public void setOnCommNumChangeListener(OnCommNumChangeListener listener) {
        onCommNumChangeListener = listener;
    }

    public void setOnClickPicListener(OnClickPicListener listener) {
        onClickPicListener = listener;
    }

    public void updata(List<OrderListEntity.DataBean> list) {
        this.list = list;
    }

    /** 重新取 MyApplication 里的数量表（它被换掉之后要调用） */
    public void resetMap() {
        map = MyApplication.getIntence(context).getCommNum();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderListEntity.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ordermenu_list, null);
        }
        // Rows are recycled, so fresh listeners are attached on every call; the final locals make
        // each closure refer to this row's dish and count view, not to whatever the view showed
        // before.
        final OrderListEntity.DataBean dataBean = list.get(position);
        final TextView num = (TextView) convertView.findViewById(R.id.tvGoodsSelectNum);
        imageLoaderOriginal.DisplayImage(dataBean.getImg(), (ImageView) convertView.findViewById(R.id.img_goods), R.drawable.ic_empty);
        ((TextView) convertView.findViewById(R.id.text_goods_name)).setText(dataBean.getName());
        ((TextView) convertView.findViewById(R.id.text_goods_price)).setText("￥" + dataBean.getPrice() + "/" + dataBean.getUnit());
        num.setText(String.valueOf(getMapValue(dataBean.getId())));
        convertView.findViewById(R.id.img_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPicListener != null) {
                    onClickPicListener.onClick(position, getAllCommPrice());
                }
            }
        });
        convertView.findViewById(R.id.ivGoodsAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound: a count of 3 becomes 4.
                changeNum(dataBean.getId(), getMapValue(dataBean.getId()) + 1, num);
            }
        });
        convertView.findViewById(R.id.ivGoodsMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 the click does nothing and no listener fires, so counts never go below 0.
                if (getMapValue(dataBean.getId()) > 0) {
                    changeNum(dataBean.getId(), getMapValue(dataBean.getId()) - 1, num);
                }
            }
        });
        return convertView;
    }

    /**
     * The map is written first so changeShopCart and both listeners see the new count; the row's
     * text is set directly instead of redrawing the list. A count of 0 stays in the map as 0
     * rather than being removed.
     */
    private void changeNum(String id, int count, TextView num) {
        map.put(id, count);
        num.setText(String.valueOf(count));
        changeShopCart();
        if (onShopCartGoodsChangeListener != null) {
            onShopCartGoodsChangeListener.onNumChange();
        }
        if (onCommNumChangeListener != null) {
            onCommNumChangeListener.onCommNumChange(getAllCommPrice());
        }
    }

    private int getMapValue(String id) {
        Integer count = map.get(id);
        return count == null ? 0 : count;
    }

    /** 购物车角标：除必选品外的数量之和，超过 99 显示 99，0 时隐藏 */
    public void changeShopCart() {
        int sum = 0;
        String bixuan = MyApplication.getIntence(context).getBixuan();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            // If getBixuan() returns null, equals is false for every key and all counts are
            // summed; e.g. {a=2, b=1} with bixuan "b" gives 2.
            if (!entry.getKey().equals(bixuan)) {
                sum += entry.getValue();
            }
        }
        shopCart.setVisibility(sum > 0 ? View.VISIBLE : View.GONE);
        // 120 shows as "99" and 5 as "5"; the text is still set when the badge is hidden.
        shopCart.setText(sum > 99 ? "99" : "" + sum);
    }

    /** 已点菜品（所有分类）的总价 */
    public double getAllCommPrice() {
        double price = 0;
        for (OrderListEntity.DataBean dataBean : MyApplication.getIntence(context).getBill()) {
            // Each price String is parsed with Double.valueOf, which throws NumberFormatException
            // on text that isn't a number; e.g. num 2 and price "12.5" add 25.0, and an empty bill
            // returns 0.
            price += dataBean.getNum() * Double.valueOf(dataBean.getPrice());
        }
        return price;
    }
}
