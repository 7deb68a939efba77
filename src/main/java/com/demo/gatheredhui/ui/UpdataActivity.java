/*
 * Member upgrade page. On start it asks the server for the grades the user can buy, lists them as
 * single-choice rows with prices, and shows any upgrade gifts. The type extra picks the title and
 * is sent to the server, so one page serves both upgrade kinds. The upgrade button maps the
 * checked row back to its grade and hands it to PayUtil with the chosen channel, and PayUtil
 * finishes this page once the payment is booked.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.UpdataGradeDao;
import com.demo.gatheredhui.entity.UpdataGradeEntity;
import com.demo.gatheredhui.util.PayUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员升级：type "1" 从“我的”升级会员，"2" 升级分享会员以推荐代理。
 * 后台给出可升的等级和价格，选一个，微信或银联支付；付款成功后后台改等级
 */
public class UpdataActivity extends Activity implements View.OnClickListener {

    public static Activity instance = null;
    private String type;
    private ListView listviewGrade;
    private TextView textGift;
    private RadioButton radioWechat;
    private LoadingDialog dialog;
    /**
     * Stays null until the list loads. Row positions index straight into it because the row names
     * are built in the same order.
     */
    private List<UpdataGradeEntity.ContentBean> grades;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata);
        instance = this;
        // Any type other than "2", including a missing extra, gets the ordinary upgrade title.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.text_title)).setText("2".equals(type) ? "升级分享会员" : "会员升级");
        listviewGrade = (ListView) findViewById(R.id.listview_grade);
        textGift = (TextView) findViewById(R.id.text_gift);
        radioWechat = (RadioButton) findViewById(R.id.radio_wechat);
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.btn_updata).setOnClickListener(this);
        jsonGrade();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_updata:
                int position = listviewGrade.getCheckedItemPosition();
                // Guards both a tap before loading has finished and a tap with no row checked, in
                // which case getCheckedItemPosition gives INVALID_POSITION.
                if (grades == null || position == ListView.INVALID_POSITION) {
                    ToastUtil.show(instance, "请选择升级等级！");
                } else {
                    // The grade value becomes the order path, so grade 3 gives grade/3 in the
                    // wxpay or unionpay request.
                    PayUtil.pay(instance, radioWechat.isChecked() ? PayUtil.WECHAT : PayUtil.UNIONPAY, "grade/" + grades.get(position).getGrade());
                }
                break;
        }
    }

    //可升级的等级、价格和升级赠品
    private void jsonGrade() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        String url = "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/updatagrade/uid/"
                + preferences.getInt("user_id", 0) + "/type/" + type + ".html";
        // Cache expiry 0 makes the grade list come fresh from the server each time the page opens.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog is created in onStart, before the request goes out, and both outcomes
                // below dismiss it.
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                UpdataGradeEntity entity = new UpdataGradeDao().mapperJson(responseInfo.result);
                // Success needs error equal to "1" and a non-null content list. Otherwise the
                // server message is shown and grades stays null, so the upgrade button keeps
                // refusing.
                if (!"1".equals(entity.getError()) || entity.getContent() == null) {
                    ToastUtil.show(instance, entity.getMessage());
                    return;
                }
                grades = entity.getContent();
                List<String> names = new ArrayList<String>();
                for (UpdataGradeEntity.ContentBean grade : grades) {
                    // Each row reads the name, two spaces, a yuan sign and the price: a grade
                    // named Gold at 99 shows as Gold  ￥99.
                    names.add(grade.getGradename() + "  ￥" + grade.getPrice());
                }
                listviewGrade.setAdapter(new ArrayAdapter<String>(instance, android.R.layout.simple_list_item_single_choice, names));
                if (entity.getList() != null) {
                    String gifts = "升级赠送：";
                    // Gift titles are joined after the prefix with the enumeration comma placed
                    // only between items, so A, B and C give A、B、C. With no gift list, the gift
                    // text keeps whatever the layout gave it.
                    for (int i = 0; i < entity.getList().size(); i++) {
                        gifts += (i > 0 ? "、" : "") + entity.getList().get(i).getTitle();
                    }
                    textGift.setText(gifts);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
