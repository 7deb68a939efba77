/*
 * Shows the user's orders under three tabs: all (type 1), pending (type 2) and completed (type 3).
 * The first two tabs share listview and orderList, and the third uses listview2 and orderListed.
 * jsonOrder builds a GET request from the stored user id and the tab type. httpClick sends it,
 * initjson unpacks the status/info/data reply, and setMineOrderData swaps in the new list. Row
 * actions go through jsonPay, which raises the isPay flag so that the same callback updates a
 * single row instead of reloading. Rows can also start driving directions to the merchant through
 * Baidu Map, using either the installed app or the SDK route planner.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.MineOrderListAdapter;
import com.demo.gatheredhui.adapter.MineOrderListedAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.MineOrderDao;
import com.demo.gatheredhui.entity.CommitOrderEntity;
import com.demo.gatheredhui.entity.MineOrderListEntity;
import com.demo.gatheredhui.swipemenu.SwipeMenuListView;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MoveBg;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单&待消费&已经消费
 */
public class MineOrderActivity extends Activity
{
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_notSpending) TextView textNotSpending;
    @Bind(R.id.text_spending) TextView textSpending;
    @Bind(R.id.text_spended) TextView textSpended;
    @Bind(R.id.top_menu_bgimgs) ImageView topMenuBgimgs;//滑动
    /**
     * Holds rows for both type 1 and type 2, because those tabs share this list.
     */
    @Bind(R.id.listview) SwipeMenuListView listview;//未消费
    @Bind(R.id.listview2) SwipeMenuListView listview2;//已消费
    @Bind(R.id.text_pro) TextView textPro;
    TextView textPros;
    /**
     * Picks the visible list and the request parameter, and onActivityResult reloads this tab.
     */
    private int type = 1;//1:全部 2：未消费 3：已消费
    @Bind(R.id.linear_nomsg) LinearLayout linearNomsg;//没有数据时显示
    SharedPreferences MyPreferences;
    private MineOrderListEntity mineOrderListEntity;
    private MineOrderDao orderDao;
    private LoadingDialog dialog;
    private List<MineOrderListEntity.DataBean> orderList;//未消费订单
    private List<MineOrderListEntity.DataBean> orderListed ;//已消费订单
    private MineOrderListAdapter adapter;
    /**
     * Screen width; onClick divides it by three to place the tab indicator.
     */
    private int width;
    /**
     * Static handle to the running screen: onCreate sets it and onDestroy clears it only while it
     * still points here.
     */
    public static Activity instance;
    private MineOrderListedAdapter listedAdapter;
    /**
     * Current left offset of the tab indicator, which is the starting point of the next slide.
     */
    private int startLeft;
    /**
     * The "info" text of the last parsed reply, shown as a toast.
     */
    private String msg;
    private int distance;

    /**
     * The lists must exist before initView, because the adapters are built around them; after that
     * the "all" tab loads.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineorder);
        ButterKnife.bind(this);
        this.instance = this;
        orderDao = new MineOrderDao();
        orderList = new ArrayList<>();
        orderListed = new ArrayList<>();
        initView();
        jsonOrder(type);
    }
    /**
     * Each list is wired to its own adapter, row-button callback and row-click listener, so a row
     * position always indexes the list behind that view.
     */
    private void initView() {
        textTitle.setText("我的订单");
        width = MyApplication.getWidth(instance);
        //未消费
        adapter = new MineOrderListAdapter(instance, orderList);
        listview.setAdapter(adapter);
        adapter.setlistener(onClick);
        listview.setOnItemClickListener(onItemClickListener);
        //已消费
        listedAdapter = new MineOrderListedAdapter(instance, orderListed);
        listview2.setAdapter(listedAdapter);
        listedAdapter.setlistener(edonClick);
        listview2.setOnItemClickListener(onItemClickListener2);
    }
    /*从本地到导航*/
    private void navigation(int position) {
        try {
            // This local hides the field of the same name.
            SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
            String latitude = MyPreferences.getString("latitude", "");
            String lontitude = MyPreferences.getString("lontitude", "");

            // Tab 3 shows orderListed, so the position must index that list; tabs 1 and 2 use
            // orderList.
            String addressCode = (type == 3 ? orderListed : orderList).get(position).getAddress_code();//商家的位置
            if (TextUtils.isEmpty(addressCode)){
                ToastUtil.show(instance,"该商家还没有位置");
            }else {
                // Splits address_code at its first comma: "12.5,34.5" gives lat "12.5" and lon
                // "34.5". The destination and the route planner both take lon first, then lat.
                String lat = addressCode.substring(0, addressCode.indexOf(","));
                String lon = addressCode.substring(addressCode.indexOf(",") + 1);
                // Intent.getIntent parses the URI string and can throw URISyntaxException, the
                // only exception caught below.
                final Intent intent = Intent.getIntent(
                        "intent://map/direction?origin=latlng:" + latitude + "," + lontitude + "| name:我的位置&destination="
                                + lon + "," + lat + "&mode=driving&region=重庆&src=示例应用|"
                                + "test#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
                );

                // The app is detected by a directory named after its package; without it, the SDK
                // route planner is tried instead.
                if (isInstallByread("com.baidu.BaiduMap")) { //判断百度客户端存在
                    startActivity(intent);
                    Log.e("GasStation", "百度地图客户端已经安装");
                } else {
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude)
                            && !TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                        startRoutePlanDriving(Double.valueOf(latitude),Double.valueOf(lontitude),Double.valueOf(lon),Double.valueOf(lat));
                    }else {
                        ToastUtil.show(instance,"此地址为无效地址");
                    }
                }
            }
        } catch (URISyntaxException e) {
            Log.e("tag", "e "+e);
        }
    }
    /**
     * Returns true when a directory with the package's name exists under /data/data.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
    /**
     * Builds start and end points in the order received; if opening the driving route throws, the
     * user is offered the Baidu Map app instead.
     */
    public void startRoutePlanDriving(double mLat1,double mLon1,double mLat2,double mLon2) {
        LatLng ptStart=new LatLng(mLat1 , mLon1);
        LatLng ptEnd=new LatLng(mLat2 , mLon2);
        RouteParaOption para = new RouteParaOption().startPoint(ptStart).endPoint(ptEnd);
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
            showDialog();
        }
    }
    /**
     * The positive button calls OpenClientUtil.getLatestBaiduMapApp; the negative button's handler
     * does nothing.
     */
    public void showDialog(){
        /*百度地图*/
        new AlertDialog(instance).builder().setTitle("提示").setMsg("您尚未安装百度地图app或app版本过低，点击确认安装？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        OpenClientUtil.getLatestBaiduMapApp(instance);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        }

        ).show();
    }
    /***** 查看订单详情 *****/
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //跳转到详情
            Intent intent=new Intent(instance,MineOrderDetailActivity.class);
            intent.putExtra("orderId",orderList.get(position).getId());
            startActivity(intent);
        }
    };
    /**
     * Same as above, but for listview2, whose rows index orderListed.
     */
    AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //跳转到详情
            Intent intent=new Intent(instance,MineOrderDetailActivity.class);
            intent.putExtra("orderId",orderListed.get(position).getId());
            startActivity(intent);
        }
    };
    /**
     * Row that the last action started from, so the reply can update or remove that row; it stays
     * -1 until the first action.
     */
    private int changeOrderPos=-1;
    /***** 状态 *****/
    MineOrderListAdapter.OnClick onClick=new MineOrderListAdapter.OnClick() {
        // Maps a row's status to a jsonPay action code: 0 to 2, 1 to 1, and 3, 5 or 7 to 3. Any
        // other status sends nothing. For example, status 1 sends code 1, and on success that
        // row's status becomes "3".
        @Override public void onclicklisenter(View v, int position,int status) {
            switch (v.getId()){
                case R.id.text_orderMap://地图
                    navigation(position);
                    break;
                case R.id.text_paystatus:
                    changeOrderPos=position;
                    if(status==0){//待支付
                        jsonPay(orderList.get(position).getId(),2);
                    }else if(status==1){//待服务 退款 追加
                        jsonPay(orderList.get(position).getId(),1);
                    }else if(status==3||status==5||status==7){//待评价 待追加评价 删除
                        jsonPay(orderList.get(position).getId(),3);
                    }
                    break;
            }
        }
    };
    /***** 状态 *****/
    MineOrderListedAdapter.OnClick edonClick=new MineOrderListedAdapter.OnClick() {
        // Completed rows only offer navigation; navigation reads orderListed because type is then
        // 3.
        @Override public void onclicklisenter(int position) {
            navigation(position);
        }
    };
    @OnClick({R.id.relative_back, R.id.linear_notSppending, R.id.linear_spending, R.id.linear_spended})
    public void onClick(View view) {
        distance = width / 3;
        switch (view.getId()) {
            case R.id.linear_spending://待服务
                type = 2;
                listview.setVisibility(View.VISIBLE);
                listview2.setVisibility(View.GONE);
                setSpending();
                jsonOrder(type);
                break;
            case R.id.linear_spended://已经完成
                type=3;
                listview.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                setSpended();
                jsonOrder(type);
                break;
            case R.id.linear_notSppending://全部
                type=1;
                listview.setVisibility(View.VISIBLE);
                listview2.setVisibility(View.GONE);
                setSpend();
                jsonOrder(type);
                break;
            case R.id.relative_back:
                finish();
                break;
        }
    }
    /**
     * Slides the indicator from startLeft to 0, then records 0 so the next slide starts here; the
     * selected tab text turns red and the others dark grey.
     */
    private void setSpend() {
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft,0,0,0);
        startLeft = 0;
        textNotSpending.setTextColor(instance.getResources().getColor(R.color.red));
        textSpending.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        textSpended.setTextColor(instance.getResources().getColor(R.color.dark_grey));
    }
    private void setSpending() {
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft,distance,0,0);
        startLeft = distance;
        textNotSpending.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        textSpending.setTextColor(instance.getResources().getColor(R.color.red));
        textSpended.setTextColor(instance.getResources().getColor(R.color.dark_grey));
    }
    private void setSpended() {
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft,distance*2,0,0);
        startLeft = distance*2;
        textNotSpending.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        textSpending.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        textSpended.setTextColor(instance.getResources().getColor(R.color.red));
    }
    /**
     * The user id defaults to 0 when none is stored. type goes into the URL and is also passed to
     * httpClick as status, so the reply is mapped and shown for that tab.
     */
    private void jsonOrder(int type) {
        MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int uid= MyPreferences.getInt("user_id",0);
        String url="http://www.orders.example/appstly/index.php?s=/Home/Appdiancan/orderaction/uid/"+uid +"/type/"+type+".html";
        httpClick(url,type);
    }
    /**
     * Set just before an action request; initjson and onSuccess read it to route the reply, and it
     * is reset on both success and failure.
     */
    private boolean isPay=false;  /*是否为支付或修改订单的请求*/
    /**
     * Here type is the action code 1, 2 or 3, not the tab, and httpClick's status carries this
     * code.
     */
    private void jsonPay(String order_id,int type) {
        isPay=true;
        MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int uid= MyPreferences.getInt("user_id",0);
        String url="http://www.orders.example/appstly/index.php?s=/Home/Appdiancan/awayorder/user_id/"+uid +"/id/"+order_id+"/type/"+type;
        httpClick(url,type);
    }
    private void httpClick(String url,int status){
        // A cache expiry of 0 makes every GET reach the server.
        HttpUtils httpUtils=new HttpUtils().configCurrentHttpCacheExpiry(0);//不缓存
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override public void onStart() {
                super.onStart();
                // A new loading dialog is made for each request; the field keeps only the latest
                // one, and onSuccess and onFailure dismiss it.
                dialog = new LoadingDialog(MineOrderActivity.this, "正在加载");
                dialog.show();
            }
            @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // Returns true only when the reply's status is 1; the parsed data is already
                // stored in dataBean or mineOrderListEntity.
                boolean istrue = initjson(responseInfo.result,status);
                if (istrue){
                    if (isPay){
                        isPay=false;
                        ToastUtil.show(MineOrderActivity.this,msg);
                        // Code 2 opens PaymountActivity with dataBean, which setJson has just
                        // filled.
                        if (status==2){
                            Intent intent=new Intent(MineOrderActivity.this,PaymountActivity.class);
                            intent.putExtra("order",dataBean);
                            startActivity(intent);
                        }else if (status==1){
                            // Code 1 marks the row locally as status "3" instead of reloading the
                            // list.
                            orderList.get(changeOrderPos).setStatus("3");
                            adapter.updata(orderList);
                            adapter.notifyDataSetChanged();
                        }else if (status==3){
                            // Code 3 removes the row from orderList, so the adapter no longer
                            // shows it.
                            orderList.remove(changeOrderPos);
                            adapter.updata(orderList);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // On a list load, status is the tab type and picks which list receives the
                        // data.
                        setMineOrderData(status);
                    }
                }
                isPay=false;
            }
            @Override public void onFailure(HttpException e, String s) {
                isPay=false;
                dialog.dismiss();
                Log.e("tag", ""+e);
                // Turns the HTTP exception into user feedback through ConfigErrorInfo.
                ConfigErrorInfo.getError(MineOrderActivity.this,e);
            }
        });
    }
    /**
     * With null data, the empty-state layout is shown and both lists are hidden. Otherwise tab 3
     * replaces orderListed and the other tabs replace orderList. The old list is cleared, the
     * field then points to the new list, and that list is handed to the adapter through updata.
     */
    private void setMineOrderData(int status) {
        if (mineOrderListEntity.getData() != null){
            if (status == 3){//搭配listview2 使用 3：为已消费订单
                //默认listivew隐藏
                linearNomsg.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
               if (orderListed.size()>0) {
                   orderListed.clear();
               }
                orderListed = mineOrderListEntity.getData();
                listedAdapter.updata(orderListed);
                listedAdapter.notifyDataSetChanged();
            }else{//全部、待消费是一个列表
                linearNomsg.setVisibility(View.GONE);
                listview2.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                linearNomsg.setVisibility(View.GONE);
                if (orderList.size()>0) {
                    orderList.clear();
                }
                orderList = mineOrderListEntity.getData();
                adapter.updata(orderList);
                adapter.notifyDataSetChanged();
            }
        }else{
            linearNomsg.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            listview2.setVisibility(View.GONE);
        }
    }
    /** 初始化**/
    private boolean initjson(String result,int status) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    int code = jsonObject.getInt("status");
                    // msg is set before the code check, so both the code 0 toast and the success
                    // toast in onSuccess show the server text.
                    msg = jsonObject.getString("info");
                    if (code==1){
                        String data = jsonObject.getString("data");
                        if (data!=null||!data.equals("")) {
                            // An action reply fills dataBean; a list reply is mapped by orderDao
                            // using the tab type.
                            if (isPay){
                                 setJson(data);
                            }else{
                             mineOrderListEntity = orderDao.mapperJson(data,status);
                            }
                            return true;
                        }
                    }else if(code==0){
                        Log.e("tag", "请求失败");
                        ToastUtil.show(MineOrderActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * One instance is reused for every payment reply, and setJson overwrites its fields each time.
     */
    private CommitOrderEntity.DataBean dataBean = new CommitOrderEntity.DataBean();
    /**
     * optString returns an empty string for a missing key, so absent fields become "" instead of
     * stopping the parse.
     */
    private void setJson(String data) {
        if (data!=null&&!data.equals("")) {
            try {
                JSONObject jsonObject1 = new JSONObject(data);
                dataBean.setNickname(jsonObject1.optString("nickname"));
                dataBean.setOrder_sn(jsonObject1.optString("order_sn"));
                dataBean.setPrice(jsonObject1.optString("price"));
                dataBean.setShang_uid(jsonObject1.optString("shang_uid"));
                dataBean.setYemoney(jsonObject1.optString("yemoney"));
                dataBean.setOrder_id(jsonObject1.optString("order_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The check keeps a newer instance of this screen from losing its static reference.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with RESULT_OK and request code 0 reloads the tab that is currently selected.
        if (resultCode == Activity.RESULT_OK&&requestCode == 0) {
            jsonOrder(type);
        }
    }
}
