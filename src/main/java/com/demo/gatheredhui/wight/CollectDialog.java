/*
 * Shows a dish in a dialog: image, name, a price line formatted as ￥price/unit, a collect toggle
 * and a quantity with minus and plus buttons. builder() creates the dialog from the layout, fills
 * in the fixed parts and keeps the views that change later, so it must run before any setter. The
 * class holds no quantity or collect state. The listeners passed in decide what a click does, and
 * the caller pushes the new number through changeNum and the new state through setCollect.
 */
package com.demo.gatheredhui.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 菜品详情对话框：图片、名称、价格/单位，收藏按钮和 -/+ 数量
 */
public class CollectDialog {
    private Context context;
    private String img, name, price, unit;
    private Dialog dialog;
    private ImageView imgCollect;
    private TextView textCollect;
    private TextView textNum;

    public CollectDialog(Context context, String img, String name, String price, String unit) {
        this.context = context;
        this.img = img;
        this.name = name;
        this.price = price;
        this.unit = unit;
    }

    public CollectDialog builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(R.layout.dialog_collect);
        // ic_empty shows while the image loads, when loading fails and when the URL is empty.
        new ImageLoaderOriginal(context).DisplayImage(img, (ImageView) dialog.findViewById(R.id.dialog_goods_img), R.drawable.ic_empty);
        ((TextView) dialog.findViewById(R.id.dialog_goods_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.dialog_goods_price)).setText("￥" + price + "/" + unit);
        // Only these three views are kept because they change while the dialog is open; name and
        // price are set once.
        imgCollect = (ImageView) dialog.findViewById(R.id.dialog_collect_img);
        textCollect = (TextView) dialog.findViewById(R.id.dialog_collect_text);
        textNum = (TextView) dialog.findViewById(R.id.dialog_goods_num);
        return this;
    }

    public CollectDialog setCollectOnClick(View.OnClickListener listener) {
        dialog.findViewById(R.id.dialog_collect).setOnClickListener(listener);
        return this;
    }

    public CollectDialog setMinusOnClick(View.OnClickListener listener) {
        dialog.findViewById(R.id.dialog_goods_minus).setOnClickListener(listener);
        return this;
    }

    public CollectDialog setAddOnClick(View.OnClickListener listener) {
        dialog.findViewById(R.id.dialog_goods_add).setOnClickListener(listener);
        return this;
    }

    /**
     * Chainable form for the starting number; changeNum returns nothing and serves for updates
     * while the dialog is open.
     */
    public CollectDialog setNum(String num) {
        changeNum(num);
        return this;
    }

    public void changeNum(String num) {
        textNum.setText(num);
    }

    /** isShou：0 未收藏，其他为已收藏 */
    public CollectDialog setCollect(int isShou) {
        // Only 0 means not collected; 1, 2 or -1 all show the collected state.
        return setCollect(isShou != 0);
    }

    public CollectDialog setCollect(boolean collected) {
        // Icon and label switch together, so they always agree.
        imgCollect.setImageResource(collected ? R.drawable.shop_colled : R.drawable.shop_coll);
        textCollect.setText(collected ? "已收藏" : "收藏");
        return this;
    }

    public void show() {
        dialog.show();
    }
}
