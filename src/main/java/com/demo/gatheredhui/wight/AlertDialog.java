/*
 * Wraps a platform Dialog built from a fixed layout in a chainable builder: construct it with a
 * context, call builder() to create the dialog and look up its title, message and two buttons,
 * then call the setters and show(). Every setter reads views that builder() fills, so builder()
 * has to come first. Each button set through setButton runs the caller's listener and then
 * dismisses the dialog.
 */
package com.demo.gatheredhui.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 提示对话框：标题、内容、确定和取消按钮；点击按钮执行监听后关闭
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnPos;
    private Button btnNeg;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(R.layout.view_alert_dialog);
        txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
        txtMsg = (TextView) dialog.findViewById(R.id.txt_msg);
        btnPos = (Button) dialog.findViewById(R.id.btn_pos);
        btnNeg = (Button) dialog.findViewById(R.id.btn_neg);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        // The title row is made visible only once a title is given.
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    /** 联系客服：QQ 咨询和电话咨询两个按钮 */
    public AlertDialog setkefu(View.OnClickListener qq, View.OnClickListener phone) {
        // The negative button takes the QQ option and the positive button the phone option; each
        // closes the dialog after its listener runs.
        setButton(btnNeg, "QQ咨询", qq);
        return setButton(btnPos, "电话咨询", phone);
    }

    /**
     * Shows the button and wraps the listener so the caller's handler runs first and the dialog
     * closes right after it returns.
     */
    private AlertDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
