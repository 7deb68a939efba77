/*
 * Shows the signed-in user's promotion summary. onCreate binds the views, shows a loading dialog
 * and sends a GET request carrying the user id read from shared preferences. The response callback
 * parses the reply with initjson into contentBean, then fills the name, the five counts and the
 * button label. Taps go through onClick, which opens TuiJianVipActivity for a row or uses
 * contentBean to choose the next screen. contentBean stays null until a request succeeds, and the
 * static instance serves as the Context for intents and the dialog.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.PopularDetailDao;
import com.demo.gatheredhui.entity.PoPularDetailEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class PopularizeDetailActivity extends Activity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_free)
    TextView textFree;
    @Bind(R.id.text_golden)
    TextView textGolden;
    @Bind(R.id.text_bo)
    TextView textBo;
    @Bind(R.id.text_business)
    TextView textBusiness;
    @Bind(R.id.text_remment)
    TextView textRemment;
    @Bind(R.id.text_popularize_name)
    TextView textPopularizeName;
    @Bind(R.id.btn_want_tuijian)
    Button btnWantTuijian;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
     * newer instance's reference survives an older one being destroyed.
     */
    public static Activity instance;
    private PopularDetailDao popularDetailDao;
    /**
     * Null until initjson succeeds, and overwritten on each successful parse.
     */
    private PoPularDetailEntity.ContentBean contentBean;
    private String TAG = "PopularizeDetailActivity";
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popularize_manger);
        // Must follow setContentView, because the binder finds the views by id in the inflated
        // layout.
        ButterKnife.bind(this);
        instance = this;
        popularDetailDao = new PopularDetailDao();
        initView();
        // Relies on instance being assigned two lines earlier, otherwise the dialog would get a
        // null Context.
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        // The request is asynchronous, and both the success and failure callbacks dismiss the
        // dialog shown above.
        jsonmytgmanger();
    }

    private void initView() {
        textTitle.setText("我的推广详细");
    }

    @OnClick({R.id.linear_free, R.id.linear_golden, R.id.linear_bo, R.id.linear_business, R.id.linear_remment, R.id.relative_back, R.id.text_popularize_name,R.id.btn_want_tuijian})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row opens the same TuiJianVipActivity and differs only by the "type" extra:
            // free "1", golden "2", bo "3", business "4", remment "5".
            case R.id.linear_free:
                Intent intent1 = new Intent(instance, TuiJianVipActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.linear_golden:
                Intent intent2 = new Intent(instance, TuiJianVipActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.linear_bo:
                Intent intent3 = new Intent(instance, TuiJianVipActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.linear_business:
                Intent intent4 = new Intent(instance, TuiJianVipActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.linear_remment:
                Intent intent5 = new Intent(instance, TuiJianVipActivity.class);
                intent5.putExtra("type", "5");
                startActivity(intent5);
                break;
            case R.id.relative_back:
                finish();
                break;
            case R.id.text_popularize_name:
                Intent intent = new Intent(instance,TJMsgActivity.class);
                intent.putExtra("tjmsg",contentBean);
                startActivity(intent);
                break;
            case R.id.btn_want_tuijian:
                // Before the first successful load contentBean is null, so a tap on the button
                // then does nothing.
                if (contentBean == null) break;
                // Capital "0" leads to UpdataActivity with type "2", and any other value leads to
                // WantpopularizeActivity. The label test in onSuccess uses the same condition, so
                // the button text matches where the tap goes.
                if(contentBean.getCapital().equals("0")){
                    Intent intent6 = new Intent(instance, UpdataActivity.class);
                    intent6.putExtra("type","2");
                    startActivity(intent6);
                }else{
                    Intent intent7 = new Intent(instance, WantpopularizeActivity.class);
                    startActivity(intent7);
                }
                break;
        }
    }

    private void jsonmytgmanger() {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // With no stored user_id the default 0 is used, and the request is still sent with uid 0.
        int uid = sp.getInt("user_id", 0);
        String URL = "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/myextendment/uid/" + uid + ".html";
        // A cache expiry of 0 makes each visit fetch fresh counts instead of reusing a cached GET
        // response.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, URL, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed before parsing so the dialog closes whatever the parse result is.
                dialog.dismiss();
                // initjson assigns contentBean as a side effect and returns true only after doing
                // so, which is why the lines below can read it.
                boolean isinit = initjson(responseInfo.result);
                if (isinit) {
                    textPopularizeName.setText(contentBean.getNickname());
                    // Appending "" turns each count into text, so a numeric value is not taken by
                    // setText as a string resource id.
                    textFree.setText(contentBean.getPtusernum()+"");
                    textGolden.setText(contentBean.getJkusernum()+"");
                    textBo.setText(contentBean.getZkusernum()+"");
                    textBusiness.setText(contentBean.getSjusernum()+"");
                    textRemment.setText(contentBean.getDyusernum()+"");
                    if(contentBean.getCapital().equals("0")){
                        btnWantTuijian.setText("立即升级分享会员，推荐代理");
                    }else{
                        btnWantTuijian.setText("我要推荐代理商");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(PopularizeDetailActivity.this, e);
            }
        });
    }

    /**
     * Returns true only when "error" is 1 and "content" is a non-empty string that mapperJson
     * turns into contentBean. For example, {"error":1,"message":"ok","content":""} gives false. An
     * "error" of 0 shows the server message as a toast, and any other code falls through to false.
     * A null result, malformed JSON or a missing key throws inside the inner try, is printed and
     * also ends in false.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        // getString throws when "content" is absent, so that case ends in the
                        // catch and returns false instead of reaching the empty check.
                        String content = jsonObject.getString("content");
                        if (content != null && !content.equals("")) {
                            contentBean = popularDetailDao.mapperJson(content);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(PopularizeDetailActivity.this, msg);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves instance alone if another PopularizeDetailActivity has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
