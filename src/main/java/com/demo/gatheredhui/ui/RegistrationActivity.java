/*
 * Shows the user agreement in a web view. onCreate binds the views, links a progress bar to the
 * page's load progress, then asks the server for the agreement info. When the reply has error 1,
 * the content string is parsed as a second JSON object and its newurl value is loaded. Other
 * replies and network failures only log, and bad JSON adds a toast.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册协议界面
 */

public class RegistrationActivity extends Activity {
    private String TAG="RegistrationActivity";
    private Activity instance;
    @Bind(R.id.text_title)     //标题
    TextView textTitle;
    @Bind(R.id.web_news_content)      //显示协议网页
    WebView webNewsContent;
    @Bind(R.id.myProgressBar)      //进度条
    ProgressBar myProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registoion_protrol);
        ButterKnife.bind(this);
        instance= this;
        textTitle.setText("用户协议");
        // The chrome client is set before loading starts, so the bar receives the first progress
        // callbacks.
        webNewsContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below that it is shown again if hidden and then updated;
                // for example, 40 shows the bar at 40.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //数据解析
        jsonArgeement();
    }
    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    //协议数据获取
    private void jsonArgeement() {
        String url="http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/serverinfo";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);

        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    //解析数据
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    //使用optXXX以防获取不到数据异常
                    int code = jsonObject.optInt("error");
                    jsonObject.optString("message");
                    if (code == 1) {
                        String data = jsonObject.optString("content");
                       // content holds JSON text, so it is parsed a second time; if that text is
                       // invalid, the catch below shows the parse-failure toast.
                       String url=new JSONObject(data).optString("newurl");
                        webNewsContent.loadUrl(url);
                    } else {
                        Log.e(TAG, "请求失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(instance, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the web view stays empty and the user sees only ConfigErrorInfo's
                // handling.
                ConfigErrorInfo.getError(instance,e);
                Log.e(TAG, "请求失败");
            }
        });
    }
}
