/*
 * Settings page with two actions: opening the feedback page, and logging out. Logging out wipes
 * the saved login, opens the login page and then closes both the main page and this one.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;

/**
 * 设置：意见反馈、退出登录
 */
public class SettingActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.text_title)).setText(getResources().getText(R.string.mine_set));
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.text_setting_option).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.text_setting_option://意见反馈
                startActivity(new Intent(this, OptionActivity.class));
                break;
            case R.id.btn_logout://清除保存的登录，回到登录页
                // Only user_id and password are removed, so other saved preferences survive
                // logout; commit writes synchronously, so the login page started next already sees
                // them gone.
                getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).edit()
                        .remove("user_id").remove("password").commit();
                startActivity(new Intent(this, LoginActivity.class));
                // MainActivity.instance may be null, so it is checked before finishing; finishing
                // it keeps the main page from reappearing behind the login page.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                finish();
                break;
        }
    }
}
