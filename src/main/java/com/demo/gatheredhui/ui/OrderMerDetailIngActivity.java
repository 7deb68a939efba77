/*
 * Shows one order's details for the merchant side and lets the user complete it, cancel it, or
 * call the customer. onCreate binds the views, attaches an empty list to the menu adapter and
 * fetches the order by the id passed in the intent. Every server call goes through httpClick,
 * whose type code (1 detail, 2 status change, 3 finish) decides what initjson parses and what
 * happens on success. A successful detail fetch fills detailentity, which the action dialogs read,
 * while a successful change or finish shows the server message, sets RESULT_OK and closes the
 * screen.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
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

public class OrderMerDetailIngActivity extends Activity {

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
    @Bind(R.id.text_order_remark)
    TextView textOrderRemark;
    @Bind(R.id.text_ordetail_amount)
    TextView textOrdetailAmount;
    @Bind(R.id.img_tgcode)
    ImageView imgTgcode;
    @Bind(R.id.text_ordetail_remark)
    TextView textOrdetailRemark;
    @Bind(R.id.order_mer_scan)
    LinearLayout orderMerScan;

    private MineOrderDetailDao mineOrderDetailDao;
    private Activity instance;
    /**
     * Null until a type 1 response parses; changeStatus does nothing while it is null, so buttons
     * pressed before the order loads are ignored.
     */
    private MineOrderDetailEntity.DataBean detailentity;
    /**
     * Starts as the empty list given to the adapter in initView and is replaced, not appended to,
     * by each loaded order's dish list.
     */
    private List<MineOrderDetailEntity.DataBean.CailistBean> menuList;
    private MineOrderDetailAdapter adapter;
    /**
     * Holds the dialog of the latest request; onStart of each request creates a new one, and both
     * completion callbacks dismiss whatever this field holds.
     */
    private LoadingDialog dialog;
    /**
     * The server's info text from the last parsed response, kept so onSuccess can toast it after a
     * change or finish.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_mer_ing);
        ButterKnife.bind(this);
        instance = this;
        mineOrderDetailDao = new MineOrderDetailDao();
        menuList = new ArrayList<>();
        // initView must run after ButterKnife.bind and after menuList exists, since it reads the
        // bound list view and hands menuList to the adapter.
        initView();
        // A missing extra gives a null id, which string concatenation still puts into the URL as
        // the text null.
        String orderId = getIntent().getStringExtra("orderId");
        jsonMerDetail(orderId);
    }


    private void initView() {
        textTitle.setText("订单详情");
        adapter = new MineOrderDetailAdapter(instance, menuList);
        listviewMenu.setHaveScrollbar(false);
        listviewMenu.setAdapter(adapter);
    }

    @OnClick({R.id.relative_back, R.id.text_orderMap, R.id.text_orderPhone, R.id.text_orderOrderStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.text_orderMap:
                changeStatus("1");
                break;
            case R.id.text_orderPhone:
                changeStatus("2");
                break;
            case R.id.text_orderOrderStatus:
                changeStatus("3");
                break;
        }
    }

    private void intentResult() {
        // The intent carries no data; setting RESULT_OK before finish means a caller that started
        // this screen for a result receives RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
    }

    /**
     * 改变订单状态
     */
    private void changeStatus(String type) {
        // An order with no status text is treated like one not yet loaded, and no dialog opens.
        if (detailentity == null || TextUtils.isEmpty(detailentity.getStatus())) {
            return;
        }
        if (type.equals("1")) {

            new AlertDialog(instance).builder().setTitle("提示").setMsg("是否要完成该订单？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only on confirm; the negative buttons' handlers do nothing
                            // themselves.
                            jsonFinish(detailentity.getId());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

        } else if (type.equals("2")) {

            new AlertDialog(instance).builder().setTitle("提示").setMsg("是否要取消该订单？").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jsonChangeStatus(detailentity.getId(), "5");
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

        } else if (type.equals("3")) {
            new AlertDialog(instance).builder().setMsg(detailentity.getOrder_phone())
                    .setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_CALL starts the call directly rather than opening the dialer,
                            // which needs the CALL_PHONE permission; the number is read again from
                            // detailentity at tap time.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                                    "tel:" + detailentity.getOrder_phone()));
                            instance.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }


    /**
     * 订单获取
     */
    private void jsonMerDetail(String orderId) {
        // Type 1 request: the id is appended unescaped to the path, and its reply is the only one
        // whose data is parsed into detailentity.
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdiancan/infoorder/id/" + orderId;
        httpClick(url, 1);
    }

    /**
     * 订单状态更改
     *
     * @param orderId 订单id
     * @param status  改变的状态，5取消。
     */
    private void jsonChangeStatus(String orderId, String status) {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // A user id never stored reads as 0 and is still sent in the URL.
        int user_id = sp.getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php/Home/Appdiancan/sh_querendian/uid/" + user_id + "/id/" + orderId + "/status/" + status;
        httpClick(url, 2);
    }

    /**
     * 订单完成
     */
    private void jsonFinish(String orderId) {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = sp.getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php/Home/Appdiancan/sh_queren/uid/" + user_id + "/id/" + orderId;
        httpClick(url, 3);
    }


    /**
     * http请求管理
     */
    private void httpClick(String url, final int type) {
        // Cache expiry 0 keeps xUtils from answering a repeated GET, such as reloading the same
        // order, from its response cache.
        HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, url
                , new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog = new LoadingDialog(instance, "正在加载");
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        // initjson returns true only for status 1 with usable data; on false
                        // nothing more happens here, since initjson has already shown any status 0
                        // message.
                        if (initjson(responseInfo.result, type)) {
                            if (type == 1) {
                                setData();
                            } else {
                                ToastUtil.show(instance, msg);
                                intentResult();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dialog.dismiss();
                        Log.e("tag", "" + e);
                        // On network failure the screen stays open with its previous data; the
                        // loading dialog is dismissed before the error is reported.
                        ConfigErrorInfo.getError(instance, e);
                    }
                });

    }

    /**
     * 数据加载
     */
    private void setData() {
        textOrdersn.setText(detailentity.getOrder_sn());
        textOrderName.setText(detailentity.getNickname()); // 姓名
        textOrderpopNum.setText(detailentity.getRen_num());
        textOrderTime.setText(detailentity.getAdd_time());
        textOrderOverTime.setText(detailentity.getUpadetime());
        textOrdetailAmount.setText("￥" + detailentity.getPrice());
        // The scan block is hidden first on every fill so a reload with no code image does not
        // leave the previous one showing.
        orderMerScan.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detailentity.getPhpcode())) {
            orderMerScan.setVisibility(View.VISIBLE);
            textOrdetailRemark.setText(detailentity.getRemark());
            ImageLoader.getInstance().displayImage(detailentity.getPhpcode(), imgTgcode);
        }
        if (detailentity.getCailist() != null) {
            // Clears the old list before the field is pointed at the new one; updata then hands
            // the new list to the adapter. A null dish list skips this block and leaves the old
            // menu shown.
            if (menuList.size() > 0) {
                menuList.clear();
            }
            menuList = detailentity.getCailist();
            adapter.updata(menuList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * json解析
     */
    private boolean initjson(String json, int type) {
        try {
            if (json != null) {
                try {
                    JSONObject js = new JSONObject(json);
                    // getInt and getString throw when status or info is missing, which the inner
                    // catch turns into a false result.
                    int status = js.getInt("status");
                    msg = js.getString("info");
                    if (status == 1) {
                        String data = js.getString("data");
                        // A type 1 reply needs non-empty data because it is parsed into the order;
                        // for types 2 and 3 any non-null data counts as success. For example,
                        // status 1 with data "" is a failure for type 1 but a success for type 3.
                        if (data != null && (type != 1 || !data.equals(""))) {
                            if (type == 1) {
                                detailentity = mineOrderDetailDao.mapperJson(data);
                            }
                            return true;
                        }
                    } else if (status == 0) {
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
        return false;
    }


}
