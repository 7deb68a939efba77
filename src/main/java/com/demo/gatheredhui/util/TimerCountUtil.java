/*
 * Drives a countdown on a button: each tick disables it and shows the remaining whole seconds.
 * When the timer ends it re-enables the button and restores the label captured in the constructor,
 * so build it while the button still shows its normal text, then call start().
 */
package com.demo.gatheredhui.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码倒计时：计时中按钮不可点击并显示剩余秒数，结束后恢复
 */
public class TimerCountUtil extends CountDownTimer {
    private Activity activity;
    private Button button;
    private CharSequence text;

    public TimerCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division drops the fraction, so 59,600 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
