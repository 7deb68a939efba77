/*
 * Shows a wallet withdrawal screen whose labels and balance depend on the string extra iscash.
 * Creation binds and sizes the views, shows a loading dialog and fetches the user's default bank
 * card. The reply either fills the card row or reveals the bind-card prompt. The confirm button
 * checks that the amount and security code are non-empty, then sends both in a GET request whose
 * path also depends on iscash; a status of 1 closes the screen. The dialog field is replaced
 * before each request and dismissed in that request's callbacks. Returning from the bind-card
 * screen fetches the card again, and touching outside the focused EditText hides the soft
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BlankCardDao;
import com.demo.gatheredhui.entity.BlankCardMsgEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class DepositActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so an
     * older instance's teardown cannot wipe a newer one.
     */
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;
    @Bind(R.id.layout_title_bg)
    RelativeLayout layoutTitleBg;
    @Bind(R.id.relative_topup)
    RelativeLayout relativeTopup;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.relative_blank)
    RelativeLayout relativeBlank;
    @Bind(R.id.text_current_money)
    TextView textCurrentMoney;
    @Bind(R.id.text_tocashier)
    TextView textTocashier;
    @Bind(R.id.linear_bingcard)
    LinearLayout linearBingcard;
    @Bind(R.id.img_blank_img)
    ImageView imgBlankImg;
    @Bind(R.id.text_blank_name)
    TextView textBlankName;
    @Bind(R.id.text_num)
    TextView textNum;


    private MyApplication application;
    private LoadingDialog dialog;
    private BlankCardDao blankCardDao;
    /**
     * Filled only by initblankcardmsg when the card reply reports error 1, and read only after
     * that method returns true.
     */
    private BlankCardMsgEntity.ContentBean bean;
    /**
     * Only the exact string "true" selects the fee notice, the account balance and the request
     * path without the type segment; any other value takes the second branch.
     */
    private String iscash;
    @Bind(R.id.text_depositpro)
    TextView textDepositpro;
    private String TAG="DepositActivity";
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        // Must follow setContentView so the bound views exist, and must precede initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        instance=this;
        blankCardDao=new BlankCardDao();
        application=(MyApplication)getApplication();
        // Read before initView because initView branches on it.
        iscash=getIntent().getStringExtra("iscash");
        initView();
        // Created after the views are set up; both callbacks of the card request dismiss this same
        // instance.
        dialog=new LoadingDialog(instance,"正在加载");
        dialog.show();
        jsonBlankCardMsg();
    }
    private void initView(){
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        int width= MyApplication.getWidth(instance);
        int height=MyApplication.getheight(instance);
        // Gives the top panel the reported width and half the reported height minus 120 pixels;
        // for example, 1080 by 1920 yields 1080 by 840.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width,height/2-120);
        relativeTopup.setLayoutParams(layoutParams);
        textTitle.setText("钱包提现");
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText("明细");
        layoutTitleBg.setBackgroundColor(instance.getResources().getColor(R.color.transparent));
        // The fee branch shows the account money; the other branch shows the shop money from the
        // same application object.
        if(iscash.equals("true")){
            textDepositpro.setText("单次提现不低于100，不超过50000，一天最多提现3次，需缴纳服务费3%");
            textCurrentMoney.setText(application.getIntence(instance).getAccountMoney());
        }else {
            textDepositpro.setText("单次提现不低于100，不超过50000，一天最多提现3次");
            textCurrentMoney.setText(application.getIntence(instance).getShmoney());

        }
        textTocashier.setText("当前余额");
    }

    /**
     * One handler for every clickable view; each case is chosen by the clicked view's id.
     */
    @OnClick({R.id.relative_blank, R.id.relative_back, R.id.relative_map, R.id.linear_bingcard, R.id.btn_topup})
    public void onClick(View view) {
        Intent it=null;
        switch (view.getId()) {
            case R.id.relative_blank:
                //选择银行卡
                it=new Intent(instance,BlankMsgActivity.class);
                startActivity(it);
                break;
            case R.id.relative_back:
                //返回
                finish();
                break;
            case R.id.relative_map:
                //明细
                it=new Intent(instance,ScoreDetailActivity.class);
                startActivity(it);
                break;
            case R.id.linear_bingcard:
                //绑定银行卡
                it=new Intent(instance,BlankAddActivity.class);
                // Started for a result so onActivityResult can reload the card; that method
                // ignores both codes, so the reload happens however the bind screen closes.
                startActivityForResult(it,0);
                break;
            case R.id.btn_topup:
                //确定

                String amount=editMoney.getText().toString();
                String safepwd=editPwd.getText().toString();
                // Only emptiness is checked; nothing else about the amount or the code is
                // validated before sending.
                if(amount.equals("")){
                    ToastUtil.show(instance,"请输入提现金额");
                }else if(safepwd.equals("")){
                    ToastUtil.show(instance,"请输入提现安全码");
                }else{
                    // Replaces the dialog field with a new one that jsonDeposit's callbacks
                    // dismiss.
                    dialog=new LoadingDialog(instance,"请稍候");
                    dialog.show();
                    jsonDeposit(amount,safepwd);
                }
                break;
        }
    }

    /**
     * 获取默认银行卡
     */
    private void jsonBlankCardMsg(){

        SharedPreferences shared=getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored, and that value still goes into the
        // request path.
        int user_id=shared.getInt("user_id",0);
        String url = "http://www.demo-app.example/appstly/index.php?s=/Home/Appdefault/yinhang_ti/uid/" + user_id + ".html";
        // A cache expiry of 0 makes each GET go to the network instead of reusing a cached reply,
        // so a freshly bound card shows up on reload.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed before parsing so the dialog closes even when the reply is rejected.
                dialog.dismiss();

                // Exactly one card shows the card row; any other count, including 0, hides it and
                // shows the bind prompt.
                if(initblankcardmsg(responseInfo.result)){
                    if(bean.getNum()==1){
                        relativeBlank.setVisibility(View.VISIBLE);
                        linearBingcard.setVisibility(View.GONE);
                        // Picks the logo by testing the bank name against string resources in
                        // order; the first match wins, and a name that matches none leaves the
                        // image unchanged.
                        if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.zhaoshang))){
                            imgBlankImg.setImageResource(R.drawable.zhaoshang);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.gongshang))){
                            imgBlankImg.setImageResource(R.drawable.gongshang);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.nongye))){
                            imgBlankImg.setImageResource(R.drawable.nongye);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.jianse))){
                            imgBlankImg.setImageResource(R.drawable.jianse);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.jianse))){
                            imgBlankImg.setImageResource(R.drawable.jianse);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.jiaotong))){
                            imgBlankImg.setImageResource(R.drawable.jiaotong);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.zhongxin))){
                            imgBlankImg.setImageResource(R.drawable.zhongxin);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.huaxia))){
                            imgBlankImg.setImageResource(R.drawable.huaxia);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.pufa))){
                            imgBlankImg.setImageResource(R.drawable.fufa);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.mingsheng))){
                            imgBlankImg.setImageResource(R.drawable.mingsheng);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.xingye))){
                            imgBlankImg.setImageResource(R.drawable.xingye);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.guangda))){
                            imgBlankImg.setImageResource(R.drawable.guangda);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.china))){
                            imgBlankImg.setImageResource(R.drawable.china);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.youzheng))){
                            imgBlankImg.setImageResource(R.drawable.youzheng);
                        }else if(bean.getKa().getYinhang().equals(DepositActivity.this.getResources().getText(R.string.pingan))){
                            imgBlankImg.setImageResource(R.drawable.pingan);
                        }

                        textBlankName.setText(bean.getKa().getYinhang());
                        // Shows the card's tail number after a fixed prefix.
                        textNum.setText("尾号"+bean.getKa().getKnum());
                    }else{
                        relativeBlank.setVisibility(View.GONE);
                        linearBingcard.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag",""+e);
                // Network failures are passed to ConfigErrorInfo for the user-facing message.
                ConfigErrorInfo.getError(DepositActivity.this, e);
            }
        });
    }
    /**
     * 处理请求的数据
     * @param obj
     */
    private boolean initblankcardmsg(String obj){

        try {
            if(obj!=null){
                try {
                    JSONObject jsonObject=new JSONObject(obj);
                    int statues=jsonObject.getInt("error");
                    String msg=jsonObject.getString("message");
                    String content=jsonObject.getString("content");

                    if(statues==1){
                        bean=blankCardDao.mapperJson(content);
                        return true;
                    }else if(statues==0){
                        Log.e("tag","请求失败");
                        ToastUtil.show(DepositActivity.this,msg);
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 提现
     */
    private void jsonDeposit(String money,String safepwd){


        SharedPreferences shared=getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id=shared.getInt("user_id",0);
        String url="";
        if(iscash.equals("true")){
            // The fee path ends right after the password segment; the other path adds a type
            // segment of 1.
            url="http://www.demo-app.example/appstly/index.php?s=/Home/Kq/tixian/uid/" + user_id + "/jine/"+Uri.encode(money)+"/pwd/"+Uri.encode(safepwd)+".html";
        }else {
            url="http://www.demo-app.example/appstly/index.php?s=/Home/Kq/tixian/uid/" + user_id + "/jine/"+Uri.encode(money)+"/pwd/"+Uri.encode(safepwd)+"/type/1.html";
        }

        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                initjson(responseInfo.result);
            }
            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag",""+e);
                ConfigErrorInfo.getError(DepositActivity.this, e);
            }
        });
    }

    /**
     * 处理请求的数据
     * @param obj
     */
    private boolean initjson(String obj){

        try {
            if(obj!=null){
                try {
                    JSONObject jsonObject=new JSONObject(obj);
                    int statues=jsonObject.getInt("status");
                    String msg=jsonObject.getString("info");


                    if(statues==1){
                        finish();
                        ToastUtil.show(DepositActivity.this,msg);
                    }else if(statues==0){
                        Log.e("tag","请求失败");
                        ToastUtil.show(DepositActivity.this,msg);
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Shows a new dialog for the reload, because the previous one has already been dismissed.
        dialog=new LoadingDialog(instance,"正在加载");
        dialog.show();
        jsonBlankCardMsg();
    }
    /**
     * Only ACTION_DOWN triggers the keyboard check, and the event is still dispatched normally
     * afterwards. Other actions go first to the window and then to onTouchEvent when nothing
     * consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
     * Compares the touch point with the focused EditText's rectangle in window coordinates, using
     * strict bounds. For a field at (40, 300) sized 600 by 100, a touch at (100, 350) keeps the
     * keyboard, while touches on the edge x = 40 or outside the rectangle hide it. A null focus or
     * a view that is not an EditText returns false.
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
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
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
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
