/*
 * Modal loading indicator built from a layout with one message line; the shorter constructors fall
 * back to a default message and the app's dialog style. Outside touches do not cancel it, and
 * dismiss() is ignored when it is not showing, so callers can dismiss it more than once or before
 * it appears.
 */
package com.demo.gatheredhui.wight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "正在加载");
    }

    public LoadingDialog(Context context, String msg) {
        this(context, R.style.AlertDialogStyle, msg);
    }

    public LoadingDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.text_loading)).setText(msg);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
