/*
 * Hosts five tabs in a TabHost, each launching its own activity by intent, and opens on the first
 * one, the home tab. The static instance points at the live activity and is cleared on destroy.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.demo.gatheredhui.R;

/**
 * 主界面：底部标签切换首页、商家、致富、商城、我的
 */
public class MainActivity extends TabActivity {

    public static Activity instance = null;
    private TabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        tabHost = getTabHost();
        addTab("home", "首页", IndexNewActivity.class);
        addTab("business", "商家", BusinessActivity.class);
        addTab("rich", "致富", RichActivity.class);
        addTab("mall", "商城", ShoppingMallActivity.class);
        addTab("mine", "我的", MineActivity.class);
        tabHost.setCurrentTab(0);
    }

    /**
     * Tabs appear in call order, each with its tag, label and an intent for the given activity
     * class.
     */
    private void addTab(String tag, String label, Class<?> cls) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(label).setContent(new Intent(this, cls)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
