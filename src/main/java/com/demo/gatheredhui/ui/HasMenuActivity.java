/*
 * Shows the dishes already picked and lets the user set the headcount and place the order. On
 * create it reads the cart list, the booking data and a shared quantity map from MyApplication,
 * seeds the required item's quantity with the headcount, and fetches the shop's required items
 * with a GET. The plus and minus buttons and the cart adapter's change listener keep pepNum, the
 * total price and the shared map in step. Placing the order either POSTs the bill and opens
 * PaymountActivity with the returned order, or copies map quantities into the cart and moves on to
 * BookingorderActivity.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.ShoppingBiXuanAdapter;
import com.demo.gatheredhui.adapter.ShoppingHasAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BixuanDao;
import com.demo.gatheredhui.entity.BixuanEntity;
import com.demo.gatheredhui.entity.BookingEntity;
import com.demo.gatheredhui.entity.CommitOrderEntity;
import com.demo.gatheredhui.entity.OrderListEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.DelAlertDialog;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:已点菜单
 */
public class HasMenuActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.address_del)
    ImageView addressDel;
    @Bind(R.id.listview)
    CustomListView listview;
    @Bind(R.id.text_hasSum)
    TextView textHasSum;
    @Bind(R.id.tvGoodsSelectNumr)
    TextView tvGoodsSelectNumr;//数量
    @Bind(R.id.listviewBixuan)
    CustomListView listviewBixuan;//必选

    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy only if
     * it still points at this activity, so an older instance being destroyed does not wipe a newer
     * one.
     */
    public static Activity instance;
    private ShoppingHasAdapter shoppingAdapter;
    private List<OrderListEntity.DataBean> shoppingListCopy;
    private MyApplication application;
    /**
     * Intent extra compared against the strings "true" and "false". With "true" the booking
     * details already exist, so the order is posted from this screen.
     */
    private String isChoosenum;
    private BookingEntity.DataBean bean;
    /**
     * Headcount, which the minus button never takes below 1. It doubles as the quantity of the
     * required item in the shared map.
     */
    private int pepNum = 1;
    private ShoppingBiXuanAdapter bixuanAdapter;
    private List<BixuanEntity.DataBean> bixuanlist;//后台必选List
    private LoadingDialog dialog;
    private BixuanDao bixuanDao;
    private BixuanEntity bixuanEntity;
    private String suid,msg;
    /**
     * Key of the required item in the application's quantity map. onDestroy removes this key from
     * the map.
     */
    private String bixuanID = "";//必选ID
    private BookingEntity.DataBean bookingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasmenu);
        ButterKnife.bind(this);
        shoppingListCopy = new ArrayList<>();
        application = MyApplication.getIntence(this);
        bixuanlist=new ArrayList<>();
        bean = application.getBookingBean();
        bixuanDao=new BixuanDao();
        instance = this;

        initView();
        // suid is read from the intent inside initView, so this request must come after that call.
        jsonBi(suid);
    }

    private void initView() {
        isChoosenum = getIntent().getStringExtra("isChoosenum");
        suid=getIntent().getStringExtra("suid");
        textTitle.setText("已点菜单");
        addressDel.setVisibility(View.VISIBLE);
        addressDel.setImageResource(R.drawable.delhmenu);
        // The headcount is taken from the booking only when a booking exists and isChoosenum is
        // not "false"; otherwise pepNum stays at 1. isChoosenum must be present in the intent,
        // because equals is called on it.
        if (bean == null || isChoosenum.equals("false")) {
        } else {
            pepNum = Integer.valueOf(bean.getOrderPepnum());
            tvGoodsSelectNumr.setText(bean.getOrderPepnum());//设置数量
        }
        //购物车数量
        shoppingListCopy = application.getShoppingList();
        //设置adapter
        shoppingAdapter = new ShoppingHasAdapter(instance, shoppingListCopy);
        // The required item's quantity in the shared map is set to the headcount. The minus and
        // plus handlers and onDestroy later read, update or remove this same key.
        application.getCommNum().put(application.getBixuan(), pepNum);//必选品的份数就是人数
        shoppingAdapter.setActivity(instance);
        listview.setAdapter(shoppingAdapter);
        listview.setHaveScrollbar(false);//去除ListView本身的滚动条
        shoppingAdapter.notifyDataSetChanged();
        // The listener is attached after the first notify, so the initial total is read straight
        // from the adapter instead of coming through the callback.
        shoppingAdapter.setOnShopCartGoodsChangeListener(onShopingCartGoodsChangeListener);
        double sum=shoppingAdapter.getAllCommPrice();
        textHasSum.setText(String.valueOf(sum));

        //必选
        bixuanID = MyApplication.getIntence(this).getBixuan();
        // Starts with the empty list, which httpclick replaces once the required-items response
        // arrives.
        bixuanAdapter=new ShoppingBiXuanAdapter(instance,bixuanlist);
        listviewBixuan.setAdapter(bixuanAdapter);
        listviewBixuan.setHaveScrollbar(false);//去除ListView本身的滚动条

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁
        HashMap<String, Integer> map = application.getCommNum();
        // Drops the required item's quantity so the headcount-based entry does not stay in the
        // application-wide map after this screen closes.
        map.remove(bixuanID);
        application.setCommNum(map);
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.button_bookingorder, R.id.ivGoodsMinusr, R.id.ivGoodsAddr, R.id.relative_back, R.id.relative_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_map:
                // Delete-all asks for confirmation first. On confirm, the adapter clears its
                // stored quantities, the local list is emptied and the screen closes; cancel only
                // dismisses the dialog.
                new DelAlertDialog(instance).builder().setMsg("你确定要删除所有菜品吗？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shoppingAdapter.clearMap(getApplicationContext());
                        shoppingListCopy.clear();
                        finish();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.ivGoodsMinusr:
                // Floor of 1: at pepNum 1 a tap does nothing. From 3 the value becomes 2, the map
                // entry is set to 2 and the total is recomputed.
                if (pepNum > 1) {
                    pepNum--;
                    tvGoodsSelectNumr.setText("" + pepNum);
                    application.getCommNum().put(bixuanID, pepNum);
                    shoppingAdapter.notifyDataSetChanged();
                    textHasSum.setText(String.valueOf(shoppingAdapter.getAllCommPrice()));
                }
                break;
            case R.id.ivGoodsAddr:
                HashMap<String, Integer> map = application.getCommNum();
                // Reads the required item's current quantity. The entry is expected to exist
                // because initView put it under the same key.
                int bixuanNum=map.get(MyApplication.getIntence(this).getBixuan());
                pepNum++;
                // pepNum always grows, but the map and total change only when the new value
                // exceeds the stored quantity. For example, with 3 in the map and pepNum at 3,
                // pepNum becomes 4; since 4 > 3, the map gets 4 and the total is refreshed.
                if (pepNum>bixuanNum){
                    map.put(bixuanID, pepNum);
                    shoppingAdapter.notifyDataSetChanged();
                    textHasSum.setText(String.valueOf(shoppingAdapter.getAllCommPrice()));
                }

                tvGoodsSelectNumr.setText("" + pepNum);
                break;
            case R.id.button_bookingorder://立即下单按钮
                // With the headcount already chosen, the order is built from the application's
                // bill and posted from here.
                if (isChoosenum.equals("true")) {
                    bookingData = MyApplication.getIntence(instance).getBookingBean();
                    double amount = 0;
                    String orderMenu = null;
                    List<OrderListEntity.DataBean> shoppingListCopy = application.getBill();
                    // Sums num × price and joins id:num pairs with "|". Items (id 5, price "12.5",
                    // num 2) and (id 8, price "30", num 1) give amount 55.0 and orderMenu
                    // "5:2|8:1". An empty bill leaves amount at 0 and orderMenu null.
                    for (int i = 0; i < shoppingListCopy.size(); i++) {
                        double doubleValue = Double.valueOf(shoppingListCopy.get(i).getPrice());
                        amount += shoppingListCopy.get(i).getNum() * doubleValue;
                        if (i == 0) {
                            orderMenu = shoppingListCopy.get(i).getId() + ":" + shoppingListCopy.get(i).getNum();
                        } else {
                            orderMenu = orderMenu + "|" + shoppingListCopy.get(i).getId() + ":" + shoppingListCopy.get(i).getNum();
                        }

                    }
                    //提交订单
                    postOrder(suid,amount, String.valueOf(pepNum), bookingData.getOrderTime(), bookingData.getOrderPhone(), bookingData.getOrderNick(),
                            orderMenu, bookingData.getOrderRemark());
                } else {
                    // Without a chosen headcount, the headcount and shop id are passed on to the
                    // booking screen, with "isnum" sent as "false".
                    Intent intent = new Intent(instance, BookingorderActivity.class);
                    intent.putExtra("isnum", "false");
                    intent.putExtra("suid",suid);
                    intent.putExtra("pepNum", String.valueOf(pepNum));
                    // 下单时用Map中的数量更新购物车列表
                    submitData();
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Copies each quantity in the shared map onto the cart item whose id equals the key; items
     * with no entry keep their num. Every map entry is checked against every item.
     */
    private void submitData() {

        HashMap<String, Integer> map = application.getCommNum();
        for (int i = 0; i < shoppingListCopy.size(); i++) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                if (entry.getKey().equals(shoppingListCopy.get(i).getId())) {
                    shoppingListCopy.get(i).setNum(entry.getValue());
                }

            }
        }

    }

    /**
     * The cart adapter calls this when a quantity changes. The reported count replaces the
     * headcount, so pepNum and its label follow the adapter.
     */
    ShoppingHasAdapter.OnShopingCartGoodsChangeListener onShopingCartGoodsChangeListener = new ShoppingHasAdapter.OnShopingCartGoodsChangeListener() {

        @Override
        public void onNumChange(double sum, int num) {
            textHasSum.setText(String.valueOf(sum));
            pepNum =num;
            tvGoodsSelectNumr.setText("" + num);
        }

    };

    // 必选数据
    private void jsonBi(String shang_uid) {
        String url = "http://api.shop.example/appstly/index.php?s=/Home/Appdiancan/isbixuan/shang_uid/" + shang_uid;
        httpclick(url);
    }

    private void httpclick(String url) {
        // A cache expiry of 0 makes any cached response stale at once, so each request goes to the
        // server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // initjson assigns bixuanEntity before it returns true, so bixuanEntity is only
                // read after a successful parse.
                boolean result = initjson(responseInfo.result);
                if (result) {
                    if (bixuanEntity.getData() != null) {
                        bixuanlist = bixuanEntity.getData();
                        bixuanAdapter.updata(bixuanlist);
                        bixuanAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ConfigErrorInfo.getError(HasMenuActivity.this, e);
            }
        });
    }

    /**
     * Parses the status/info/data envelope. Status 1 maps data into bixuanEntity and returns true,
     * and status 0 shows info as a toast. Any other status, or a parse error, returns false
     * without a message; info is stored in msg whenever it is read.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("status");
                    msg = jsonObject.getString("info");
                    String data = jsonObject.getString("data");

                    if (code == 1) {
                        //请求成功
                        bixuanEntity = bixuanDao.mapperJson(data);
                        return true;
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(HasMenuActivity.this, msg);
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

    /***
     * 提交订单
     *
     * @param amount      金额
     * @param pepNum      人数
     * @param orderTime   时间
     * @param orderPhone  手机号
     * @param orderName   姓名
     * @param caidan      菜单
     * @param orderRemark 备注
     */
    private void postOrder(String suid, double amount, String pepNum, String orderTime, String orderPhone, String orderName, String caidan, String orderRemark) {
        // user_id falls back to 0 when none has been stored in preferences.
        int user_id = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://api.shop.example/appstly/index.php?s=/Home/Appdiancan/orderinfo";
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("user_uid", String.valueOf(user_id));
        rp.addBodyParameter("shang_uid", suid);
        rp.addBodyParameter("price", String.valueOf(amount));
        rp.addBodyParameter("ren_num", pepNum);
        rp.addBodyParameter("time", orderTime);
        rp.addBodyParameter("order_phone", orderPhone);
        rp.addBodyParameter("order_name", orderName);
        rp.addBodyParameter("caidan", caidan);
        rp.addBodyParameter("remark", orderRemark);
        // is_yuding is sent only when getOrderIsroom() equals "1"; otherwise the field is left out
        // of the request.
        if (bookingData.getOrderIsroom().equals("1")) {
            rp.addBodyParameter("is_yuding", "1");
        }

        httpClick(url, rp);

    }

    private void httpClick(String url, RequestParams rp) {
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {
            // The loading dialog is created in onStart and dismissed in both onSuccess and
            // onFailure, so the three callbacks share it through the dialog field.
            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(HasMenuActivity.this, "正在提交订单");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // On success, dataBean holds the fields parsed by setJson and goes to the payment
                // screen as the "order" extra. Otherwise the only feedback is whatever initSave
                // showed.
                boolean result = initSave(responseInfo.result);
                if (result) {
                    ToastUtil.show(HasMenuActivity.this, msg);
                    Intent intent = new Intent(HasMenuActivity.this, PaymountActivity.class);
                    intent.putExtra("order", dataBean);
                    startActivity(intent);

                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(HasMenuActivity.this, e);
            }
        });

    }

    /**
     * Created once and filled in place by setJson, so a second successful submit overwrites the
     * same object.
     */
    private CommitOrderEntity.DataBean dataBean = new CommitOrderEntity.DataBean();

    /**
     * Uses the same envelope as initjson, but status 1 hands data to setJson. A parse error also
     * shows a toast telling the user to check the order later.
     */
    private boolean initSave(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("status");
                    msg = jsonObject.getString("info");
                    String data = jsonObject.getString("data");

                    if (code == 1) {
                        //请求成功
                        setJson(data);

                        return true;
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(HasMenuActivity.this, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(HasMenuActivity.this, "订单提交结果异常，请稍后查看订单");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Null or empty data leaves dataBean as it was. optString returns an empty string for a
     * missing key, so absent fields become "" instead of throwing.
     */
    private void setJson(String data) {
        if (data == null || data.equals("")) {

        } else {
            try {
                JSONObject jsonObject=new JSONObject(data);
                dataBean.setNickname(jsonObject.optString("nickname"));
                dataBean.setOrder_sn(jsonObject.optString("order_sn"));
                dataBean.setPrice(jsonObject.optString("price"));
                dataBean.setShang_uid(jsonObject.optString("shang_uid"));
                dataBean.setYemoney(jsonObject.optString("yemoney"));
                dataBean.setOrder_id(jsonObject.optString("order_id"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
