/*
 * Shows a web page inside the app under a title chosen from the launching intent, with a progress
 * bar that follows page loading. onCreate binds the views, records itself in the static instance
 * field and calls initView, which reads the name and abouturl extras, sets up the web view and
 * starts the load; the back area finishes the activity.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;

/**
 * 关于
 */
public class AboutActivity extends Activity {
    public static Activity instance = null;
    private String TAG = "AboutActivity";
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.web_news_content)
    WebView webNewsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points here keeps a newer AboutActivity, which has
        // already replaced it, registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        String names = getIntent().getStringExtra("name");
        String aburl = getIntent().getStringExtra("abouturl");
        // The name extra must be present because equals is called on it; any value other than the
        // two checked falls through to the about title.
        if (names.equals("infomation")){
            textTitle.setText("资讯详情");
        }else if (names.equals("jiangli")){
            textTitle.setText("奖励");
        }else {
            textTitle.setText("关于");
        }
        webNewsContent.getSettings().setJavaScriptEnabled(true);
        webNewsContent.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Example: at 40 the bar is made visible if it was hidden and shows 40; at 100 it
                // is hidden until a later load reports lower progress.
                if (progress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        webNewsContent.loadUrl(aburl);
        //通过webview响应链接的选择
        webNewsContent.setWebViewClient(new WebViewClient() {
            // Loading the url here and returning true keeps followed links inside this web view.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }
}
