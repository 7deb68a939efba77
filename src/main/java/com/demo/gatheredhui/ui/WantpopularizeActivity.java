/*
 * Form for recommending an agent: the user enters a name and phone, picks an area through
 * AreaChooseActivity, and submits everything in one GET request. The area comes back in
 * onActivityResult and is kept in province, city and town until submission. The server reply is
 * always shown as a toast, and the page closes only when the reply reports success.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 我要推荐代理商：填被推荐人的姓名、手机号和代理区域，提交给后台审核
 */
public class WantpopularizeActivity extends Activity implements View.OnClickListener {

    public static Activity instance = null;
    private EditText editName, editPhone;
    private TextView textArea;
    private LoadingDialog dialog;
    /**
     * These start as empty strings, so the request URL still has all three area segments when no
     * area was picked.
     */
    private String province = "", city = "", town = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wantpopularize);
        instance = this;
        ((TextView) findViewById(R.id.text_title)).setText("推荐代理商");
        editName = (EditText) findViewById(R.id.edit_name);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        textArea = (TextView) findViewById(R.id.text_area);
        textArea.setOnClickListener(this);
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.text_area:
                // Request code 1 is the one that onActivityResult checks for.
                startActivityForResult(new Intent(instance, AreaChooseActivity.class), 1);
                break;
            case R.id.btn_commit:
                // There is no local validation here, so empty fields are sent and left for the
                // server to judge.
                dialog = new LoadingDialog(instance, "正在提交");
                dialog.show();
                jsonCommit(editName.getText().toString().trim(), editPhone.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the area picker gives a result code other than RESULT_OK and leaves the
        // previous area untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            province = data.getStringExtra("pro");
            city = data.getStringExtra("city");
            town = data.getStringExtra("town");
            // The town part is dropped when it is empty: province P, city C and no town display as
            // P-C, and with town T they display as P-C-T.
            textArea.setText(province + "-" + city + (town.equals("") ? "" : "-" + town));
        }
    }

    private void jsonCommit(String name, String phone) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // The name is percent-encoded with Uri.encode before going into the path, and the user id
        // is 0 when none is saved.
        String url = "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/tuijiandaili/uid/"
                + preferences.getInt("user_id", 0) + "/name/" + Uri.encode(name) + "/phone/" + phone
                + "/province/" + province + "/city/" + city + "/town/" + town + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // The message is shown whatever the outcome; an error value of 1 is the
                    // success case and closes the form.
                    ToastUtil.show(instance, jsonObject.getString("message"));
                    if (jsonObject.getInt("error") == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    // Unparseable replies end here, so the user still gets a failure toast after
                    // the dialog has been dismissed.
                    e.printStackTrace();
                    ToastUtil.show(instance, "提交失败，请稍后重试");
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
