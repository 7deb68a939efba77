/*
 * Shows the signed-in user's saved bank card. onCreate shows a loading dialog and sends one GET
 * request carrying the stored user id. The success callback parses the reply through
 * initblankcardmsg into contentBean, then copies the first card's yinhang, knum, kname and
 * username values into the four text views. The dialog is dismissed in both callbacks, and the DAO
 * must exist before the request goes out because parsing uses it.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BlankMsgDao;
import com.demo.gatheredhui.entity.BlankMsgEntity;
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
 * 银行卡信息
 */
public class BlankMsgActivity extends Activity {

    /**
     * Most recent instance, set in onCreate and used as the context for toasts and error handling.
     */
    public static Activity instance = null;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_blank)
    TextView textBlank;
    @Bind(R.id.edit_blank_num)
    TextView editBlankNum;
    @Bind(R.id.edit_blank_nickname)
    TextView editBlankNickname;
    @Bind(R.id.edit_blank_phone)
    TextView editBlankPhone;

    private String TAG = "BlankMsgActivity";

    private LoadingDialog dialog;

    /**
     * Holds the parsed reply; stays null until a response with error 1 has been mapped.
     */
    private BlankMsgEntity contentBean;

    private BlankMsgDao blankMsgDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_msg);
        ButterKnife.bind(this);
        instance = this;
        // Created before jsoncardmsg runs because the response parser calls it.
        blankMsgDao = new BlankMsgDao();
        initView();
        dialog= new LoadingDialog(instance,"正在加载");
        dialog.show();
        jsoncardmsg();
    }

    private void initView() {
        textTitle.setText("银行卡信息");
    }

    @OnClick({R.id.relative_back, R.id.button_blank_add})
    public void onClick(View view) {
        // Only the back row has a case; any other id passes through the switch without effect.
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
        }
    }

    /**
     * 获取银行卡信息
     */
    private void jsoncardmsg() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        // Uses 0 when no user id is stored.
        int user_id=preferences.getInt("user_id",0);
        String url = "http://www.appserver.example/appstly/index.php?s=/Home/Appdefault/banklist/uid/"+user_id+".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (initblankcardmsg(responseInfo.result)) {
                    if (contentBean != null) {
                        // Only the first card in the content list is shown, even when more are
                        // returned.
                        textBlank.setText(contentBean.getContent().get(0).getYinhang());
                        editBlankNum.setText(contentBean.getContent().get(0).getKnum());
                        editBlankNickname.setText(contentBean.getContent().get(0).getKname());
                        editBlankPhone.setText(contentBean.getContent().get(0).getUsername());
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
     * 解析银行卡信息
     */
    private boolean initblankcardmsg(String json) {
        // Returns true only when the reply parses, its error flag is 1 and the content string
        // maps. Error 0 shows the server's message field rather than content. Any exception yields
        // false, so the views stay unchanged.
        try {
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int error = jsonObject.getInt("error");
                    String message = jsonObject.getString("message");
                    String cotent = jsonObject.getString("content");
                    if (error == 1) {
                        contentBean = blankMsgDao.mapperJson(cotent);
                        return true;
                    } else if(error == 0){
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, message);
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


}
