/*
 * Merchant store management screen. onCreate binds the views and builds an adapter over an empty
 * order list, then requests the store summary for the saved user id. The JSON reply passes through
 * initjson and then setData, which fills in the header, the open or closed icon and the order
 * list. The shop status row asks for confirmation and then sends a toggle request, and the reply
 * to that request updates the icon again. Both requests share httpclick and are told apart by a
 * mode number, 1 for the summary and 2 for the toggle.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.OrdermangerAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.OrderMangerDao;
import com.demo.gatheredhui.entity.OrderMangerEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.CircleImageView;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderMangerActivity extends Activity {
    /**
     * Holds this activity so anonymous listeners and callbacks can pass it as a Context without
     * writing OrderMangerActivity.this.
     */
    private Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_title_bg)
    RelativeLayout layoutTitleBg;
    //店铺头像
    @Bind(R.id.ordermanger_info)
    CircleImageView ordermangerInfo;
    //门店单数
    @Bind(R.id.text_efforder)
    TextView textEfforder;
    //当天营业款
    @Bind(R.id.text_tdturnovr)
    TextView textTdturnovr;
    //所有总营业款
    @Bind(R.id.text_sumturnovr)
    TextView textSumturnovr;
    @Bind(R.id.relative_ordermanger_top)
    RelativeLayout relativeOrdermangerTop;
    //营业状态
    @Bind(R.id.image_status)
    ImageView imageStatus;
    @Bind(R.id.customlistview)
    CustomListView customlistview;
    @Bind(R.id.img_back)
    ImageView imgBack;
    //店名
    @Bind(R.id.text_storeName)
    TextView textStoreName;
    //店地址
    @Bind(R.id.text_storeAddr)
    TextView textStoreAddr;
    private boolean isopen = true;
    /**
     * Raw "data" string of the most recent successful reply, either the summary JSON or the new
     * business status.
     */
    String data;
    private OrdermangerAdapter adapter;
    /**
     * The adapter and the item click handler both read this reference. setData replaces it with
     * the server's list, so clicked positions index into the same data the adapter shows.
     */
    private List<OrderMangerEntity.DataBean.DingdanBean> list;
    private OrderMangerDao orderMangerDao;
    /**
     * Parsed summary, set only by a successful mode 1 reply; setData reads it without a null
     * check.
     */
    private OrderMangerEntity.DataBean orderMangerEntity;
    private ImageLoaderOriginal imageLoaderOriginal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermanger);
        // Binding has to happen before initView, which dereferences the bound views right away.
        ButterKnife.bind(this);
        instance = this;
        list = new ArrayList<>();
        orderMangerDao = new OrderMangerDao();
        imageLoaderOriginal = new ImageLoaderOriginal(instance);
        initView();
        // The request is asynchronous, so the adapter built in initView is already attached when
        // setData later updates it.
        jsonManger();
    }

    private void initView() {
        textTitle.setVisibility(View.GONE);
        // A transparent title bar lets the header area behind it show through.
        layoutTitleBg.setBackgroundColor(instance.getResources().getColor(R.color.transparent));
        ordermangerInfo.setBorderColor(instance.getResources().getColor(R.color.white));
        ordermangerInfo.setBorderWidth(0);

        // The adapter starts on the empty list and is only updated once a summary with orders
        // arrives.
        adapter = new OrdermangerAdapter(instance, list);
        customlistview.setHaveScrollbar(false);
        customlistview.setAdapter(adapter);
        customlistview.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(instance, MineOrderDetailActivity.class);
            // The order's id is passed to the detail screen under the extra key "orderId".
            intent.putExtra("orderId", list.get(i).getId());
            startActivity(intent);
        }
    };

    @OnClick({R.id.relative_back, R.id.linear_shopstatus, R.id.linear_categorymanger, R.id.linear_shopmanger, R.id.linear_ordermanger, R.id.linear_orderedit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linear_categorymanger:
                intent = new Intent(instance, CategorymangerActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_shopmanger:
                intent = new Intent(instance, ShopmangerActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_ordermanger:
                intent = new Intent(instance, OrderMerListActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_orderedit:
                intent = new Intent(instance, ApplyforMangerActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_back:
                finish();
                break;
            case R.id.linear_shopstatus:
                String msg;
                // dobusiness holds "open" or "close" once a reply has been handled, and the prompt
                // offers to change whichever state is current.
                if (dobusiness.equals("open")) {
                    msg = "您的店铺处于开店状态，您要关店吗？";
                } else {
                    msg = "您的店铺处于关店状态，您要开店吗？";
                }
                new AlertDialog(instance).builder().
                        setTitle("提示").
                        setMsg(msg).
                        setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toggle request goes out only after the positive button is
                                // pressed; the negative button just closes the dialog.
                                changeStore();
                            }
                        }).
                        setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                break;
        }
    }

    /**
     * 更改营业状态
     */
    private void changeStore() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // If no user id has been saved, 0 is sent in the URL.
        int userId = preferences.getInt("user_id", 0);
        String url = "http://www.shop-api.example/appstly/index.php?s=/Home/Appdiancan/isyingye/uid/" + userId + ".html";
        // Mode 2 makes the reply's data be read as the new business status string.
        httpclick(url, 2);
    }

    /**
     * 门店管理获取接口数据
     */
    private void jsonManger() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        String url = "http://www.shop-api.example/appstly/index.php/Home/Appdiancan/shopdian/uid/" + userId + ".html";
        httpclick(url, 1);
    }

    /**
     * ii selects both how initjson reads the reply and what onSuccess does next: 1 for the
     * summary, 2 for the status toggle. Any other value makes initjson store the data as the
     * status and onSuccess skip the UI update.
     */
    private void httpclick(String url, final int ii) {
        // A cache expiry of 0 stops the GET from being answered out of the HTTP cache, so each
        // call sees current server data.
        HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);//设置缓存时间
        utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (initjson(responseInfo.result, ii)) {
                    if (ii == 1) {
                        setData();
                    } else if (ii == 2) {
                        // The server's status string was already copied into dobusiness by
                        // initjson. "open" keeps it and shows the open icon. Any other value, for
                        // example "0", is normalised to "close" with the closed icon.
                        if (dobusiness.equals("open")) {
                            dobusiness = "open";
                            imageStatus.setImageResource(R.drawable.shopopen);
                        } else {
                            dobusiness = "close";
                            imageStatus.setImageResource(R.drawable.shopclose);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure leaves the previous screen state and dobusiness unchanged, and
                // the error is reported through ConfigErrorInfo.
                ConfigErrorInfo.getError(instance, error);
            }
        });
    }

    private void setData() {
        // Assumes the summary includes an info object; the default drawable is used while the
        // avatar loads or if it cannot be shown.
        imageLoaderOriginal.DisplayImage(orderMangerEntity.getInfo().getUser_img(), ordermangerInfo, R.drawable.info);
        textStoreName.setText(orderMangerEntity.getInfo().getNickname());
        textStoreAddr.setText(orderMangerEntity.getInfo().getAddress());
        // Counts and amounts are shown as returned, with the order count followed by its unit
        // character.
        textEfforder.setText(orderMangerEntity.getOrder_day() + "个");
        textTdturnovr.setText(orderMangerEntity.getOrder_price() + "");
        textSumturnovr.setText(orderMangerEntity.getOrder_zprice() + "");
        // A store status of "1" means open. Any other value, including "0", shows closed and sets
        // dobusiness for the next toggle prompt.
        if (orderMangerEntity.getInfo().getStatus().equals("1")) {
            imageStatus.setImageResource(R.drawable.shopopen);
            dobusiness = "open";
        } else {
            imageStatus.setImageResource(R.drawable.shopclose);
            dobusiness = "close";
        }
        // An empty or missing order list leaves the current list and adapter untouched instead of
        // clearing them.
        if (orderMangerEntity.getDingdan() != null && orderMangerEntity.getDingdan().size() > 0) {
            list = orderMangerEntity.getDingdan();
            adapter.updata(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty until the first reply sets it to "open" or "close".
     */
    private String dobusiness = "";

    /**
     * Returns true only for a non-null reply with status 1 and non-empty data, after storing that
     * data by mode. Status 0 shows the server's info text in a toast. Any other status, unparsable
     * JSON or a missing key returns false without a message.
     */
    private boolean initjson(String response, int i) {
        try {
            if (response != null) {//先判断返回数据是否为空
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // info is read before status is checked, so a reply without an info key fails
                    // here even when status is 1.
                    String msg = jsonObject.getString("info");
                    if (status == 1) {//请求成功状态
                        data = jsonObject.getString("data");
                        // A successful reply whose data is an empty string counts as failure, and
                        // nothing is parsed or stored.
                        if (data != null && !data.equals("")) {
                            if (i == 1) {
                                orderMangerEntity = orderMangerDao.mapperJson(data);
                            } else {
                                // For the toggle, data is taken as the new business status word as
                                // is; onSuccess then normalises it.
                                dobusiness = data;
                            }
                            return true;
                        }
                    } else if (status == 0) {//请求失败
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every non-success path, so onSuccess makes no UI change.
        return false;
    }
}
