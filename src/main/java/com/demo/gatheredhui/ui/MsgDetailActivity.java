/*
 * Shows one message in full. onCreate reads the "msgid" extra, shows a loading dialog and starts
 * an asynchronous GET for that message. When it succeeds, initjson unpacks the JSON envelope into
 * msgDetailEntity through MsgDetailDao. The callback then fills the headline and time views and
 * renders the HTML body in a WebView. The static instance field exposes the live activity and is
 * cleared in onDestroy only while it still points at this one.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.MsgDetailDao;
import com.demo.gatheredhui.entity.MsgDetailEntity;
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
 * 消息详情
 */

public class MsgDetailActivity extends Activity {

    private String TAG = "MsgDetailActivity";
    /**
     * Static reference to the current screen; set in onCreate, reset to null in onDestroy.
     */
    public static Activity instance;
    @Bind(R.id.text_news_title)
    TextView textNewsTitle;
    @Bind(R.id.text_news_time)
    TextView textNewsTime;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.web_news_content)
    WebView webNewsContent;
    private MsgDetailDao msgDetailDao;
    /**
     * Filled only by initjson, and read only after initjson has returned true.
     */
    private MsgDetailEntity.ContentBean msgDetailEntity;
    private LoadingDialog dialog;
    private String msgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgdetail);
        ButterKnife.bind(this);
        instance = this;
        msgDetailDao = new MsgDetailDao();
        // If the extra is absent this is null, and string concatenation writes it into the request
        // path as the text null.
        msgid = getIntent().getStringExtra("msgid");
        initView();
        // Created before json() runs because both request callbacks dismiss it.
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        json(msgid);
    }

    private void initView() {
        textTitle.setText("消息详情");
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer MsgDetailActivity may already have replaced the static reference, so it is
        // cleared only when it still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void json(String id) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored.
        int uid = preferences.getInt("user_id", 0);
        // Both ids become path segments; for example, uid 5 and id 12 end the path in
        // /uid/5/id/12.html.
        String url = "http://www.app.example/appstly/index.php?s=/Home/Appdefault/newsinfo/uid/" + uid + "/id/" + id + ".html";
        Log.e(TAG, "msgdetail:" + url);
        // A cache expiry of 0 makes every GET go to the network instead of reusing an earlier
        // response.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed first so the dialog closes whether or not the body parses.
                dialog.dismiss();
                Log.e(TAG, "msgdetail:" + responseInfo.result);
                boolean result = initjson(responseInfo.result);
                if (result) {
                    textNewsTitle.setText(msgDetailEntity.getTitle());
                    textNewsTime.setText(msgDetailEntity.getAdd_time()
                            .toString());
                    // JavaScript is switched on before the HTML loads so that any scripts in the
                    // content run.
                    webNewsContent.getSettings().setJavaScriptEnabled(true);
                    // With a null base URL, relative links in the HTML have no host to resolve
                    // against; the body is read as UTF-8 HTML.
                    webNewsContent.loadDataWithBaseURL(null, msgDetailEntity.getContent().toString(), "text/html", "utf-8", null);
                    webNewsContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                // Passes the exception to ConfigErrorInfo to report the failure; the views keep
                // their empty layout state.
                ConfigErrorInfo.getError(MsgDetailActivity.this, e);
            }
        });
    }

    /**
     * Returns true only when "error" is 1 and "content" is non-empty. For example,
     * {"error":1,"message":"ok","content":"{...}"} maps the content and returns true. Error 0
     * shows the server message as a toast and returns false. Any other code returns false
     * silently, and so does a null body.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    // "message" is required even on success; if it is missing, getString throws
                    // and the response is reported as a parse failure.
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        String data = jsonObject.getString("content");
                        // Empty content counts as no data: the method returns false without a
                        // toast, and the views stay blank.
                        if (data != null && !data.equals("")) {
                            msgDetailEntity = msgDetailDao.mapperJson(data);
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(MsgDetailActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached for malformed JSON, missing or non-numeric keys, or a mapper
                    // exception; it shows a parse-failure toast and returns false.
                    ToastUtil.show(MsgDetailActivity.this, "数据解析失败");
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
