/*
 * Shows the mall page in a WebView with a title bar and a progress bar. onCreate binds the views,
 * publishes the activity through the static instance field and calls initView. initView builds the
 * page address from the stored user id, enables JavaScript and loads the page. The chrome client
 * drives the progress bar. The view client turns tel: links into a confirm dialog that starts a
 * call and loads other links in place, and the back key walks the WebView history before leaving.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.wight.AlertDialog;

/**
 * 商城
 */

public class ShoppingMallActivity extends Activity {
    private String TAG = "ShoppingMallActivity";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older instance's teardown cannot wipe a newer one; the tel: dialog is built on it.
     */
    public static Activity instance;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Bind(R.id.shopping_mall_webview)
    WebView shoppingMallWebview;
    @Bind(R.id.text_title)
    TextView textTitle;


    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means the page finished, so the bar hides. A lower value shows the bar again if
            // it was hidden and sets its level, e.g. 40 arriving after GONE makes it VISIBLE at
            // 40.
            if (newProgress == 100) {
                //加载完毕进度条消失
                myProgressBar.setVisibility(View.GONE);
            } else {
                //更新进度
                if (View.VISIBLE != myProgressBar.getVisibility()) {
                    myProgressBar.setVisibility(View.VISIBLE);
                }
                myProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_mall);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        textTitle.setText("商城");
        SharedPreferences pref = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // Falls back to 0 when no user id has been saved, so the address then carries Id=0.
        final int accountId = pref.getInt("user_id", 0);
        String mallurl = "http://mall.example/mobile/users/logincenter.html?Id=" + accountId + "&url=http://mall.example/mobile/";

        WebSettings settings = shoppingMallWebview.getSettings();
        settings.setJavaScriptEnabled(true);    //支持js功能
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        shoppingMallWebview.setWebChromeClient(webChromeClient);  //进度条
        shoppingMallWebview.loadUrl(mallurl);    // 加载电商地址

        shoppingMallWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Takes the text after the first colon, e.g. tel:12345 gives 12345 for the dialog
                // message; for other links the value goes unused.
                String telphone = url.substring(url.indexOf(":") + 1, url.length());
                if (url.startsWith("tel:")) {
                    new AlertDialog(instance).builder()
                            .setTitle("提示")
                            .setMsg(telphone)
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(
                                            Intent.ACTION_CALL, Uri.parse(url));
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this method handled the link, which is why the
                // non-tel branch loads it into the same view itself.
                return true;
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only steps through page history while there is some; otherwise default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && shoppingMallWebview.canGoBack()) {
            shoppingMallWebview.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
