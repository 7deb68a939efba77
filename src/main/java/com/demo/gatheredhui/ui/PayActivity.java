/*
 * Lets the user pay a seller whose details arrive as a serialized extra, then submits the payment
 * over HTTP. initView fills in the seller's avatar, nickname and masked phone plus the account
 * balance, and restricts the amount field with an input filter. The transfer button checks the
 * amount and the safe password, shows a loading dialog and calls jsonpayment. The request callback
 * dismisses that dialog and acts on the server's error code. Touch dispatch hides the soft
 * keyboard when a press lands outside the focused text field.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.PaymentEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.CashierInputFilter;
import com.demo.gatheredhui.wight.CircleImageView;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class PayActivity extends Activity {
    //Layout
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.payment_headpic)
    CircleImageView paymentHeadpic;
    @Bind(R.id.payment_nickname)
    TextView paymentNickname;
    @Bind(R.id.payment_phone)
    TextView paymentPhone;
    @Bind(R.id.payment_paymoney)
    EditText paymentPaymoney;
    @Bind(R.id.payment_savepwd)
    EditText paymentSavepwd;
    @Bind(R.id.payment_remark)
    EditText paymentRemark;
    @Bind(R.id.payment_currentmoney)
    TextView paymentCurrentmoney;
    /**
     * This activity, used as the context inside the anonymous callbacks.
     */
    private Activity instance;
    private ImageLoader imageLoader;
    /**
     * The seller read from the businessInfo extra; its id becomes shang_uid in the payment
     * request.
     */
    private PaymentEntity.ContentBean paymentBean;
    /**
     * Created on each valid submit and dismissed in both request callbacks.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        instance = this;
        ButterKnife.bind(this);
        imageLoader = ImageLoader.getInstance();
        // initView needs the views bound and imageLoader set, so it runs last.
        initView();
    }

    private void initView() {
        textTitle.setText("我要付款");
        paymentHeadpic.setBorderColor(instance.getResources().getColor(R.color.white));
        paymentHeadpic.setBorderWidth(3);
        //获取传递过来的对象
        paymentBean = (PaymentEntity.ContentBean) this.getIntent().getSerializableExtra("businessInfo");
        //头像
        imageLoader.displayImage("http://www.shop.example/appstly/" + paymentBean.getUser_img(), paymentHeadpic);
        //昵称
        paymentNickname.setText(paymentBean.getNickname());
        //余额
        paymentCurrentmoney.setText("当前账户余额：￥" + MyApplication.getIntence(instance).getAccountMoney());
        //电话
        String phone = paymentBean.getPhone();
        // Masks the characters at indices 3 to 6 of phones longer than six characters, so
        // 13812345678 becomes 138****5678; shorter or empty phones leave the field as laid out.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            paymentPhone.setText(sb.toString());
        }
        //输入框金额过滤
        InputFilter[] inputFilter = new InputFilter[1];
        // CashierInputFilter becomes the only filter on the amount field, replacing any set in the
        // layout.
        inputFilter[0] = new CashierInputFilter();
        paymentPaymoney.setFilters(inputFilter);
    }

    /**
     * Both ids reach this method through the binder's debounced click listeners.
     */
    @OnClick({R.id.relative_back, R.id.payment_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.payment_transfer:
                String savepwd = paymentSavepwd.getText().toString().trim();
                String price = paymentPaymoney.getText().toString().trim();
                String remark = paymentRemark.getText().toString().trim();
              /*付款金额*/
                if ((price.endsWith("."))) {
                    ToastUtil.show(instance, "输入付款金额错误！");
                    return;
                } else {
                    if (!price.endsWith(".")) {
                        if (price.equals("")) {
                            price = "0.00";
                        }
                        if (Double.valueOf(price) <= 0) {
                            ToastUtil.show(instance, "付款金额错误！");
                            return;
                        }
                    }
                }
            /*安全密码*/
                if (savepwd.equals("")) {
                    ToastUtil.show(instance, "安全密码不能为空！");
                } else {
                    dialog = new LoadingDialog(instance, "正在付款");
                    dialog.show();
                    jsonpayment(paymentBean.getId(), savepwd, price, remark);
                }
                break;
            default:
                break;
        }
    }

    private void jsonpayment(String shang_uid, String safepassword, String price, String remark) {
        // The payer id comes from shared preferences and is 0 when none has been saved.
        int user_id = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id",0);
        // All values travel as path segments of a GET URL; the password and remark are
        // URI-encoded, while the price is inserted as typed.
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/smfukuan2/uid/" + user_id + "/shang_uid/" + shang_uid + "/safepassword/" + Uri.encode(safepassword) + "/price/" + price + "/remark/" + Uri.encode(remark) + ".html";
        HttpUtils httpUtils = new HttpUtils()
                .configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The loading dialog is closed first, so it goes away whatever the
                        // response holds.
                        dialog.dismiss();
                        try {
                            if (responseInfo.result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                                    // The error field selects the outcome and content holds the
                                    // text shown to the user; a missing field throws, and the
                                    // exception is only printed.
                                    int code = jsonObject.getInt("error");
                                    jsonObject.getString("message");
                                    String data = jsonObject.getString("content");
                                    // Code 1 means success: the content is shown, the score detail
                                    // screen opens and this screen closes.
                                    if (code == 1) {
                                        ToastUtil.show(instance, data);
                                        //跳转到积分中心
                                        Intent intent = new Intent(instance, ScoreDetailActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (code == 2) {
                                        // Code 2 means the balance is too low: a dialog offers to
                                        // open the top-up screen, and cancelling does nothing.
                                        new AlertDialog(instance).builder().setTitle("提示").setMsg("余额不足，是否需要充值?").setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(instance, TopupActivity.class);
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                                    } else if (code == 0) {
                                        // Code 0 logs and shows the server's content; any other
                                        // code shows nothing.
                                        Log.e("tag", "请求失败");
                                        ToastUtil.show(instance, data);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On a transport failure the dialog is closed and the exception is handed
                        // to ConfigErrorInfo.
                        dialog.dismiss();
                        Log.e("tag", "" + e);
                    //err
                ConfigErrorInfo.getError(instance,e);

            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard, and it still dispatches normally afterwards so the
        // touch reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isShouldHideInput returns true only for a non-null EditText, so v is
                    // non-null here.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events that the window does not consume fall back to the activity's own onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the press lies outside its rectangle in window
     * coordinates; null or non-text views give false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a press exactly on an edge counts as outside; for a field at
            // 40,200 sized 300x80, a press at 100,300 is below its bottom of 280 and hides the
            // keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


}
