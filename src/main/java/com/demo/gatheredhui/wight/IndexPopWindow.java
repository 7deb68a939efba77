/*
 * Drop-down menu with two entries whose click handlers come from the caller. The popup is
 * focusable, sized to its content and touchable outside, and showPopupWindow toggles it: below the
 * anchor when hidden, dismissed when shown.
 */
package com.demo.gatheredhui.wight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.demo.gatheredhui.R;

/**
 * 首页右上角的下拉菜单：我要收款、我要付款
 */
public class IndexPopWindow extends PopupWindow {

    public IndexPopWindow(Activity context, View.OnClickListener gathClick, View.OnClickListener paymentClick) {
        super(context.getLayoutInflater().inflate(R.layout.pop_index, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.pop_index_gath).setOnClickListener(gathClick);
        getContentView().findViewById(R.id.pop_index_payment).setOnClickListener(paymentClick);
        setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can close it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    //显示在 anchor 下方
    public void showPopupWindow(View anchor) {
        // Two calls in a row open and then close the menu.
        if (!isShowing()) {
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }
}
