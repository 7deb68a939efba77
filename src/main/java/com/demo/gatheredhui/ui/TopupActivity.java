/*
 * Cash-wallet top-up page: validates the entered amount and hands it to PayUtil with the channel
 * picked by the radio button. The static instance is set in onCreate and cleared in onDestroy, and
 * it is the Activity that PayUtil shows its dialog on and finishes after a booked payment.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.util.PayUtil;
import com.demo.gatheredhui.util.ToastUtil;

/**
 * 现金钱包充值：输入金额，选微信或银联支付；付款成功后后台给现金钱包入账
 */
public class TopupActivity extends Activity implements View.OnClickListener {

    public static Activity instance = null;
    private EditText editMoney;
    private RadioButton radioWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        instance = this;
        ((TextView) findViewById(R.id.text_title)).setText("充值");
        editMoney = (EditText) findViewById(R.id.edit_money);
        radioWechat = (RadioButton) findViewById(R.id.radio_wechat);
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.btn_topup).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_topup:
                String money = editMoney.getText().toString().trim();
                if (money.equals("")) {
                    ToastUtil.show(instance, "充值金额不能为空！");
                } else if (!(toDouble(money) > 0)) {
                    ToastUtil.show(instance, "充值金额必须大于0！");
                } else {
                    // The trimmed text goes in unchanged as the order path, so 50.5 becomes
                    // money/50.5; a checked wechat radio selects WECHAT, and otherwise UNIONPAY is
                    // used.
                    PayUtil.pay(instance, radioWechat.isChecked() ? PayUtil.WECHAT : PayUtil.UNIONPAY, "money/" + money);
                }
                break;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
