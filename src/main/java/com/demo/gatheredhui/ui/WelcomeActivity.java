/*
 * Shows a splash screen for three seconds and then opens login or the main screen, depending on
 * whether a user_id is stored. On API 23 and later it asks for fine location at start and shows a
 * toast if the request is refused. The delayed navigation is posted on a Handler owned by the
 * activity, and onDestroy removes it so a screen closed early does not launch the next one. json
 * fetches startup images, initjson parses them into welcomeEntity, and the success path fills the
 * gallery and rebuilds the indicator dots.
 */
package com.demo.gatheredhui.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.GallerywelcomeAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.WelcomeDao;
import com.demo.gatheredhui.entity.WelcomeEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomeActivity extends Activity {

    /**
     * Set in onCreate; onDestroy clears it only if it still refers to this screen, so a newer
     * instance's reference is kept.
     */
    public static Activity instance = null;
    @Bind(R.id.wecome_gallery)
    CustomGallery wecomeGallery;
    @Bind(R.id.ll_focus_indicator_container)
    LinearLayout llFocusIndicatorContainer;
    @Bind(R.id.welcome_linear)
    RelativeLayout welcomeLinear;
    private WelcomeEntity welcomeEntity;
    private WelcomeDao welcomeDao;
    private List<WelcomeEntity.ContentBean> imglist;
    private GallerywelcomeAdapter adapter;

    private LoadingDialog dialog;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // SDK above 22 means API 23 or later, where location must be granted at runtime.
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is matched in onRequestPermissionsResult. The request does not
                // wait for an answer, so the navigation below is scheduled either way.
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
        ButterKnife.bind(this);
        instance = this;
        welcomeDao = new WelcomeDao();
        imglist = new ArrayList<>();

        // After 3000 ms the next screen is chosen: a user_id of 0, also the default when none is
        // stored, opens LoginActivity, and any other value opens MainActivity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent ii = new Intent();
                SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
                String username = MyPreferences.getString("username", "");
                int user_id = MyPreferences.getInt("user_id", 0);
                if (user_id == 0) {
                    ii.setClass(WelcomeActivity.this, LoginActivity.class);
                } else {
                    ii.setClass(WelcomeActivity.this, MainActivity.class);
                }
                startActivity(ii);
                // finish takes the splash off the back stack, so Back from the next screen does
                // not return here; the slide animation is applied right after it.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, which cancels the navigation if the screen
        // is destroyed first, for example by Back within the three seconds.
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result, which happens when the request is interrupted, is treated like
                // a denial and shows the toast; a grant needs no action.
                if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "请手动打开定位权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void json() {
        String url = "http://www.backend.example/appstly/index.php?s=/Home/Appdefault/qidongadv";
        // An expiry of 0 skips cached replies, so each launch fetches the list again.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                InitFocusIndicatorContainer();
                boolean tag = initjson(responseInfo.result);
                if (tag) {
                    // The gallery is filled only when parsing succeeded and the content list is
                    // non-null; the adapter then holds the new list.
                    if (welcomeEntity.getContent() != null) {
                        imglist = welcomeEntity.getContent();
                        adapter = new GallerywelcomeAdapter(instance, imglist);
                        wecomeGallery.setAdapter(adapter);
                        wecomeGallery.setFocusable(true);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    /**
     * The "content" key is read before the code check, so it must be present in every reply, or
     * getString throws and the method returns false. For code 0 the content text, not the message,
     * is shown as a toast.
     */
    private boolean initjson(String json) {
        try {
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    String content = jsonObject.getString("content");
                    if (code == 1) {
                        welcomeEntity = welcomeDao.mapperJson(content);
                        return true;
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    // 初始化焦点图片
    private void InitFocusIndicatorContainer() {
        // Old dots are removed first so repeated calls do not pile them up, and then one
        // 18×18-pixel dot is added for each entry in imglist.
        llFocusIndicatorContainer.removeAllViews();

        for (int i = 0; i < imglist.size(); i++) {
            ImageView imageView = new ImageView(instance);
            // A dot's id equals its position, so the third image's dot gets id 2.
            imageView.setId(i);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(18, 18);
            imageView.setLayoutParams(params);
            imageView.setPadding(4, 4, 4, 4);
            imageView.setImageResource(R.drawable.select);

            llFocusIndicatorContainer.addView(imageView);
        }
    }

}
