/*
 * Loads the user's promotion details from the server when the screen opens and shows them: images,
 * mentor name, referrer id and a promotion link. onCreate shows a loading dialog and starts a GET
 * request. On success, initjson parses the reply into entity through PopularizeDao, and the
 * callback then fills the views and shareUrl. The buttons copy the link, open the detail screen,
 * share the link or close the screen. The static instance holds the live activity and is cleared
 * in onDestroy.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.PopularizeDao;
import com.demo.gatheredhui.entity.PopularizeEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.ShareSDKUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * 我的推广
 */

public class PopularizeActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_tgcode)
    ImageView imgTgcode;
    @Bind(R.id.text_tuijian)
    TextView textTuijian;
    @Bind(R.id.edit_tgurl)
    EditText editTgurl;
    @Bind(R.id.address_add)
    ImageView addressAdd;
    @Bind(R.id.img_cyinfo)
    ImageView imgCyinfo;
    @Bind(R.id.text_cyname)
    TextView textCyname;
    @Bind(R.id.poplarize_adv)
    ImageView poplarizeAdv;
    @Bind(R.id.btn_tgmanger)
    Button btnTgmanger;
    /**
     * onDestroy clears this only if it still points at this activity, so a newer instance keeps
     * its reference.
     */
    public static Activity instance;
    private LoadingDialog dialog;
    private String TAG = "PopularizeActivity";
    private PopularizeDao popularizeDao;
    private PopularizeEntity.ContentBean entity;
    /**
     * Set from the entity's extendurl, and only after a successful load.
     */
    private String shareUrl;    //分享链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popularize);
        ButterKnife.bind(this);
        instance = this;
        popularizeDao = new PopularizeDao();
        initView();
        // The dialog must exist before jsonpopularize runs, because both of its callbacks dismiss
        // it.
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        jsonpopularize();
    }

    private void initView() {
        textTitle.setText("我的推广");
        addressAdd.setVisibility(View.VISIBLE);
        addressAdd.setImageResource(R.drawable.share);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance that has already replaced this one from being cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.relative_back, R.id.btn_copy, R.id.btn_tgmanger, R.id.relative_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_copy:
                // Copies the field's current text, so any edits the user made are copied as well.
                String text = editTgurl.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(text);
                ToastUtil.show(instance, "复制成功");
                break;
            case R.id.btn_tgmanger:
                //代理管理页面
                Intent intent = new Intent(instance, PopularizeDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_map:   //点击时弹出分享到的平台
                // The same link is passed as both of the last two arguments.
                ShareSDKUtil.showShare(instance, "邀请注册", shareUrl, shareUrl);
                break;
        }
    }

    private void jsonpopularize() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);//获取uid
        // If nothing is saved, user id 0 is used. For id 42 the path ends in myextend/uid/42.html.
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://api.example/appstly/index.php?s=/Home/Appdefault/myextend/uid/" + user_id + ".html";
        //发送网络请求
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // The views are filled only when initjson returned true, which means entity has
                // just been set.
                boolean result = initjson(responseInfo.result);
                if (result) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.displayImage(entity.getImg_adv(), poplarizeAdv);
                    imageLoader.displayImage(entity.getPhpcodeimg(), imgTgcode);
                    imageLoader.displayImage(entity.getUser_img_img(), imgCyinfo);
                    textCyname.setText("创业导师：" + entity.getNickname());
                    textTuijian.setText("推荐人ID：" + entity.getTgcode());
                    editTgurl.setText(entity.getExtendurl());
                    shareUrl = entity.getExtendurl();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(PopularizeActivity.this, e);
            }
        });
    }

    /**
     * Returns true only when "error" is 1 and "content" is non-empty, after mapping content into
     * entity. An error value of 0 shows the message. Other values, empty content or a null reply
     * return false silently. Bad JSON shows a parse-failure toast. For example,
     * {"error":1,"message":"","content":"{...}"} returns true.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (error == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            entity = popularizeDao.mapperJson(data);
                            return true;
                        }
                    } else if (error == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(PopularizeActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(PopularizeActivity.this, "数据解析失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
