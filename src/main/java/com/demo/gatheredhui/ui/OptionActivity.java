/*
 * Feedback form. Submit trims the title and content, rejects either if empty with a toast, then
 * shows a loading dialog. It sends both values with the stored user id as encoded path segments in
 * a GET request. A response with code 1 toasts the server message and closes the screen; code 0
 * toasts it and leaves the form filled for another try. The static instance follows the same
 * set-in-onCreate, clear-if-still-this pattern as the other screens.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * 意见反馈
 */

public class OptionActivity extends Activity {

    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_option_content)
    EditText editOptionContent;
    @Bind(R.id.edit_option_title)
    EditText editOptionTitle;
    private String TAG = "OptionActivity";
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        textTitle.setText("意见反馈");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when no newer OptionActivity has already taken the static slot.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.relative_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_commit:
                // Trimming makes whitespace-only input count as empty.
                String title = editOptionTitle.getText().toString().trim();
                String count = editOptionContent.getText().toString().trim();
                // The title is checked before the content, so each click shows at most one
                // validation toast.
                if (title.equals("")) {
                    ToastUtil.show(instance, "请输入意见标题");
                } else if (count.equals("")) {
                    ToastUtil.show(instance, "请输入反馈内容");
                } else {
                    // A new dialog is created for each submission and kept in the field so the
                    // request callbacks can dismiss it.
                    dialog = new LoadingDialog(instance, "正在提交");
                    dialog.show();
                    jsonfeedback(title, count);
                }
                break;
        }
    }

    private void jsonfeedback(String title, String content) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // Defaults to 0 when no user id has been stored.
        int user_id = preferences.getInt("user_id", 0);
        // Uri.encode percent-encodes the user text so that spaces or slashes cannot split the
        // path; for example, "a b/c" becomes a%20b%2Fc.
        String url = "http://www.app.example/appstly/index.php?s=/Home/Appdefault/feedback/uid/"
                + user_id + "/typename/" + Uri.encode(title) + "/content/" + Uri.encode(content) +
                ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                try {
                    if (responseInfo.result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            int code = jsonObject.getInt("error");
                            String msg = jsonObject.getString("message");
                            // The content value is not used, but reading it requires the key; if
                            // it is missing, getString throws and the response is dropped with no
                            // toast.
                            jsonObject.getString("content");
                            if (code == 1) {
                                ToastUtil.show(OptionActivity.this, msg);
                                // The screen closes only on code 1, after the server's message has
                                // been shown.
                                finish();
                            } else if (code == 0) {
                                Log.e("tag", "请求失败");
                                ToastUtil.show(OptionActivity.this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure the dialog closes and the form keeps its text, so the user
                // can submit again.
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(OptionActivity.this, e);
            }
        });
    }
}
