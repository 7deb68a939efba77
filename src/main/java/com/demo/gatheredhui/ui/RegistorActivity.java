/*
 * Drives the sign-up screen: it collects the account, password, recommendation code, phone and SMS
 * code, requests an SMS code, and submits the registration as a GET request. onClick dispatches
 * each tapped view by id. The get-code branch starts a 60 s countdown on the button and calls
 * jsonGetCode, whose success callback stores the server's code in a field. The commit branch later
 * compares the typed code with that stored value and checks the agreement counter num. It then
 * shows a loading dialog and calls jsonRegister, whose callbacks dismiss that dialog.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.util.TimerCountUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户注册界面
 *
 */

public class RegistorActivity extends Activity {
    private String TAG="RegistorActivity";
    /**
     * Set in onCreate and used as the Context for toasts, intents and the HTTP callbacks.
     */
    private Activity instance;

    @Bind(R.id.text_title)            //标题
    TextView textTitle;
    @Bind(R.id.text_title_save)      //标题栏右侧的登录入口
    TextView textTitleSave;
    @Bind(R.id.edit_registor_account)      //账号
    EditText editRegistorAccount;
    @Bind(R.id.edit_registor_pwd)       //登录密码
    EditText editRegistorPwd;
    @Bind(R.id.edit_registor_tj)        //推荐码
    EditText editRegistorTj;
    @Bind(R.id.et_registor_phone)      //手机号
    EditText etRegistorPhone;
    @Bind(R.id.et_registor_code)       //验证码
    EditText etRegistorCode;
    @Bind(R.id.btn_get_code)      //获取验证码
    Button btnGetCode;
    @Bind(R.id.img_isagree) //是否同意协议
    ImageView imgIsagree;

