/*
 * Shows an order passed in the launching Intent and lets the user pick one of three payment
 * methods before submitting it. The three image toggles act like radio buttons and are kept in
 * step by three boolean flags and payStytle (0 none, 1 balance, 2 and 3 the two online channels).
 * Submitting builds a POST form. Balance payment goes straight to the server, while the other two
 * methods go through PayService first and post the same form only after it reports PAID. A server
 * status of 1 opens the order list and finishes this screen along with earlier flow screens, and
 * leaving by back or the title bar asks for confirmation first.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.CommitOrderEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.DelAlertDialog;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import pay.PayService;

/**
 * 支付页面
 */

public class PaymountActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_wechat)
    ImageView imgWechat;
    @Bind(R.id.img_zhi)
    ImageView imgZhi;
    @Bind(R.id.img_balance)
    ImageView imgBalance;
    /**
     * Points at this activity and serves as the Context for toasts and dialogs, including inside
     * the anonymous callbacks.
     */
    private Activity instance;
    @Bind(R.id.text_orderAmount)
    TextView textOrderAmount;
    @Bind(R.id.text_orderName)
    TextView textOrderName;
    @Bind(R.id.text_currentMoney)
    TextView textCurrentMoney;
    /**
     * A new loading dialog is created in each request's onStart and dismissed in that request's
     * onSuccess or onFailure.
     */
    private LoadingDialog dialog;
    /**
     * The order read from the "order" extra in initView; all later steps read its fields.
     */
    private CommitOrderEntity.DataBean dataBean;
    private String msg;
    /**
     * After any click at most one of the three flags is true, and payStytle matches the true one,
     * or is 0 when none is true.
     */
    private boolean iswechat = false;  //微信
    private boolean iszhi = false;   //支付宝
    private boolean isbalance = false;   //余额
    /**
     * Sent as the "pay" form field. 1 is balance, 2 is paid through PayService.ALIPAY, 3 through
     * PayService.WECHAT, and 0 blocks submission.
     */
    private int payStytle = 0;   //支付方式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymount);
        // bind must run after setContentView so the ids can be found, and before initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        textTitle.setText("支付订单");
        //接收数据
        Intent intent = getIntent();
        // If the launcher left out "order", this is null and the next line throws a
        // NullPointerException.
        dataBean = (CommitOrderEntity.DataBean) intent.getSerializableExtra("order");
        textOrderAmount.setText("￥" + dataBean.getPrice());  //商品应付款
        // The concatenation turns a null nickname into the text "null".
        textOrderName.setText(dataBean.getNickname() + "");
        textCurrentMoney.setText("可用余额：￥" + dataBean.getYemoney());
    }

    /**
     * All five views share this handler, and it branches on the id of the clicked view.
     */
    @OnClick({R.id.relative_back, R.id.img_wechat, R.id.img_zhi, R.id.img_balance, R.id.button_bookingorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                showDialog();
                break;
            case R.id.button_bookingorder:   //提交订单
                // 0 means nothing is selected: either no option was ever tapped, or the selected
                // one was tapped again.
                if (payStytle == 0) {
                    ToastUtil.show(instance, "亲，您还没有选支付方式哟");
                } else {
                    payAmount();
                }
                break;
            case R.id.img_wechat:
                // The style is set first and reset to 0 below if this tap turned WeChat off. For
                // example, tapping the icon twice gives 3 and then 0.
                payStytle = 3;    //微信支付方式
                iswechat = !iswechat;
                if (iswechat) {
                    imgWechat.setImageResource(R.drawable.pay_selected);
                } else {
                    imgWechat.setImageResource(R.drawable.pay_select);
                    payStytle = 0;
                }
                // The other two options are cleared so that only one method stays highlighted.
                if (iszhi) {
                    iszhi = !iszhi;
                    imgZhi.setImageResource(R.drawable.pay_select);
                }
                if (isbalance) {
                    // This sets isbalance to false, because it is known to be true here.
                    isbalance = isbalance ? false : true;
                    imgBalance.setImageResource(R.drawable.pay_select);
                }
                break;
            case R.id.img_zhi:
                // Same toggle pattern as above: style 2 on selection, back to 0 on a second tap.
                payStytle = 2;  //支付宝支付方式
                iszhi = !iszhi;
                if (iszhi) {
                    imgZhi.setImageResource(R.drawable.pay_selected);
                } else {
                    imgZhi.setImageResource(R.drawable.pay_select);
                    payStytle = 0;
                }
                if (iswechat) {
                    iswechat = !iswechat;
                    imgWechat.setImageResource(R.drawable.pay_select);
                }
                if (isbalance) {
                    isbalance = isbalance ? false : true;
                    imgBalance.setImageResource(R.drawable.pay_select);
                }
                break;
            case R.id.img_balance:   //余额
                // Same toggle pattern: style 1 on selection, back to 0 on a second tap.
                payStytle = 1;
                isbalance = !isbalance;
                if (isbalance) {
                    imgBalance.setImageResource(R.drawable.pay_selected);
                } else {
                    imgBalance.setImageResource(R.drawable.pay_select);
                    payStytle = 0;
                }
                if (iswechat) {
                    iswechat = !iswechat;
                    imgWechat.setImageResource(R.drawable.pay_select);
                }
                if (iszhi) {
                    iszhi = iszhi ? false : true;
                    imgZhi.setImageResource(R.drawable.pay_select);
                }
                break;
        }

    }

    //重写后退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Only the first back event is intercepted. Auto-repeats from holding the key, and all
        // other keys, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showDialog();
            // Returning true consumes the event, so the screen stays open until the user confirms
            // in the dialog.
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    //显示放弃确认框的选项
    private void showDialog() {
        // Confirming finishes the earlier order screens whose static instance is set, then this
        // one. Cancel leaves the screen and the selection unchanged.
        new DelAlertDialog(instance).builder().setMsg("是否放弃支付？")
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each screen is checked for null because it may already be closed.
                        if (BookingorderActivity.instance != null) {
                            BookingorderActivity.instance.finish();
                        }
                        if (HasMenuActivity.instance != null) {
                            HasMenuActivity.instance.finish();
                        }
                        if (OrderMenuActivity.instance != null) {
                            OrderMenuActivity.instance.finish();
                        }
                        finish();

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击取消时，啥也不做，不影响界面更新。
            }
        }).show();
    }

    //提交此次支付的数据
    private void payAmount() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);//获取uid
        // If no user id was saved, 0 is sent.
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://api.example/appstly/index.php?s=/Home/Appdiancan/buyorder";
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("user_uid", user_id + "");
        rp.addBodyParameter("shang_uid", dataBean.getShang_uid());
        rp.addBodyParameter("price", dataBean.getPrice());
        rp.addBodyParameter("id", dataBean.getOrder_id());
        rp.addBodyParameter("pay", payStytle + "");
        // Balance (1) posts at once, and 2 or 3 pay through PayService first. payStytle cannot be
        // 0 here because onClick checks for that before calling.
        if (payStytle == 1) {
            httpClick(url, rp);
        } else {
            payOnline(url, rp);
        }
    }

    //支付宝、微信：先交给支付服务，付款成功后再告诉后台
    private void payOnline(final String url, final RequestParams rp) {
        // Only 2 or 3 reach this line, so 3 maps to WECHAT.
        String channel = payStytle == 2 ? PayService.ALIPAY : PayService.WECHAT;
        // The payment service gets the order_sn, while the server form carries order_id. url and
        // rp are final so the callback can post the same form later.
        PayService.pay(channel, dataBean.getOrder_sn(), new PayService.Callback() {
            @Override
            public void onPayResult(String result, String orderNo) {
                // Only PAID posts the form to the server. UNPAID and any other result just show a
                // toast.
                if (PayService.PAID.equals(result)) {
                    httpClick(url, rp);
                } else {
                    ToastUtil.show(instance, PayService.UNPAID.equals(result) ? "支付未完成，订单未付款" : "支付失败");
                }
            }
        });
    }

    //请求网络
    private void httpClick(String url, RequestParams rp) {
        //发送网络请求
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        // The cache expiry of 0 set above stops a cached reply being reused for this POST.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is created here so that onSuccess and onFailure can dismiss the same
                // instance.
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // initSave also fills msg, which is then shown as the success toast.
                boolean result = initSave(responseInfo.result);
                if (result) {
                    ToastUtil.show(instance, msg);
                    //跳转到我的订单的页面
                    Intent intent = new Intent(instance, MineOrderActivity.class);
                    startActivity(intent);
                    //finish掉之前已经存在的页面
                    if (BookingorderActivity.instance != null) {
                        BookingorderActivity.instance.finish();
                    }
                    if (HasMenuActivity.instance != null) {
                        HasMenuActivity.instance.finish();
                    }
                    if (OrderMenuActivity.instance != null) {
                        OrderMenuActivity.instance.finish();
                    }
                    if (GoodsDetailActivity.instance != null) {
                        GoodsDetailActivity.instance.finish();
                    }
                    if (MineOrderActivity.instance != null) {
                        MineOrderActivity.instance.finish();
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                // Telling the user about the failure is left to ConfigErrorInfo.
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }
    //数据解析

    private boolean initSave(String result) {
        // Returns true only when the JSON "status" is 1, and sets msg from "info" whenever both
        // keys parse. Status 0 shows msg; other values return false with no toast. Bad JSON or a
        // missing key shows a parse-failure toast. For example, {"status":1,"info":"ok"} returns
        // true with msg "ok".
        try {
            // A null reply returns false without any toast.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("status");
                    msg = jsonObject.getString("info");
                    jsonObject.optString("data");
                    if (error == 1) {
                        return true;
                    } else if (error == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(instance, "数据解析失败");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
