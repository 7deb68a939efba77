/*
 * Shows one order's details to the merchant and lets them confirm a paid order or call the
 * customer. onCreate binds views, builds the menu adapter and lets initView set the status label
 * and bottom action from the status extra. It then shows a loading dialog and fetches the details
 * for the orderId extra. httpClick sends both this fetch and the later confirm request as uncached
 * GETs, and initjson parses each reply, storing msg and, for the fetch, detailentity, which the
 * click handlers and changeStatus read. A successful confirm closes the screen with RESULT_OK.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.MineOrderDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.MineOrderDetailDao;
import com.demo.gatheredhui.entity.MineOrderDetailEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderMerDetailNoActivity extends Activity {
    private Activity instance;
    private MineOrderDetailDao mineOrderDetailDao;
    /**
     * Starts as the empty list handed to the adapter; after a fetch it is replaced by the
     * response's cailist and passed to the adapter through updata.
     */
    private List<MineOrderDetailEntity.DataBean.CailistBean> menuList;
    private MineOrderDetailAdapter adapter;
    /**
     * Last info text from the server. initjson sets it before checking the status code, so it is
     * available both for the error toast and for the confirm-success toast.
     */
    private String msg;
    /**
     * Null until a detail fetch succeeds; onClick and changeStatus check for null, so taps before
     * then do nothing.
     */
    private MineOrderDetailEntity.DataBean detailentity;

    /**  异步任务加载   */
    private LoadingDialog dialog;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_ordersn)
    TextView textOrdersn;
    @Bind(R.id.text_orderStatus)
    TextView textOrderStatus;
    @Bind(R.id.text_orderName)
    TextView textOrderName;
    @Bind(R.id.text_orderloc)
    TextView textOrderloc;
    @Bind(R.id.text_ordertai)
    TextView textOrdertai;
    @Bind(R.id.text_orderpopNum)
    TextView textOrderpopNum;
    @Bind(R.id.text_orderTime)
    TextView textOrderTime;
    @Bind(R.id.text_orderOverTime)
    TextView textOrderOverTime;
    @Bind(R.id.listview_menu)
    CustomListView listviewMenu;
    @Bind(R.id.view_linegone)
    View viewLinegone;
    @Bind(R.id.img_statusleft)
    ImageView imgStatusleft;
    @Bind(R.id.text_statusleft)
    TextView textStatusleft;
    @Bind(R.id.linear_gone)
    LinearLayout linearGone;
    @Bind(R.id.text_ordetail_amount)
    TextView textOrdetailAmount;
    @Bind(R.id.img_tgcode)
    ImageView imgTgcode;
    @Bind(R.id.order_mer_scan)
    LinearLayout orderMerScan;
    @Bind(R.id.text_ordetail_remark)
    TextView textOrdetailRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_mer_no);
        // Must precede initView, which writes to the bound views.
        ButterKnife.bind(this);
        instance = this;
        mineOrderDetailDao = new MineOrderDetailDao();
        menuList = new ArrayList<>();
        initView();
        //跳转传值
        String orderId = getIntent().getStringExtra("orderId");
        // Dismissed by either callback in httpClick once the request ends.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonMerDetail(orderId);
    }


    /**
     * The status here comes from the launching intent, not from the server, so the bottom action
     * reflects what the caller passed. Any value other than 0, 1, 3 or 5 leaves the layout's
     * defaults untouched.
     */
    private void initView() {
        textTitle.setText("订单详情");
        //listview布局适配
        adapter = new MineOrderDetailAdapter(instance, menuList);
        listviewMenu.setHaveScrollbar(false);
        listviewMenu.setAdapter(adapter);

        String orderStatus = getIntent().getStringExtra("status");
        // Status 0 hides both the divider and the action row, so nothing can be confirmed or
        // deleted.
        if (orderStatus.equals("0")) {
            textOrderStatus.setText("未付款");
            viewLinegone.setVisibility(View.GONE);
            linearGone.setVisibility(View.GONE);
        } else if (orderStatus.equals("1")) {
            //满足条件显示"确认订单"按钮
            textOrderStatus.setText("用户已付款");
            imgStatusleft.setImageResource(R.drawable.order_mer_finish);
            textStatusleft.setTextColor(instance.getResources().getColor(R.color.red));
            viewLinegone.setVisibility(View.VISIBLE);
            linearGone.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("3")) {
            textOrderStatus.setText("用户已取消订单");
            imgStatusleft.setImageResource(R.drawable.order_mer_del);
            textStatusleft.setTextColor(instance.getResources().getColor(R.color.dark_grey));
            viewLinegone.setVisibility(View.VISIBLE);
            linearGone.setVisibility(View.VISIBLE);
            textStatusleft.setText("删除订单");
        } else if (orderStatus.equals("5")) {
            textOrderStatus.setText("商家已取消订单");
            imgStatusleft.setImageResource(R.drawable.order_mer_del);
            textStatusleft.setTextColor(instance.getResources().getColor(R.color.dark_grey));
            viewLinegone.setVisibility(View.VISIBLE);
            linearGone.setVisibility(View.VISIBLE);
            textStatusleft.setText("删除订单");
        }
    }

    /**
     * Shared handler for the three views wired in the binder; the map view is the one that
     * confirms or deletes.
     */
    @OnClick({R.id.text_orderMap, R.id.text_orderOrderStatus, R.id.relative_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回图标
            case R.id.relative_back:
                finish();
                break;
            //确认订单
            case R.id.text_orderMap:
                changeStatus();
                break;
            //拨打电话
            case R.id.text_orderOrderStatus:
                // The phone number comes from the fetched details, so a tap before the fetch
                // succeeds is ignored.
                if (detailentity == null) {
                    break;
                }
                //打电话
                new AlertDialog(instance).builder().setMsg(detailentity.getOrder_phone()).setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which Android allows only with the CALL_PHONE permission.
                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detailentity.getOrder_phone()));
                        instance.startActivity(call);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }

    /**
     * Chooses the action from the server's status, not the intent's. Status 1 asks for
     * confirmation and then sends status 2, while 3 or 5 ask to delete but only show a toast. Any
     * other value, or a missing entity, does nothing.
     */
    private void changeStatus() {
        if (detailentity != null && !TextUtils.isEmpty(detailentity.getStatus())) {
            if (detailentity.getStatus().equals("1")) {
                /**确认订单*/
                new AlertDialog(instance).builder().setTitle("提示").setMsg("是否要确认订单？").setPositiveButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the id from the fetched entity rather than the orderId
                                // extra.
                                jsonChangeStatus(detailentity.getId(), "2");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (detailentity.getStatus().equals("3") || detailentity.getStatus().equals("5")) {

                new AlertDialog(instance).builder().setTitle("提示").setMsg("是否要删除该订单？").setPositiveButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.show(instance, "暂未开通此功能");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }

        }
    }

    /**
     * Sets RESULT_OK with an empty intent; httpClick calls it just before finish on the confirm
     * path, so the result reaches the caller.
     */
    private void intentResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 订单详情接口
     */

    private void jsonMerDetail(String orderId) {
        String url = "http://shop.example/appstly/index.php?s=/Home/Appdiancan/infoorder/id/" + orderId;

        // requestType 1 makes initjson map data into detailentity and makes onSuccess fill the
        // views.
        httpClick(url, 1);
    }

    /**
     * 改变状态接口
     */
    private void jsonChangeStatus(String orderId, String orderStatus) {
        SharedPreferences prefs = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to 0 when no login id has been stored.
        int user_id = prefs.getInt("user_id", 0);  // 登录用户的ID
        // User id, order id and new status are appended as path segments; for example uid 12, id
        // 34 and status 2 end the path with /uid/12/id/34/status/2.
        String url = "http://shop.example/appstly/index.php/Home/Appdiancan/sh_querendian/uid/" + user_id + "/id/" + orderId + "/status/" + orderStatus;

        httpClick(url, 2);
    }

    /**
     * @param url          请求地址
     * @param requestType  1 请求详情, 2 改变状态
     */
    private void httpClick(String url, final int requestType) {
        // An expiry of 0 keeps xUtils from serving a cached GET response, so a repeated detail
        // fetch or confirm reaches the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils
                .send(HttpRequest.HttpMethod.GET,
                        url,
                        new RequestCallBack<String>() {

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // Dismissed on success and on failure alike, so the loading dialog
                                // never outlives the request.
                                dialog.dismiss();
                                // Views change only when initjson returns true. A code 0 reply has
                                // already shown its toast inside initjson, and other failures
                                // leave the screen as it is.
                                if (initjson(responseInfo.result, requestType)){
                                    if (requestType == 1) {

                                        textOrdersn.setText(detailentity.getOrder_sn());
                                        textOrderName.setText(detailentity.getNickname());
                                        textOrdertai.setText(detailentity.getTaihao());
                                        textOrderpopNum.setText(detailentity.getRen_num());
                                        textOrderTime.setText(detailentity.getAdd_time());
                                        textOrderOverTime.setText(detailentity.getUpadetime());
                                        textOrdetailAmount.setText("￥" + detailentity.getPrice());//应付金额
                                        // The scan block is hidden first and shown again only when
                                        // phpcode is non-empty, so a response without a code keeps
                                        // it hidden.
                                        orderMerScan.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(detailentity.getPhpcode())) {//当不为空的时候
                                            orderMerScan.setVisibility(View.VISIBLE);

                                            textOrdetailRemark.setText(detailentity.getRemark());//商家备注
                                            ImageLoader.getInstance().displayImage(detailentity.getPhpcode(), imgTgcode);//个人二维码
                                        }

                                        // A null cailist keeps the previous menu rows; otherwise
                                        // the new list replaces them.
                                        if (detailentity.getCailist() != null) {
                                            if (menuList.size() > 0) {
                                                menuList.clear();
                                            }
                                            menuList = detailentity.getCailist();
                                            adapter.updata(menuList);
                                            adapter.notifyDataSetChanged();
                                        }

                                    }else {
                                        // This branch is the confirm request (requestType 2): it
                                        // shows the server's info text, reports RESULT_OK and
                                        // closes the screen.
                                        ToastUtil.show(instance, msg);
                                        intentResult();
                                        finish();
                                    }
                                }

                            }

                            @Override
                            public void onFailure(HttpException e, String arg1) {
                                dialog.dismiss();
                                // Failures only log and hand the exception to ConfigErrorInfo; the
                                // screen stays open and keeps whatever it shows.
                                Log.e("tag", "" + e);
                                ConfigErrorInfo.getError(instance, e);
                            }
                        });
    }


    /**
     * json解析
     *
     * @param result
     */
    private boolean initjson(String result, int i) {
        try {
            try {
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw when the key is missing or has the wrong type,
                    // and the catch below turns that into a false return.
                    int code = jsonObject.getInt("status");
                    msg = jsonObject.getString("info");
                    if (code == 1) {
                        String data = jsonObject.getString("data");
                        // When i is 2 the empty-string test is skipped, so any data value passes.
                        if (data != null && (i != 1 || !data.equals(""))) {   //判断此次返回data是否为空

                            if (i == 1) {
                                detailentity = mineOrderDetailDao.mapperJson(data);
                            }

                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, msg);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
