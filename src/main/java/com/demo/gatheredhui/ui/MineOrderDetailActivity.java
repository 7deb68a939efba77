/*
 * Shows the details of one order fetched from a server. onCreate inflates the layout, binds the
 * views, and lets initView attach an adapter to an empty dish list. It then reads the "orderId"
 * extra and sends a GET request built from it. The response text goes to initjson, which checks
 * the JSON envelope and maps its data into detailentity. onSuccess fills the list and text views
 * only when initjson returns true. The loading dialog is shared by the request callbacks: onStart
 * creates it, and onSuccess or onFailure dismisses it.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.MineOrderDetailAdapter;
import com.demo.gatheredhui.dao.MineOrderDetailDao;
import com.demo.gatheredhui.entity.MineOrderDetailEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineOrderDetailActivity extends Activity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_ordersn)
    TextView textOrdersn;
    @Bind(R.id.text_orderName)
    TextView textOrderName;
    @Bind(R.id.text_orderpopNum)
    TextView textOrderpopNum;
    @Bind(R.id.text_orderTime)
    TextView textOrderTime;
    @Bind(R.id.text_orderOverTime)
    TextView textOrderOverTime;
    @Bind(R.id.listview_menu)
    CustomListView listviewMenu;
    @Bind(R.id.text_ordetail_amount)
    TextView textOrdetailAmount;
    @Bind(R.id.text_ordetail_needamount)
    TextView textOrdetailNeedamount;
    @Bind(R.id.relative_needpay)
    RelativeLayout relativeNeedpay;

    /**
     * Created in onStart and dismissed in onSuccess or onFailure, so both of those rely on onStart
     * having run first.
     */
    private LoadingDialog dialog;
    private Activity instance;
    private MineOrderDetailDao mineOrderDetailDao;
    /**
     * Written only by initjson. It stays null until a response parses with status 1 and non-empty
     * data.
     */
    private MineOrderDetailEntity.DataBean detailentity;
    private MineOrderDetailAdapter adapter;
    /**
     * Starts empty for the adapter and is replaced by the server's list in onSuccess.
     */
    private List<MineOrderDetailEntity.DataBean.CailistBean> menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineorder_detail);
        // Must run before initView, because the @Bind fields are null until the binder fills them.
        ButterKnife.bind(this);
        instance = MineOrderDetailActivity.this;
        mineOrderDetailDao = new MineOrderDetailDao();
        menuList = new ArrayList<>();
        initView();
        Intent intent = getIntent();
        // If the extra is absent, orderId is null and string concatenation puts the text "null"
        // into the URL.
        String orderId = intent.getStringExtra("orderId");
        jsonMineOrderDetail(orderId);
    }

    private void initView() {
        textTitle.setText("订单详情");
        adapter = new MineOrderDetailAdapter(instance, menuList);
        listviewMenu.setHaveScrollbar(false);
        listviewMenu.setAdapter(adapter);
    }

    private void jsonMineOrderDetail(String orderId) {
        // The id is appended as the last path segment, so an orderId of "42" gives
        // ".../infoorder/id/42".
        String url = "http://www.orders.example/appstly/index.php?s=/Home/Appdiancan/infoorder/id/" + orderId;
        httpClick(url);
    }

    private void httpClick(String url) {
        // A cache expiry of zero stops xUtils from answering a repeat GET for the same URL from
        // its cache, so each call returns fresh order data.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (initjson(responseInfo.result)) {
                    // If the response has no dish list, the list shown before is kept.
                    if (detailentity.getCailist() != null) {
                        if (menuList.size() > 0) {
                            menuList.clear();
                        }
                        // The old list is cleared first, then the field is pointed at the server's
                        // list, which is handed to the adapter before the redraw.
                        menuList = detailentity.getCailist();
                        adapter.updata(menuList);
                        adapter.notifyDataSetChanged();
                    }
                    // Status "0" shows the needpay row, puts the price in the need-amount view and
                    // shows "￥0" as the amount. Any other status hides that row and shows the
                    // price as the amount. For example, status "0" with price "58" shows "￥58" and
                    // "￥0".
                    if (detailentity.getStatus().equals("0")) {
                        relativeNeedpay.setVisibility(View.VISIBLE);
                        textOrdetailNeedamount.setText("￥" + detailentity.getPrice());
                        textOrdetailAmount.setText("￥0");
                    } else {
                        relativeNeedpay.setVisibility(View.GONE);
                        textOrdetailAmount.setText("￥" + detailentity.getPrice());
                    }
                    textOrdersn.setText(detailentity.getOrder_sn());
                    textOrderName.setText(detailentity.getNickname());
                    textOrderpopNum.setText(detailentity.getRen_num());
                    textOrderTime.setText(detailentity.getAdd_time());
                    textOrderOverTime.setText(detailentity.getUpadetime());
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

    /**
     * Returns true only when "status" is 1 and "data" is non-empty, after mapping data into
     * detailentity. Status 0 shows the server's info text as a toast. Any other status, or a null
     * result, returns false with no message. A missing key, invalid JSON or a mapping error is
     * caught by the inner catch, which shows a toast and falls through to return false.
     */
    private boolean initjson(String result){
        try {
            if (result != null){
                try{
                    JSONObject obj = new JSONObject(result);
                    int status = obj.getInt("status");
                    String info = obj.getString("info");

                    if (status == 1){
                        String data = obj.getString("data");
                        if (data != null && !data.equals("")){
                            detailentity = mineOrderDetailDao.mapperJson(data);
                            return true;
                        }
                    }else if (status == 0){
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, info);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(instance, "请求失败");
                }

            }
        }catch (Exception e){
            // Reached only if the inner catch throws, for example while showing its toast. The
            // method still returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Wired to relative_back by the binder's debounced listener. It closes this screen and does
     * not wait for a request that is still pending.
     */
    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }
}
