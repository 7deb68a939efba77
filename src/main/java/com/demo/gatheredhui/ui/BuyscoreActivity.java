/*
 * Lets the user buy a points package. jsonGoods loads the current point balances and the package
 * list for the stored user id, showing the package names as a single-choice list. The buy button
 * passes the checked package's id and the chosen payment method to PayUtil. goods is filled only
 * by a successful load, so pressing buy before that, or with no row checked, shows a prompt
 * instead. The static instance serves as the context in callbacks and is cleared in onDestroy.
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
import com.demo.gatheredhui.dao.BuyscoreGoodsDao;
import com.demo.gatheredhui.entity.BuyscoreGoodsEntity;
import com.demo.gatheredhui.util.PayUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买收银积分：选积分套餐，微信或银联支付；付款成功后后台加收银积分和可收银额度
 */
public class BuyscoreActivity extends Activity implements View.OnClickListener {

    public static Activity instance = null;
    private TextView textCurrentMoney;
    private TextView textCash;
    private ListView listviewGoods;
    private RadioButton radioWechat;
    private LoadingDialog dialog;
    /**
     * In the same order as the list rows, so the checked position indexes it directly.
     */
    private List<BuyscoreGoodsEntity.ContentBean.GoodsBean> goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyscore);
        instance = this;
        ((TextView) findViewById(R.id.text_title)).setText("购买收银积分");
        textCurrentMoney = (TextView) findViewById(R.id.text_current_money);
        textCash = (TextView) findViewById(R.id.text_cash);
        listviewGoods = (ListView) findViewById(R.id.listview_goods);
        radioWechat = (RadioButton) findViewById(R.id.radio_wechat);
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        jsonGoods();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_buy:
                // INVALID_POSITION when no row is checked.
                int position = listviewGoods.getCheckedItemPosition();
                if (goods == null || position == ListView.INVALID_POSITION) {
                    ToastUtil.show(instance, "请选择积分套餐！");
                } else {
                    // A checked radio button means WECHAT, otherwise UNIONPAY; the package id is
                    // sent as a path fragment such as goodsId/12.
                    PayUtil.pay(instance, radioWechat.isChecked() ? PayUtil.WECHAT : PayUtil.UNIONPAY, "goodsId/" + goods.get(position).getGoodsId());
                }
                break;
        }
    }

    //积分套餐和当前积分
    private void jsonGoods() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/buyscoreindex/uid/" + preferences.getInt("user_id", 0) + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Created when the request starts; both the success and failure callbacks dismiss
                // it.
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // content is read before error because on failure it is the text shown; a
                    // missing key throws and ends in the generic failure toast.
                    String content = jsonObject.getString("content");
                    if (jsonObject.getInt("error") == 1) {
                        BuyscoreGoodsEntity.ContentBean bean = new BuyscoreGoodsDao().mapperJson(content);
                        textCurrentMoney.setText(bean.getZpoint());
                        textCash.setText("可收银" + bean.getKpoint());
                        goods = bean.getGoods();
                        // With no package list the balances stay shown, but buying is refused
                        // because goods remains null.
                        if (goods == null) {
                            ToastUtil.show(instance, "暂无积分套餐");
                            return;
                        }
                        List<String> names = new ArrayList<String>();
                        for (BuyscoreGoodsEntity.ContentBean.GoodsBean good : goods) {
                            names.add(good.getGoodsName());
                        }
                        // Rows show only names; the checked position maps back into goods.
                        listviewGoods.setAdapter(new ArrayAdapter<String>(instance, android.R.layout.simple_list_item_single_choice, names));
                    } else {
                        ToastUtil.show(instance, content);
                    }
                } catch (Exception e) {
                    // Any parse or mapping error shows a generic failure toast after logging the
                    // stack trace.
                    e.printStackTrace();
                    ToastUtil.show(instance, "积分套餐加载失败");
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
