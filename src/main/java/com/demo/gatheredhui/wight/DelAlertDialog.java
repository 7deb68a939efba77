/*
 * AlertDialog subclass with nothing of its own; it builds and shows just as AlertDialog does.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;

/**
 * 无标题的确认对话框（清空、删除、放弃支付）：内容、确定和取消按钮
 */
public class DelAlertDialog extends AlertDialog {

    public DelAlertDialog(Context context) {
        super(context);
    }
}
