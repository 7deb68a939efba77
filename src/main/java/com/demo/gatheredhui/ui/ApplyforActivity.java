/*
 * Shows the merchant application intro page. onCreate requests a banner image and intro text for
 * the stored user id and fills the page when the server reports success, or shows the server's
 * message otherwise. The apply button opens ApplyforReviewActivity, and any other registered click
 * closes the page. The static instance field lets other code reach the live page.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.ApplyforDao;
import com.demo.gatheredhui.entity.ApplyforEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 商家入驻：入驻说明的图片和文字（shangjiasqbanner），申请进入 ApplyforReviewActivity；申请提交后由它关闭本页
 */
public class ApplyforActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy; null when no page is alive.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfor);
        instance = this;
        ((TextView) findViewById(R.id.text_title)).setText("商家入驻");
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        // 0 is used when no user id is saved.
        int userId = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.mall.example/appstly/index.php?s=/Home/Appdefault/shangjiasqbanner/uid/" + userId + ".html";
        // A cache expiry of 0 makes every open of the page fetch a fresh response.
        new HttpUtils().configCurrentHttpCacheExpiry(0).send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApplyforEntity entity = new ApplyforDao().mapperJson(responseInfo.result);
                // Success is the string "1" in error; any other value shows the server's message
                // instead.
                if ("1".equals(entity.getError())) {
                    new ImageLoaderOriginal(ApplyforActivity.this).DisplayImage(entity.getImgurl(),
                            (ImageView) findViewById(R.id.img_applyfor_banner), R.drawable.ic_empty);
                    ((TextView) findViewById(R.id.text_applyfor_content)).setText(entity.getCotent());
                } else {
                    ToastUtil.show(ApplyforActivity.this, entity.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ConfigErrorInfo.getError(ApplyforActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            startActivity(new Intent(this, ApplyforReviewActivity.class));
        } else {
            // Only the back area besides the apply button has this listener, so this closes the
            // page.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The check keeps the reference to a newer page when an older one is destroyed after the
        // newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
