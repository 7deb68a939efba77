/*
 * Displays a web page whose address comes from the "url" intent extra, under a title chosen by the
 * "type" extra. A progress bar tracks page loading, and links open inside the same WebView. tel:
 * links ask for confirmation before opening the dialer. The back key first steps back through the
 * WebView's history and closes the screen only when there is none.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.AlertDialog;

public class IndexDetailActivity extends Activity {

    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.shopping_mall_webview)
    WebView shoppingMallWebview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.linear_title)
    LinearLayout linearTitle;

    private String TAG = "IndexDetailActivity";
    private String url;
    private String type;
    /**
     * Set in onCreate, and cleared in onDestroy only while it still refers to this instance.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        ButterKnife.bind(this);
        instance = this;
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        linearTitle.setVisibility(View.VISIBLE);
        // type must be present, because equals is called on it. Any value other than "vip" or
        // "recommend" gets the default title.
        if (type.equals("vip")) {
            textTitle.setText("会员权益");
        } else if (type.equals("recommend")) {
            textTitle.setText("示例大系统");
        } else {
            textTitle.setText("商城");
        }
        shoppingMallWebview.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
        shoppingMallWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below 100 it is made visible only if it was INVISIBLE,
                // so a bar set to GONE by an earlier finished load stays hidden while its progress
                // is still updated.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        shoppingMallWebview.loadUrl(url);//加载需要显示的网页
        //重写WebViewClient中的shouldOverrideUrlLoading方法，在当前WebView中打开链接，tel:链接弹框确认后拨号
        shoppingMallWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 实现拨号功能
                String newStr = url.substring(url.indexOf(":") + 1, url.length());
                // For "tel:12345", newStr is "12345". Confirming rebuilds a tel: URI, and
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
                if (url.startsWith("tel:")) {
                    new AlertDialog(IndexDetailActivity.this).builder().setTitle("提示").setMsg(newStr).setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + newStr));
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
                // Returning true marks every URL as handled here, so the WebView never passes the
                // link to another app.
                return true;
            }

        });

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page and the key is consumed.
        // Otherwise default handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && shoppingMallWebview.canGoBack()) { //表示按返回键
            shoppingMallWebview.goBack(); //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }
}
