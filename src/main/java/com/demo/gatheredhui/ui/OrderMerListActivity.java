/*
 * Shows a merchant's orders in three tabs, each with its own ListView, adapter and backing list,
 * and lets the merchant act on single orders. onCreate binds views, wires the adapters and loads
 * tab 1; tab clicks set the type field, restyle the tabs through change and reload through
 * jsonOrder. Every request goes through httpclick, which parses the reply with initjson and then
 * either refreshes the visible list through setData or removes the acted-on row. The row's
 * position is saved in a field before each action request, and type, msg and dataBean are likewise
 * shared between the click handlers and the asynchronous callback.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.OrderMerIngAdapter;
import com.demo.gatheredhui.adapter.OrderMerNoAdapter;
import com.demo.gatheredhui.adapter.OrderMeredAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.OrderMerDao;
import com.demo.gatheredhui.entity.OrderMerEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderMerListActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_notSpending)
    TextView textNotSpending;
    @Bind(R.id.text_spending)
    TextView textSpending;
    @Bind(R.id.text_spended)
    TextView textSpended;
    @Bind(R.id.Sppendingnot)
    View Sppendingnot;
    @Bind(R.id.Sppending)
    View Sppending;
    @Bind(R.id.Sppendinged)
    View Sppendinged;
    @Bind(R.id.listview_no)
    ListView listviewNo;
    @Bind(R.id.listview_ing)
    ListView listviewIng;
    @Bind(R.id.listview_ed)
    ListView listviewEd;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;

    /**
     * Current tab, 1, 2 or 3, selecting listviewNo, listviewIng or listviewEd in change and
     * setData and filling the list URL; it starts at 1 so the load in onCreate fills the first
     * tab.
     */
    private int type = 1;
    /**
     * Holds the "info" text of the last parsed reply; initjson sets it and the success branches in
     * httpclick show it as a toast.
     */
    private String msg;

    private OrderMerIngAdapter ingAdapter;
    private OrderMerNoAdapter noAdapter;
    private OrderMeredAdapter edAdapter;

    private LoadingDialog dialog;
    private OrderMerDao orderMerDao;
    private Activity activity;
    /**
     * Result of the last list load, read by setData; it becomes null when a successful list reply
     * carries an empty data string.
     */
    private OrderMerEntity dataBean;
    /**
     * Each list is both the adapter's data and the lookup for clicks by position. setData replaces
     * the reference with the parsed list, so click handlers index the list most recently loaded
     * for that tab.
     */
    private List<OrderMerEntity.DataBean> Nolist;
    private List<OrderMerEntity.DataBean> Inglist;
    private List<OrderMerEntity.DataBean> Edlist;


    /**
     * One listener serves all three lists, telling them apart by the parent's id. It opens the
     * matching detail screen with request code 1, which onActivityResult uses to reload the
     * current tab; only the first tab also passes the order's status.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.listview_no:
                    Intent intentNo = new Intent(activity, OrderMerDetailNoActivity.class);
                    intentNo.putExtra("orderId", Nolist.get(position).getId());
                    intentNo.putExtra("status", Nolist.get(position).getStatus());
                    startActivityForResult(intentNo, 1);
                    break;
                case R.id.listview_ing:
                    Intent intentIng = new Intent(activity, OrderMerDetailIngActivity.class);
                    intentIng.putExtra("orderId", Inglist.get(position).getId());
                    startActivityForResult(intentIng, 1);
                    break;
                case R.id.listview_ed:
                    Intent intentEd = new Intent(activity, OrderMerDetailEdActivity.class);
                    intentEd.putExtra("orderId", Edlist.get(position).getId());
                    startActivityForResult(intentEd, 1);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and initView must follow
        // both the binding and the list creation because it hands these lists to the adapters.
        setContentView(R.layout.activity_mer_order);
        ButterKnife.bind(this);
        activity = this;
        orderMerDao = new OrderMerDao();
        Nolist = new ArrayList<>();
        Inglist = new ArrayList<>();
        Edlist = new ArrayList<>();
        initView();
        // The loading dialog is created and shown only here, while every reply in httpclick
        // dismisses it, including replies to later requests.
        dialog = new LoadingDialog(activity, "正在加载");
        dialog.show();
        jsonOrder(type);
    }

    /**
     * Each adapter starts with the empty list created in onCreate. The first two also get the
     * action callbacks noOnclick and ingOnclick; the third gets only the item-click listener.
     */
    private void initView() {
        textTitle.setText("订单管理");

        noAdapter = new OrderMerNoAdapter(activity, Nolist);
        listviewNo.setAdapter(noAdapter);
        noAdapter.setlistener(noOnclick);
        listviewNo.setOnItemClickListener(onItemClickListener);

        ingAdapter = new OrderMerIngAdapter(activity, Inglist);
        listviewIng.setAdapter(ingAdapter);
        ingAdapter.setlistener(ingOnclick);
        listviewIng.setOnItemClickListener(onItemClickListener);

        edAdapter = new OrderMeredAdapter(activity, Edlist);
        listviewEd.setAdapter(edAdapter);
        listviewEd.setOnItemClickListener(onItemClickListener);
    }

    OrderMerNoAdapter.OnClick noOnclick = new OrderMerNoAdapter.OnClick() {
        // The order's status string decides the action: "1" asks to confirm and sends status "2",
        // "3" or "5" asks to delete, and any other status does nothing. The position is stored in
        // orderstatusid or delOrderPos before the request so the success branch knows which row to
        // remove.
        @Override
        public void onclicklisenter(final int position) {
            if (Nolist.get(position).getStatus().equals("1")) {
                new AlertDialog(activity).builder().setTitle("提示").setMsg("是否要确认订单？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.show(activity, "确认订单");
                                orderstatusid = position;
                                jsonChangeStatus(Nolist.get(position).getId(), "2");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (Nolist.get(position).getStatus().equals("3") || Nolist.get(position).getStatus().equals("5")) {
                new AlertDialog(activity).builder().setTitle("提示").setMsg("是否要删除该订单？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delOrderPos = position;
                                jsonDelOrder(Nolist.get(position).getId());
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    };


    OrderMerIngAdapter.OnClick ingOnclick = new OrderMerIngAdapter.OnClick() {
        @Override
        public void onclicklisenter(final int position, View view) {
            switch (view.getId()) {
                case R.id.text_orderPhone:
                    new AlertDialog(activity).builder().setTitle("提示").setMsg("是否要取消该订单？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ingPosition = position;
                                    jsonChangeStatus(Inglist.get(position).getId(), "5");
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
                case R.id.text_orderMap:
                    new AlertDialog(activity).builder().setTitle("提示").setMsg("是否要完成该订单？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ingPosition = position;
                                    jsonFinish(Inglist.get(position).getId());
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
            }
        }
    };

    @OnClick({R.id.linear_Sppendingnot, R.id.linear_spending, R.id.linear_spended, R.id.relative_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_Sppendingnot:
                type = 1;
                change(type);
                jsonOrder(type);
                break;
            case R.id.linear_spending:
                type = 2;
                change(type);
                jsonOrder(type);
                break;
            case R.id.linear_spended:
                type = 3;
                change(type);
                jsonOrder(type);
                break;
            case R.id.relative_back:
                finish();
                break;
        }
    }

    /**
     * Resets all three tabs to grey text, hidden indicator and hidden list, then highlights only
     * the one matching type; a value outside 1 to 3 leaves every list hidden.
     */
    private void change(int type) {
        textNotSpending.setTextColor(activity.getResources().getColor(R.color.dark_grey));
        textSpending.setTextColor(activity.getResources().getColor(R.color.dark_grey));
        textSpended.setTextColor(activity.getResources().getColor(R.color.dark_grey));
        Sppendingnot.setVisibility(View.INVISIBLE);
        Sppending.setVisibility(View.INVISIBLE);
        Sppendinged.setVisibility(View.INVISIBLE);
        listviewNo.setVisibility(View.GONE);
        listviewIng.setVisibility(View.GONE);
        listviewEd.setVisibility(View.GONE);
        if (type == 1) {
            textNotSpending.setTextColor(activity.getResources().getColor(R.color.red));
            Sppendingnot.setVisibility(View.VISIBLE);
            listviewNo.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            textSpending.setTextColor(activity.getResources().getColor(R.color.red));
            Sppending.setVisibility(View.VISIBLE);
            listviewIng.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            textSpended.setTextColor(activity.getResources().getColor(R.color.red));
            Sppendinged.setVisibility(View.VISIBLE);
            listviewEd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the item-click listener's detail screens; when one returns
        // RESULT_OK the current tab is reloaded to pick up changes made there.
        if (resultCode == RESULT_OK && requestCode == 1) {
            jsonOrder(type);
        }
    }

    /**
     * The parameter shadows the field of the same name and only fills the URL, while httpclick
     * reads the field. user_id falls back to 0 when the preferences hold no user_id.
     */
    private void jsonOrder(int type) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        // Only page 1 is requested, so each load replaces the tab's list with that first page.
        String url = "http://www.shopapi.example/appstly/index.php?s=/Home/Appdiancan/orderlist/uid/" + user_id + "/type/" + type + "/currentpage/1";
        httpclick(url, 1);
    }

    private int orderstatusid = -1;

    private void jsonChangeStatus(String orderId, String orderStatus) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://www.shopapi.example/appstly/index.php/Home/Appdiancan/sh_querendian/uid/" + user_id + "/id/" + orderId + "/status/" + orderStatus;
        // Status "5" is routed as request type 3 so its success removes the row from Inglist; any
        // other status, here "2" from the first tab, uses type 2 and removes from Nolist.
        httpclick(url, orderStatus.equals("5") ? 3 : 2);
    }

    private int ingPosition = -1;

    private void jsonFinish(String orderId) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://www.shopapi.example/appstly/index.php/Home/Appdiancan/sh_queren/uid/" + user_id + "/id/" + orderId;
        httpclick(url, 3);
    }

    private int delOrderPos = -1;

    private void jsonDelOrder(String delOrderId) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://www.shopapi.example/appstly/index.php?s=/Home/Appdiancan/delordersh/uid/" + user_id + "/id/" + delOrderId;
        httpclick(url, 4);
    }

    // requestType: 1 = load list, 2 = confirm order, 3 = finish or cancel an in-progress order, 4 = delete order
    private void httpclick(String url, final int requestType) {
        // The tab active when the request starts is captured so a list reply can be compared with
        // the tab active when it arrives. Example: load tab 1 and switch to tab 2 before the
        // reply; listType is 1, type is 2, and the reply is not shown.
        final int listType = type;
        // A cache expiry of zero keeps xUtils from answering a repeated GET URL from its response
        // cache, so each reload reaches the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (initjson(responseInfo.result, requestType)) {
                    if (requestType == 1) {
                        if (listType == type) {
                            setData();
                        }
                    } else if (requestType == 2) {
                        ToastUtil.show(activity, msg);
                        // Rows are removed only after the server reports success, using the index
                        // saved when the dialog was confirmed.
                        Nolist.remove(orderstatusid);
                        noAdapter.updata(Nolist);
                        noAdapter.notifyDataSetChanged();
                    } else if (requestType == 3) {
                        ToastUtil.show(activity, msg);
                        Inglist.remove(ingPosition);
                        ingAdapter.updata(Inglist);
                        ingAdapter.notifyDataSetChanged();
                    } else if (requestType == 4) {
                        ToastUtil.show(activity, msg);
                        Nolist.remove(delOrderPos);
                        noAdapter.updata(Nolist);
                        noAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                ConfigErrorInfo.getError(activity, e);
            }
        });
    }

    /**
     * Fills only the list for the current type from dataBean. When dataBean or its data is null,
     * all lists are hidden and the empty-state message shows instead.
     */
    private void setData() {
        if (dataBean != null && dataBean.getData() != null) {
            linearNomsg.setVisibility(View.GONE);
            if (type == 1) {
                listviewNo.setVisibility(View.VISIBLE);
                Nolist = dataBean.getData();
                noAdapter.updata(Nolist);
                noAdapter.notifyDataSetChanged();
            } else if (type == 2) {
                listviewIng.setVisibility(View.VISIBLE);
                Inglist = dataBean.getData();
                ingAdapter.updata(Inglist);
                ingAdapter.notifyDataSetChanged();
            } else if (type == 3) {
                listviewEd.setVisibility(View.VISIBLE);
                Edlist = dataBean.getData();
                edAdapter.updata(Edlist);
                edAdapter.notifyDataSetChanged();
            }
        } else {
            listviewNo.setVisibility(View.GONE);
            listviewIng.setVisibility(View.GONE);
            listviewEd.setVisibility(View.GONE);
            linearNomsg.setVisibility(View.VISIBLE);
            textPro.setText("暂无相关订单");
        }
    }

    /**
     * Returns true only when the JSON parses, status is 1 and data can be read; for list requests
     * it also stores the parsed data in dataBean. Status 0 toasts the server's info text and
     * returns false, as does any other status. A parse error or missing key toasts a parse-failure
     * message and returns false. msg is set before status is checked, so it holds the info of any
     * reply that parsed that far.
     */
    private boolean initjson(String responseInfo, int requestType) {
        try {
            if (responseInfo != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("status");
                    msg = jsonObject.getString("info");

                    if (code == 1) {
                        String data = jsonObject.getString("data");
                        if (data != null || !data.equals("")) {
                            if (requestType == 1) {
                                // Only request type 1 touches dataBean; action replies leave the
                                // last list result in place.
                                dataBean = data.equals("") ? null : orderMerDao.mapperJson(data);
                            }
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(activity, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, "数据解析失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
