/*
 * Handles phone and password login. onClick checks that both trimmed fields are non-empty, shows a
 * loading dialog and calls jsonLogin. jsonLogin POSTs the credentials and, on success, saves the
 * user's id, grade, names and phone to shared preferences, then opens MainActivity and finishes.
 * The relative_map view opens RegistorActivity. The dialog field is shared between onClick and the
 * callbacks, which dismiss it on every outcome.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 用户登录界面
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    public static Activity instance = null;
    private EditText editPhone;
    private EditText editPwd;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        ((TextView) findViewById(R.id.text_title)).setText(getResources().getText(R.string.login));
        // INVISIBLE hides the back button while keeping its space in the title bar.
        findViewById(R.id.relative_back).setVisibility(View.INVISIBLE);
        TextView textTitleSave = (TextView) findViewById(R.id.text_title_save);
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText(getResources().getText(R.string.registor));
        editPhone = (EditText) findViewById(R.id.edit_login_phone);
        editPwd = (EditText) findViewById(R.id.edit_login_pwd);
        findViewById(R.id.relative_map).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_map://注册
                startActivity(new Intent(instance, RegistorActivity.class));
                break;
            case R.id.btn_login://登录
                String phone = editPhone.getText().toString().trim();
                String password = editPwd.getText().toString().trim();
                // Input is trimmed first, so whitespace alone counts as empty.
                if (phone.equals("")) {
                    ToastUtil.show(instance, "手机号不能为空!");
                } else if (password.equals("")) {
                    ToastUtil.show(instance, "密码不能为空!");
                } else {
                    // Shown before the request starts; jsonLogin's callbacks dismiss it.
                    dialog = new LoadingDialog(instance, "正在登录");
                    dialog.show();
                    jsonLogin(phone, password);
                }
                break;
        }
    }

    //登录接口调用
    private void jsonLogin(String phone, String password) {
        String url = "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/login.html";
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", password);
        // A cache expiry of 0 means every attempt reaches the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // "1" means success; any other value shows message as a toast.
                    String code = jsonObject.getString("error");
                    String msg = jsonObject.getString("message");
                    if (code.equals("1")) {
                        JSONObject user = jsonObject.getJSONObject("content");
                        SharedPreferences.Editor editor = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).edit();
                        // id is required, so a response without it throws and shows the failure
                        // toast; the other fields use opt getters and fall back to 0 or an empty
                        // string.
                        editor.putInt("user_id", user.getInt("id"));
                        editor.putInt("grade", user.optInt("grade"));
                        // Both username and nickname are filled from nickname.
                        editor.putString("username", user.optString("nickname"));
                        editor.putString("account", user.optString("phone"));
                        editor.putString("nickname", user.optString("nickname"));
                        // commit writes synchronously, so the saved values are on disk before the
                        // next screen starts.
                        editor.commit();
                        startActivity(new Intent(instance, MainActivity.class));
                        // Finishing takes the login page off the back stack.
                        finish();
                    } else {
                        ToastUtil.show(instance, msg);
                    }
                } catch (Exception e) {
                    // Any parse error, such as a missing error or message key, shows a generic
                    // retry message.
                    e.printStackTrace();
                    ToastUtil.show(instance, "登录失败,请稍后重试!");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
