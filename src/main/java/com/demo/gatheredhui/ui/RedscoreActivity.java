/*
 * Lets a user exchange either gold points or merchant-wallet balance, with the mode chosen by the
 * "name" intent extra ("gold" or "wallet"). initView fills the labels and current balance for that
 * mode. onClick validates the amount and security code against that balance, shows a loading
 * dialog, and has jsonscoredetail build a GET address that httpClick sends. The response callback
 * dismisses the dialog and passes the body to initjson, which shows the server's message and
 * closes the activity when the error field is 1. The static instance field serves as the Context
 * for most calls, and touch dispatch hides the keyboard on taps outside a focused input field.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 欢惠值、余额兑换
 */
public class RedscoreActivity extends Activity{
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
    TextView textCurrentMoney;//当前金额、欢惠值
    @Bind(R.id.text_redscore_sx)
    TextView textRedscoreSx;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.text_scorepro)
    TextView textScorepro;
    private String TAG="RedscoreActivity";
    private LoadingDialog dialog;
    private String name;//判断用户进入的欢惠值（gold）、余额（wallet）
    private String amount;//余额
    private InputMethodManager imm;
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redscore);
        ButterKnife.bind(this);
        instance=this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still refers to this activity, so a newer instance that has
        // already replaced it keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//软键盘
        //获取屏幕宽高度像素的方法
        int width= MyApplication.getWidth(instance);
        int height= MyApplication.getheight(instance);
        // The top area spans the full screen width and half the screen height less 120 pixels; on
        // a 1080x1920 screen that gives 1080x840.
        LinearLayout.LayoutParams relaParams = new LinearLayout.LayoutParams(width, height / 2 - 120);
        relativeTopup.setLayoutParams(relaParams);//动态设置

        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText("明细");
        layoutTitleBg.setBackgroundColor(instance.getResources().getColor(R.color.transparent));
        name=getIntent().getStringExtra("name");
        // In gold mode the fee text and the point balance come from the application's content
        // bean. In wallet mode the balance comes from the "amount" extra and falls back to "0.00"
        // when that extra is empty or missing.
        if (name.equals("gold")){
            textTitle.setText("金积分");
            textScorepro.setText("金积分");
            textCurrent.setText("当前金积分");
            textRedscoreSx.setText("兑换积分需付"+MyApplication.getIntence(instance).getContentBean().getShouxf()+"的手续费");
            textCurrentMoney.setText(""+MyApplication.getIntence(instance).getContentBean().getHpoint());//当前欢惠值
            editAmount.setHint("请输入积分数量");
        }else if (name.equals("wallet")){
            // Kept in a field because the exchange check in onClick compares the entered amount
            // with it.
            amount=getIntent().getStringExtra("amount");
            textTitle.setText("商家钱包");
            textScorepro.setText("兑换金额");
            textCurrent.setText("当前金额(元)");
            textRedscoreSx.setText("商家钱包兑换免手续费");
            editAmount.setHint("请输入兑换金额");
            if (!TextUtils.isEmpty(amount)){
                textCurrentMoney.setText(amount);
            }else {
                textCurrentMoney.setText("0.00");
            }
        }


    }

    @OnClick({R.id.relative_back,R.id.relative_map,R.id.btn_topup})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.relative_back://返回
                finish();
                break;
            case R.id.relative_map://金积分明细
                if (!TextUtils.isEmpty(name)){
                    Intent intent = null;
                    if (name.equals("gold")){
                         intent= new Intent(instance,RedScoreDetailActivity.class);
                    }else if (name.equals("wallet")){
                        // Wallet details open StockDetailActivity with stock set to "false", so
                        // that screen knows the request came from the merchant wallet.
                        intent= new Intent(instance,StockDetailActivity.class);
                        intent.putExtra("stock","false");//判断从商家钱包
                    }

                    startActivity(intent);
                }
                break;
            case R.id.btn_topup:
                String scores=editAmount.getText().toString().trim();
                String safepassword=editSafepwd.getText().toString().trim();

                // The checks run in order: empty amount, then the literal "0", then an empty
                // security code, then the balance. Only the first failing check shows a toast.
                if (scores.equals("")){
                    ToastUtil.show(instance, "要兑换的积分为空！");

                }else if (scores.equals("0")){
                    ToastUtil.show(instance,"请输入大于0的兑换积分！");
                }else {
                    if (safepassword.equals("")) {
                        ToastUtil.show(instance, "安全码为空！");
                    } else {
                        if (!TextUtils.isEmpty(name)) {
                            //判断输入的兑换积分是否大于拥有的欢惠值
                            if (name.equals("gold")) {
                                try {
                                    // Both sides are parsed as integers. With a balance of "500"
                                    // and input "600", 600 > 500 shows the shortage toast, while
                                    // non-numeric input such as "1.5" lands in the catch.
                                    if (Integer.valueOf(scores) > Integer.valueOf(MyApplication.getIntence(instance).getContentBean().getHpoint())) {
                                        ToastUtil.show(instance, "积分不足！");
                                        // This break leaves the whole switch, so no dialog is
                                        // shown and no request is sent.
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    ToastUtil.show(instance, "请输入正确的积分数量！");
                                    break;
                                }
                            } else if (name.equals("wallet")) {
                                //判断输入积分是否大于拥有余额
                                if (TextUtils.isEmpty(amount) || Double.valueOf(scores) > Double.valueOf(amount)) {
                                    ToastUtil.show(instance, "余额不足！");
                                    break;
                                }
                            }
                            // Held in a field so both HTTP callbacks can dismiss it.
                            dialog = new LoadingDialog(instance, "正在兑换");
                            dialog.show();
                            jsonscoredetail(safepassword, scores);//积分兑换
                        }
                    }
                }
                break;
        }
    }

    /**
     * 积分兑换
     */
    private void jsonscoredetail(String safepassword,String scores) {
        SharedPreferences sharedPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 when no user id has been stored.
        int user_id=sharedPreferences.getInt("user_id",0);
        String  url = "";
        // Every mode other than "gold" uses the wallet exchange address.
        if (name.equals("gold")){
            url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/dypoint";//欢惠值兑换
        }else {
            url = "http://www.shop.example/appstly/index.php/Home/Appdefault/dyshmoney";//余额兑换
        }
        // The parameters are sent as path segments. For user 42, code "a b" and amount 100, the
        // suffix is "/uid/42/safepassword/a%20b/point/100.html"; only the security code is
        // encoded.
        url=url+ "/uid/"+user_id+"/safepassword/"+Uri.encode(safepassword)+"/point/"+scores+ ".html";
        httpClick(url);
    }



    /**
     * xutils方式访问GET
     */
    private void httpClick(String url){
        // A cache expiry of 0 keeps xUtils from answering this GET from its cache, so each
        // exchange reaches the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The dialog is dismissed before parsing, so it closes whatever the
                        // response holds.
                        dialog.dismiss();
                    boolean result=  initjson(responseInfo.result);
                        if (result==true){
                            RedscoreActivity.this.finish();//兑换成功，就退出当前页面
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On a transport failure the error is logged and handed to ConfigErrorInfo
                        // to report to the user. The activity stays open so the user can retry.
                        dialog.dismiss();
                        Log.e("tag", "" + error);
                        ConfigErrorInfo.getError(RedscoreActivity.this, error);
                    }
                });
    }



    /**
     * Expects JSON holding an int "error" plus "message" and "content" strings. If any key is
     * missing, getInt or getString throws, and the inner catch shows a parse-failure toast. With
     * error 1 the content is shown and the activity finishes; with error 0 the content is shown
     * and the page stays open. Other error values and a null body do nothing, and every path
     * returns false.
     */
    private boolean initjson(String result) {
        try{
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    // The value is not used. The read only requires the key to exist, or the
                    // parse-failure toast follows.
                    jsonObject.getString("message");
                    String content = jsonObject.getString("content");
                    if (error == 1) {//成功
                        ToastUtil.show(RedscoreActivity.this,content);

                        RedscoreActivity.this.finish();
                    } else if (error == 0) {//失败
                        Log.e("tag", "请求失败");
                        ToastUtil.show(RedscoreActivity.this, content);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(RedscoreActivity.this, "兑换结果解析失败，请稍后查看明细");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 点击软键盘以外区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The keyboard check runs only on ACTION_DOWN, so it runs once per gesture. The event
        // still goes through the normal dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. For a field at (40,300) sized 200x80, a tap at (100,350) keeps the keyboard, while a
     * tap at (100,400) hides it.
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
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
