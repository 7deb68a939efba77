/*
 * In-app browser: shows the title extra in the header and loads the loadurl extra in a WebView
 * with JavaScript on, while a progress bar tracks loading and hides once progress reaches 100.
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

import com.demo.gatheredhui.R;

/**
 * 网页：打开 loadurl，标题栏显示 title；页面里的链接在本页打开
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the shopping mall layout, which supplies the progress bar, the web view and the
        // title bar ids.
        setContentView(R.layout.activity_shopping_mall);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        WebView webView = (WebView) findViewById(R.id.shopping_mall_webview);
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.relative_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar becomes visible again for any value below 100, so it returns when a
                // followed link starts loading.
                progressBar.setVisibility(progress == 100 ? View.INVISIBLE : View.VISIBLE);
                progressBar.setProgress(progress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps the link from being handed
                // to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("loadurl"));
    }
}
