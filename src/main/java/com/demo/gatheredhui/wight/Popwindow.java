/*
 * Bottom sheet for choosing a photo source. It inflates a layout with camera, album and cancel
 * entries, gives the first two to the caller's listener, which gets the clicked view as its
 * argument, and closes on cancel. It holds a focusable, full-width PopupWindow and exposes only
 * showAtLocation and dismiss, both passed straight to it.
 */
package com.demo.gatheredhui.wight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.demo.gatheredhui.R;

/**
 * 底部弹出的选图方式：拍照 / 从相册选择 / 取消。
 * 包着一个 PopupWindow 而不继承它：继承时 showAtLocation(findViewById(..),..) 会和隐藏的 showAtLocation(IBinder,..) 冲突。
 */
public class Popwindow {
    private PopupWindow popupWindow;

    public Popwindow(Activity context, View.OnClickListener itemsOnClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_person_head, null);
        view.findViewById(R.id.window_person_head_camer).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.window_person_head_album).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.window_person_head_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without calling itemsOnClick.
                dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击窗口外面时关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The parent only supplies the window token; gravity plus the x and y offsets place the
        // sheet, for example Gravity.BOTTOM with 0, 0 for a bottom sheet.
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
