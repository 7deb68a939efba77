/*
 * Lets the user exchange points from the business account balance. onCreate binds the views,
 * publishes the static instance and calls initView, which sizes the top panel from screen height
 * and fills in the title, fee text and balance. Tapping btn_topup checks the amount and security
 * code, shows a loading dialog and sends a GET request. initjson reads the JSON reply, shows its
 * message and closes the screen on success. Touches outside the focused text field hide the soft
 * keyboard.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 开启创业账户界面
 */

public class StartBusinessActivity extends Activity {
    private String TAG = "RedscoreActivity";
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;
    @Bind(R.id.layout_title_bg)
    RelativeLayout layoutTitleBg;
    @Bind(R.id.relative_topup)
    RelativeLayout relativeTopup;
    @Bind(R.id.edit_amount)
    EditText editAmount;
    @Bind(R.id.edit_safepwd)
    EditText editSafepwd;
    @Bind(R.id.text_current_money)
    TextView textCurrentMoney;
    @Bind(R.id.text_redscore_sx)
    TextView textRedscoreSx;
    @Bind(R.id.text_current)
    TextView textCurrent;

    /**
     * Created for each exchange in onClick and dismissed by both request callbacks, so it must be
     * set before the request is sent.
     */
    private LoadingDialog dialog;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redscore);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        int width = MyApplication.getWidth(instance);
        int height = MyApplication.getheight(instance);
        // The panel takes the full screen width and half the height minus 120 pixels, e.g. a
        // screen 1920 pixels high gives 840.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                (height / 2) - 120);
        relativeTopup.setLayoutParams(params);
        textTitle.setText("创业账户");
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText("明细");
        layoutTitleBg.setBackgroundColor(instance.getResources().getColor(R.color.transparent));
        textCurrent.setText("当前账户余额");
        // The fee and the balance come from the content bean held by MyApplication, showing
        // whatever it held when this screen opened; nothing here refreshes them.
        textRedscoreSx.setText("兑换积分需付" + MyApplication.getIntence(instance).getContentBean().getShouxf() + "的手续费");
        textCurrentMoney.setText("" + MyApplication.getIntence(instance).getContentBean().getYepoint());
    }

    @OnClick({R.id.relative_back, R.id.relative_map, R.id.btn_topup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;

            case R.id.relative_map:
                Intent intent = new Intent(instance, StartBusinessDetailActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_topup:
                String scores = editAmount.getText().toString().trim();
                String save_pwd = editSafepwd.getText().toString().trim();
                // Checks run in order and stop at the first failure; the amount is compared as
                // text, so only an exact 0 after trimming is rejected here.
                if (scores.equals("")) {
                    ToastUtil.show(instance, "要兑换的积分为空！");
                } else if (scores.equals("0")) {
                    ToastUtil.show(instance, "请输入大于0的兑换积分！");
                } else if (save_pwd.equals("")) {
                    ToastUtil.show(instance, "安全码为空！");
                } else {
                    dialog = new LoadingDialog(instance, "正在兑换");
                    dialog.show();
                    jsonscoredetail(save_pwd, scores);
                }
                break;
        }
    }

    /**
     * 兑换积分
     *
     * @param safepassword 安全码
     * @param dypoint      要兑换的积分
     */
    private void jsonscoredetail(String safepassword, String dypoint) {
        SharedPreferences sharedPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        final int accountId = sharedPreferences.getInt("user_id", 0);
        // The user id, amount and security code go into the path; the uid segment is 0 when no id
        // was saved. Only the security code passes through Uri.encode, so a / in it cannot split
        // the path.
        final String json_url = "http://www.mall.example/appstly/index.php?s=/Home/Appdefault/dybypoint/uid/" + accountId + "/dypoint/" + dypoint + "/safepassword/" + Uri.encode(safepassword) + ".html";
        // A cache expiry of 0 keeps HttpUtils from answering a repeated GET to the same address
        // from its cache, so each tap reaches the server.
        final HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, json_url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                initjson(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(StartBusinessActivity.this, e);
            }
        });
    }

    /**
     * 解析数据
     *
     * @param string 服务器返回的json
     */
    private boolean initjson(String string) {
        try {
            if (string != null) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // error holds the status: 1 shows content and closes the screen, 0 shows
                    // content and stays, and any other value shows nothing. A non-JSON reply or a
                    // missing error, message or content key falls to the catch below.
                    int code = jsonObject.getInt("error");
                    jsonObject.getString("message");
                    String data = jsonObject.getString("content");
                    if (code == 1) {
                        ToastUtil.show(StartBusinessActivity.this, data);
                        finish();
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(StartBusinessActivity.this, data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(StartBusinessActivity.this, "兑换结果未知，请查看明细确认");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is false on every path, so it says nothing about the outcome.
        return false;
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard, and it then goes through the normal Activity
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                // 获得输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when no view
        // consumes them.
        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
    }

    /**
     * 判断触摸点是否落在当前输入框之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; a null or other focused view never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获得输入框当前的location.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive, e.g. for a field at left 20 with width 200, a touch at
            // x=100 keeps the keyboard but x=20 or x=220 hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 触摸点在输入框中，不隐藏软键盘
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer StartBusinessActivity has replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
