/*
 * Shows a merchant's detail screen. It reads the merchant id from the launching intent and fetches
 * details over HTTP with the stored user id and location, then fills the text views, the favourite
 * state and an image gallery. One path, httpclick and initjson, serves both the detail request
 * (type 1) and the favourite toggle (type 2); initjson stores dataBean and the server's msg, which
 * the later UI steps read. Button taps branch on view id to open the booking or menu screens, dial
 * the shop after confirmation, or start driving navigation through the Baidu Maps app or its
 * route-plan API.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.GalleryOrderDetailAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.GoodsDetailDao;
import com.demo.gatheredhui.entity.GoodsDetailEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.ImageDialog;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MyScrollViews;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsDetailActivity extends Activity {
    /**
     * The bound fields are package-private so the binder can assign them. They are null until
     * ButterKnife.bind runs in onCreate and again after unbind.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.shop_det_name)
    TextView shopDetName;
    @Bind(R.id.comm_name)
    TextView commName;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_distance)
    TextView textDistance;
    @Bind(R.id.text_openshop)
    TextView textOpenshop;
    @Bind(R.id.text_shoppro)
    TextView textShoppro;
    @Bind(R.id.text_shopdeail)
    TextView textShopdeail;
    @Bind(R.id.collectimg)
    ImageView collectimg;
    @Bind(R.id.collecttext)
    TextView collecttext;
    @Bind(R.id.find_gallery)
    CustomGallery findGallery;
    @Bind(R.id.scrollView)
    MyScrollViews scrollView;
    @Bind(R.id.text_title_gone)
    TextView textTitleGone;
    @Bind(R.id.layout_title_bg_gone)
    RelativeLayout layoutTitleBgGone;
    @Bind(R.id.layout_title_bg)
    RelativeLayout layoutTitleBg;
    @Bind(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @Bind(R.id.relative_detail)
    RelativeLayout relativeDetail;
    @Bind(R.id.linear_zhanwei)
    LinearLayout linearZhanwei;

    /**
     * Set in onCreate and used as the Context for dialogs, toasts and intents. onDestroy clears it
     * only while it still points to this activity.
     */
    public static Activity instance;
    private GoodsDetailDao goodsDetailDao;

    /**
     * Starts as an empty list, so the touch and selection listeners do nothing until a detail
     * response supplies images and setGoodsDetail replaces the list.
     */
    private List<String> imglist;
    /**
     * xDown and xUp are the x positions of the last touch-down and touch-up on the gallery,
     * compared to tell a tap from a swipe.
     */
    float xDown;
    float xUp;
    private LoadingDialog dialog;
    private GoodsDetailEntity.DataBean dataBean;
    private String sid;
    /**
     * Holds the info text of the last parsed response. After a successful favourite request it is
     * shown as a toast.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetail);
        // Binding must come before initView, because initView configures bound views such as
        // relativeLayout1 and findGallery.
        ButterKnife.bind(this);
        instance = this;
        goodsDetailDao = new GoodsDetailDao();
        imglist = new ArrayList<String>();
        initView();
        // The loading dialog stays up until one of the httpclick callbacks dismisses it.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();

        // 请求数据
        jsondetail();
    }

    private void initView() {

        // If the extra is absent, sid is null and is concatenated into both request URLs as the
        // text "null".
        sid = getIntent().getStringExtra("goodsid");

        int width = MyApplication.getWidth(instance);
        int heigh = MyApplication.getheight(instance);
        // The gallery container spans the full screen width, and its height is half the screen
        // height minus 200 px. For a 1920 px tall screen that is 1920/2 - 200 = 760 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, heigh / 2 - 200);
        relativeLayout1.setLayoutParams(layoutParams);

        findGallery.setOnItemSelectedListener(selectedListener);
        findGallery.setOnTouchListener(onTouchListener);
        // Both title bars are handed to the custom scroll view, which manages them as the content
        // scrolls.
        scrollView.listenerFlowViewScrollState(layoutTitleBg, layoutTitleBgGone);
        scrollView.setOnTopListener(new MyScrollViews.OnTopListener() {
            @Override
            public void onTop(boolean onTop) {
                // The animation only plays when the scroll view reports it reached the top; the
                // other state is ignored.
                if (onTop) {
                    layoutTitleBgGone.startAnimation(titleanim);
                }
            }
        });

        // 动画
        titleanim = AnimationUtils.loadAnimation(instance, R.anim.push_translate);
        // The animations load after the listeners are registered, which works because the
        // listeners read them only when later events arrive.
        animation_start = AnimationUtils.loadAnimation(instance, R.anim.push_up_in);
        animation_end = AnimationUtils.loadAnimation(instance, R.anim.push_zreo_out);
    }

    private Animation titleanim;
    private Animation animation_start;
    private Animation animation_end;
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                xDown = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                xUp = event.getX();
                // The test is exact float equality, and only the x axis counts. A touch going down
                // at 120.0 and up at 120.0 opens the image dialog, while an up at 120.5 counts as
                // a swipe.
                if (0 == xDown - xUp) {
                    //点击图片列表，弹出大图展示图片
                    if (imglist != null && imglist.size() > 0) {
                        new ImageDialog(instance, imglist).builder().setOnTouch().show();
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the gallery still handles flings and
            // selection.
            return false;
        }
    };

    private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

            if (imglist.size() > 0) {
                // With 3 images, positions 0, 3 and 6 show the detail panel and play
                // animation_end. Any other position hides the panel, and animation_start plays
                // only if the panel was visible, so it is not replayed while already hidden.
                if (position % imglist.size() == 0) {
                    relativeDetail.setVisibility(View.VISIBLE);
                    relativeDetail.startAnimation(animation_end);

                } else {
                    if (relativeDetail.getVisibility() == View.VISIBLE) {
                        relativeDetail.startAnimation(animation_start);
                    }
                    relativeDetail.setVisibility(View.INVISIBLE);

                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    @OnClick({R.id.relative_back, R.id.linear_goodscall, R.id.relative_back_gone,
            R.id.shop_det_call, R.id.shop_det_location, R.id.linear_goodscollect,
            R.id.linear_watchorder, R.id.linear_bookingorder, R.id.linear_goodsmap, R.id.linear_goodsshare

    })
    public void onClick(View view) {
        // Both back ids close the screen. The other branches depend on dataBean, which stays null
        // until the detail request succeeds.
        switch (view.getId()) {
            case R.id.linear_bookingorder:  // 预定，下单
                if (dataBean != null) {
                    Intent booking = new Intent(instance, BookingorderActivity.class);
                    // The flags are passed as the strings "true" and "false", not booleans, so the
                    // receiving screens must read them as strings.
                    booking.putExtra("isnum", "true");
                    booking.putExtra("suid", dataBean.getId());
                    startActivity(booking);
                }
                break;
            case R.id.linear_watchorder: // 查看菜单
                if (dataBean != null) {
                    Intent ordermenu = new Intent(instance, OrderMenuActivity.class);
                    ordermenu.putExtra("isChoosenum", "false");
                    ordermenu.putExtra("suid", dataBean.getId());
                    startActivity(ordermenu);
                }

                break;
            case R.id.relative_back:
            case R.id.relative_back_gone:
                this.finish();
                break;
            case R.id.linear_goodscollect: //收藏
                // The request is sent whatever isCollect is. The local icon and text flip only
                // after the server answers with status 1.
                jsonCollect();
                break;
            case R.id.linear_goodsmap:
            case R.id.shop_det_location: // 导航
                try {

                    // Origin coordinates come from preferences, and each defaults to an empty
                    // string when none is stored.
                    SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
                    //  获取经纬度
                    String latitude = MyPreferences.getString("latitude", "");
                    String lontitude = MyPreferences.getString("lontitude", "");

                    if (dataBean == null) {
                        break;
                    }
                    // address_code is split at its first comma. For "12.5,34.5", lat is "12.5" and
                    // lon is "34.5", and the URI's destination is written as lon then lat, i.e.
                    // "34.5,12.5".
                    String strs = dataBean.getAddress_code();
                    if (TextUtils.isEmpty(strs)) {
                        ToastUtil.show(instance, "该商家还没有位置");
                    } else if (strs.indexOf(",") < 0) {
                        ToastUtil.show(instance, "此地址为无效地址");
                    } else {
                        String lat = strs.substring(0, strs.indexOf(","));
                        String lon = strs.substring(strs.indexOf(",") + 1);
                        // Intent.getIntent parses the intent: URI string and can throw
                        // URISyntaxException, which the catch below logs.
                        Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + latitude + ","
                                + lontitude + "| name:我的位置&destination="
                                + lon + ","
                                + lat + "&mode=driving&region=重庆&src=演示应用|test#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        // If the package's data folder exists, the prepared URI intent is launched
                        // directly. Otherwise the SDK route plan is tried.
                        if (isInstallByread("com.baidu.BaiduMap")) {
                            startActivity(intent); // 启动调用
                            Log.e("GasStation", "百度地图客户端已经安装");
                        } else {
                            //未安装，发起路线规划
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude)
                                    && !TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {

                                startRoutePlanDriving(Double.valueOf(latitude),
                                        Double.valueOf(lontitude), Double.valueOf(lon), Double.valueOf(lat));
                            } else {
                                ToastUtil.show(instance, "此地址为无效地址");
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                    Log.e("tag", "e " + e);
                }
                break;
            case R.id.linear_goodscall:
            case R.id.shop_det_call:
                if (dataBean != null) {
                    // An empty phone string shows a toast. Otherwise a dialog shows the number,
                    // and ACTION_CALL dials only after the positive button is pressed.
                    if (dataBean.getTelphone().equals("")) {
                        Toast.makeText(instance, "该商家还没有联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        new AlertDialog(instance).builder().setMsg(
                                dataBean.getTelphone()).setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent("android.intent.action.CALL",
                                        Uri.parse("tel:" + dataBean.getTelphone()));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports whether a directory named after the package exists under /data/data, as seen by this
     * process.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /***
     * 发起路线规划
     *
     * @param mLat1 起点纬度
     * @param mLon1 起点经度
     * @param mLat2 终点纬度
     * @param mLon2 终点经度
     */
    public void startRoutePlanDriving(double mLat1, double mLon1,
                                      double mLat2, double mLon2) {
        // LatLng takes latitude first, then longitude, so the parameter order decides which value
        // is used as which.
        LatLng ptStart = new LatLng(mLat1, mLon1);
        LatLng ptEnd = new LatLng(mLat2, mLon2);

        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .endPoint(ptEnd);

        try {
            // Any exception from the SDK call is printed and replaced by the install prompt, so
            // the user never sees a raw failure.
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
            showDialog();

        }
    }

    /**
     * 提示未安装百度地图app或app版本过低
     */
    public void showDialog() {
        new AlertDialog(instance).builder()
                .setTitle("提示").setMsg("您尚未安装百度地图app或app版本过低，点击确认安装？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button hands off to the SDK helper to obtain the map app;
                        // the negative button only closes the dialog.
                        OpenClientUtil.getLatestBaiduMapApp(instance);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Mirrors the server's is_shou value after details load. setCollect flips it after each
     * successful favourite request.
     */
    private boolean isCollect = false;

    private void jsondetail() {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // 获取uid
        int user_id = MyPreferences.getInt("user_id", 0);
        //  获取经纬度
        String latitude = MyPreferences.getString("latitude", "");
        String lontitude = MyPreferences.getString("lontitude", "");
        // The location part is written as lontitude then latitude. With nothing stored it becomes
        // just ",".
        String url = "http://www.shopapp.example/appstly/index.php?s=/Home/Appdiancan/shopinfo/uid/" + user_id + "/shang_uid/"
                + sid + "/thiscode/" + lontitude + "," + latitude + ".html";

        httpclick(url,1);

    }

    private void jsonCollect() {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // 获取uid
        int user_id = MyPreferences.getInt("user_id", 0);

        String url = "http://www.shopapp.example/appstly/index.php/Home/Appdiancan/diancanshou/uid/" + user_id
                + "/shang_uid/" + sid + "/type/1.html";
        httpclick(url,2);
    }

    private void httpclick(String url, final int type) {
        // A cache expiry of 0 keeps xUtils from reusing a stored response, so each GET reaches the
        // server and the favourite state stays current.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0L);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // Nothing type-specific runs unless initjson returns true. When it returns false,
                // the user sees only a toast if the status was 0.
                boolean isokay = initjson(responseInfo.result,type);
                if (isokay){
                    if (type==1) {
                        setGoodsDetail();
                    }else if(type==2){
                        ToastUtil.show(GoodsDetailActivity.this,msg);
                        setCollect();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                // Network failures go to ConfigErrorInfo together with this activity.
                ConfigErrorInfo.getError(GoodsDetailActivity.this, e);
            }
        });
    }

    private void setGoodsDetail() {
        // dataBean is non-null here, because initjson returns true for type 1 only after mapping
        // the data into it.
        textTitleGone.setText(dataBean.getNickname());
        commName.setText(dataBean.getType_id()); // 类型

        textAddress.setText(dataBean.getAddress());
        textDistance.setText(dataBean.getJuli() + "km");
        textOpenshop.setText("营业时间：" + dataBean.getYingye());
        textShoppro.setText(dataBean.getBiaoqian());
        // sh_content is treated as HTML and rendered with Html.fromHtml.
        textShopdeail.setText(Html.fromHtml(dataBean.getSh_content()));

        //收藏
        if (dataBean.getIs_shou() == 0) {
            isCollect = false;
            collectimg.setImageResource(R.drawable.shop_coll);
            collecttext.setText("收藏");
        } else {
            isCollect = true;
            collectimg.setImageResource(R.drawable.shop_colled);
            collecttext.setText("已收藏");
        }

        // 图片细览
        if (dataBean.getImg() != null && dataBean.getImg().size() > 0) {
            imglist = dataBean.getImg();
            //  图片 轮播
            galleryAdapter = new GalleryOrderDetailAdapter(GoodsDetailActivity.this, imglist);
            findGallery.setAdapter(galleryAdapter);
            findGallery.setFocusable(true);
        }
    }

    private GalleryOrderDetailAdapter galleryAdapter = null;

    private void setCollect() {
        if (isCollect) {
            // The ternary simply negates the flag. Each call flips isCollect and switches the icon
            // and text to the new state, e.g. true becomes false and shows shop_coll with the
            // unfavourited label.
            isCollect = isCollect ? false : true;
            collectimg.setImageResource(R.drawable.shop_coll);
            collecttext.setText("收藏");
        } else {
            isCollect = isCollect ? false : true;
            collectimg.setImageResource(R.drawable.shop_colled);
            collecttext.setText("已收藏");
        }
    }

    /**
     * Parses a response. It returns true only for status 1 with an acceptable data field, and for
     * type 1 it also stores the mapped dataBean.
     */
    private boolean initjson(String responseInfo,int type) {
        boolean isokay = false;
        try {
            if (responseInfo != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("status");
                    // msg is set before the status check, so it keeps the info of any parsed
                    // response, successful or not.
                    msg = jsonObject.getString("info");

                    if (code == 1) {
                        String str = jsonObject.getString("data");
                        // Type 1 requires a non-empty data string. Type 2 accepts any data value,
                        // including an empty one.
                        if (str != null && (type != 1 || !str.equals(""))) {
                            if (type==1)
                                dataBean = goodsDetailDao.mapperJson(str);
                            isokay = true;
                        }
                    } else if (code == 0) {
                        Log.e("tag","请求失败");
                        ToastUtil.show(GoodsDetailActivity.this, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return isokay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance check keeps a newer activity, one created before this one is destroyed,
        // from having its reference cleared.
        if (instance == this) {
            instance = null;
        }
    }

}
