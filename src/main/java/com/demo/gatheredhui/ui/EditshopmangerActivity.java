/*
 * Screen for adding a new goods category or editing an existing one, chosen by the "isedit" extra.
 * initView reads the extras and fills in the title, the inputs and the button label. A tap on the
 * submit button checks the inputs, shows a loading dialog and posts them through jsongoodsmanger,
 * whose callback dismisses the dialog and hands the reply to initjson. The mode string, the edited
 * category's id and the dialog are kept in fields because the network callback reads them after
 * onClick has returned.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 类描述：编辑分类
 */
public class EditshopmangerActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_categoryname)
    EditText textCategoryname;
    @Bind(R.id.text_categorynumname)
    EditText textCategorynumname;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.btn_editordermanger)
    Button btnEditordermanger;

    /**
     * Held so the anonymous listeners and callbacks can pass this activity as a Context.
     */
    private Activity instance;
    private LoadingDialog dialog;
    private String isedit;
    private String goodsid;
    private String categoryname;
    private String categorysort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editshopmanger);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        isedit = getIntent().getStringExtra("isedit");
        // Only the exact string "true" selects edit mode, and any other value falls to add mode.
        // In edit mode the stored id is sent with the request later, and the current name and sort
        // are shown so they can be changed.
        if (isedit.equals("true")) {
            textTitle.setText("编辑商品分类");
            goodsid = getIntent().getStringExtra("goodsid");
            categoryname = getIntent().getStringExtra("categoryname");
            categorysort = getIntent().getStringExtra("categorysort");
            textCategoryname.setText(categoryname);
            textCategorynumname.setText(categorysort);
            btnEditordermanger.setText("确认修改");
        } else {
            textTitle.setText("添加商品分类");
            btnEditordermanger.setText("确认添加");
        }
    }


    /**
     * 返回与提交
     */
    @OnClick({R.id.relative_back,
            R.id.btn_editordermanger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_editordermanger:
                // Both inputs are trimmed, so a name made only of spaces counts as empty and is
                // rejected below.
                String goodsname = textCategoryname.getText().toString().trim();
                String goodsort = textCategorynumname.getText().toString().trim();
                if (TextUtils.isEmpty(goodsname)) {
                    ToastUtil.show(instance, "请输入分类名称");
                } else {
                    // 未填写排序时使用默认值
                    if (TextUtils.isEmpty(goodsort)) {
                        // For example, name "Drinks" with an empty sort field posts name=Drinks
                        // and sort=255.
                        goodsort = "255";
                    }
                    // Kept in a field because the network callback dismisses it on both success
                    // and failure.
                    dialog = new LoadingDialog(instance, "正在提交");
                    dialog.show();
                    jsongoodsmanger(goodsname, goodsort);
                }
                break;
        }
    }


    private void jsongoodsmanger(String goodsname, String sort) {
        SharedPreferences preferences = instance.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing user id falls back to 0, which is still sent both in the path and as the uid
        // body field. For example, id 42 gives a URL ending in /uid/42.
        int user_id = preferences.getInt("user_id", 0);

        String url = "http://www.shop.example/appstly/index.php/Home/Appdiancan/fenleiadd/uid/" + user_id;

        RequestParams rp = new RequestParams();
        rp.addBodyParameter("uid", "" + user_id);
        rp.addBodyParameter("name", goodsname);
        rp.addBodyParameter("sort", sort);

        // The same endpoint handles both modes. type 2 together with the category id means update,
        // and type 1 with no id means create.
        if (isedit.equals("true")) {
            rp.addBodyParameter("type", "2");
            rp.addBodyParameter("id", goodsid);
        } else {
            rp.addBodyParameter("type", "1");
        }

        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url,
                rp,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Dismissed before parsing, so the dialog closes even if the reply cannot
                        // be read.
                        dialog.dismiss();
                        initjson(responseInfo.result);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dialog.dismiss();
                        Log.e("tag", e + "");
                        // Network errors are logged and passed to ConfigErrorInfo together with
                        // this activity, and the screen stays open.
                        ConfigErrorInfo.getError(instance, e);
                    }
                });
    }


    /**
     * 解析Json数据
     *
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // status 1 shows the server's info text and closes the screen. status 0 shows
                    // the info text but keeps the screen open. Any other status is ignored
                    // silently.
                    int code = jsonObject.getInt("status");
                    String msg = jsonObject.getString("info");
                    jsonObject.optString("data");
                    if (code == 1) {
                        ToastUtil.show(instance, msg);
                        finish();
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(instance, "请求失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always false, and the caller ignores the result.
        return false;
    }
}