    /**
     * Null until a get-code reply with error "1" stores the server's code; the commit branch
     * compares the typed code against it.
     */
    private String code;
    private InputMethodManager imm;//输入法的控制
    /**
     * Created only in the commit branch just before jsonRegister, whose two callbacks dismiss it,
     * so jsonRegister must not run without it.
     */
    private LoadingDialog dialog;
    /**
     * Counts taps on the agree image, and only parity matters: even means agreed, odd means not.
     * Starting at 0 makes agreement the default.
     */
    private int num=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registor);
        // Binding must follow setContentView so the views exist, and initView relies on the bound
        // fields.
        ButterKnife.bind(this);
        instance=this;
        initView();
    }

    //初始化界面
    private void initView() {
        // Kept for onTouchEvent, which uses it to hide the soft keyboard.
        imm=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        textTitle.setText(instance.getResources().getText(R.string.registor));
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText(instance.getResources().getText(R.string.login));
    }

    /**
     * These ids match the listeners set up in the ViewBinder, and each case below handles one of
     * them.
     */
    @OnClick({R.id.img_isagree,R.id.textview_service,R.id.relative_map,R.id.btn_get_code, R.id.btn_commit,R.id.relative_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_map://登录
                Intent intent=new Intent(instance,LoginActivity.class);
                startActivity(intent);
                finish();
                // An existing LoginActivity is finished too, so the new login screen does not sit
                // above an older one.
                if(LoginActivity.instance!=null){
                    LoginActivity.instance.finish();
                }
                break;
            case R.id.btn_get_code:
                String telphone = etRegistorPhone.getText().toString().trim();
                // Only a trimmed value of exactly 11 characters passes; no digit check is made.
                if(telphone.equals("")||telphone==null){
                    ToastUtil.show(instance,"请输入手机号");
                }else if(telphone.length()!=11){
                    ToastUtil.show(instance,"请重新输入手机号");
                }else{
                    // The countdown runs 60000 ms in 1000 ms ticks on btnGetCode and starts before
                    // the request is sent, so it runs whatever the reply.
                    TimerCountUtil timerCountUtil = new TimerCountUtil(instance, 60 * 1000, 1000, btnGetCode);
                    timerCountUtil.start();
                    jsonGetCode(telphone);
                }
                break;
            case R.id.btn_commit://注册按钮
                String account=editRegistorAccount.getText().toString().trim();//用户的账号
                String password=editRegistorPwd.getText().toString().trim();//登录密码
                String phone=etRegistorPhone.getText().toString().trim();//手机号
                String tjcode=editRegistorTj.getText().toString().trim();//推荐码
                // Unlike the other inputs this one is not trimmed, so a trailing space makes the
                // code comparison fail.
                String codet=etRegistorCode.getText().toString();

                // Checks run in this order and stop at the first failure, so one toast shows. For
                // example, an empty account with a 3-character password reports only the empty
                // account.
                if(account.equals("")){
                    ToastUtil.show(instance,"账户不能为空!");
                }else if(password.equals("")){
                    ToastUtil.show(instance,"密码不能为空!");
                }else if(phone.equals("")){
                    ToastUtil.show(instance,"手机号不能为空!");
                }else if(password.length()<6){
                    ToastUtil.show(instance,"请输入6位以上的密码");
                }else if(!codet.equals(code)){
                    ToastUtil.show(instance,"验证码输入错误");
                }else if(num%2!=0){
                    ToastUtil.show(instance,"未同意用户协议");
                }else{
                    dialog=new LoadingDialog(instance,"正在注册");
                    dialog.show();
                    //提交注册
                    jsonRegister(phone,account,password,tjcode);
                }
                break;
            case R.id.relative_back://返回按钮
                finish();
                break;
            case R.id.img_isagree://是否同意
                // Example: taps 1, 2, 3 give num 1, 2, 3, so the image shows not agreed, agreed,
                // not agreed.
                num++;
                if(num%2==0){
                    imgIsagree.setImageResource(R.drawable.user_agree);
                }else{
                    imgIsagree.setImageResource(R.drawable.user);
                }
                break;
            case R.id.textview_service://网站服务协议
                Intent intentagree=new Intent(instance,RegistrationActivity.class);
                startActivity(intentagree);
                break;
        }
    }

    //获取验证码
    private void jsonGetCode(String phone) {
        // The phone number becomes a path segment of the request URL.
        String url= "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/getmsgcode/phone/"+phone+".html";

        // Cache expiry 0 makes each request reach the server instead of reusing a cached reply.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    //解析数据
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // optString does not throw on a missing key, so a reply without "error"
                    // matches none of the codes and falls to the last branch.
                    String error = jsonObject.optString("error");
                    String msg=jsonObject.optString("message");
                    if(error.equals("0")){
                        ToastUtil.show(instance,"发送失败！");
                    }else if (error.equals("1")){
                        // Storing the code here is what later lets the commit branch accept the
                        // typed code.
                        code = jsonObject.optString("code");
                        ToastUtil.show(instance,"发送成功！");
                    }else if(error.equals("2")){
                        ToastUtil.show(instance,"该号码已被注册！");
                    }else{
                        ToastUtil.show(instance,msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(instance,"发送失败！");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("tag", e + "");
                // Network failures only log and pass the exception to ConfigErrorInfo; code keeps
                // its previous value.
                ConfigErrorInfo.getError(instance,e);
            }
        });
    }
    //注册接口调用
    private void jsonRegister(String phone,String account,String password,String tjcode) {
        // Each value is URL-encoded before it becomes a path segment, so a space or slash in the
        // input cannot split the path; for example "a b" becomes "a+b".
        String url="http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/register/phone/" + encodeParam(phone) + "/nickname/" + encodeParam(account) + "/password/" + encodeParam(password) + "/tgcode/" + encodeParam(tjcode) + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);

        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed first, so the dialog closes whatever the reply contains.
                dialog.dismiss();
                // A null body dismisses the dialog and shows nothing else.
                if(responseInfo.result!=null){
                    try{
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        // getString throws on a missing key, and the catch below turns that into
                        // the failure toast. This local code shadows the field.
                        String code=jsonObject.getString("error");
                        String errormsg=jsonObject.getString("message");
                        // Only error "1" closes the screen; in every case the server's message is
                        // shown.
                        if(code.equals("1")){
                            ToastUtil.show(instance,errormsg);
                            finish();
                        }else{
                            ToastUtil.show(instance,errormsg);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        ToastUtil.show(instance,"注册失败！");
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(instance,e);
            }
        });

    }

    //对拼接到请求地址中的用户输入进行编码
    private static String encodeParam(String value) {
        try {
            // The Java platform always supports UTF-8, so the fallback that returns the raw value
            // is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    //按下屏幕时隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionDown = MotionEvent.ACTION_DOWN;
        // Activity.onTouchEvent receives only touches that no child view consumed, so only
        // ACTION_DOWN on such areas hides the keyboard.
        if (event.getAction() == actionDown) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event still goes to the default handling afterwards.
        return super.onTouchEvent(event);
    }
}
