/*
 * Runs the home screen. It fetches the home-page JSON for the stored user_id and maps it through
 * IndexDao. From that data it fills two auto-scrolling galleries with dot indicators, a three-tab
 * app grid and a bottom list, and copies account values into MyApplication. Eight shortcut buttons
 * open other screens or a QR scanner, whose result returns through onActivityResult to jsoncode or
 * jsonpay. jsonCash loads point totals before opening CashScoreActivity. Every request shares the
 * single dialog field: one step shows it and the request callback dismisses it. Pull-to-refresh
 * reruns jsonIndex, and the location client saves its first usable fix to shared preferences.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.GalleryIndexAdapter;
import com.demo.gatheredhui.adapter.GalleryIndexTopAdapter;
import com.demo.gatheredhui.adapter.IndexAppAdapter;
import com.demo.gatheredhui.adapter.IndexAppsAdapter;
import com.demo.gatheredhui.adapter.IndexBottomAdapter;
import com.demo.gatheredhui.adapter.IndexCenterAdapter;
import com.demo.gatheredhui.adapter.IndexTopAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BuyscoreDao;
import com.demo.gatheredhui.dao.IndexDao;
import com.demo.gatheredhui.dao.PaymentDao;
import com.demo.gatheredhui.entity.BuyscoreEntity;
import com.demo.gatheredhui.entity.IndexEntity;
import com.demo.gatheredhui.entity.PaymentEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.pulltorefresh.PullableScrollView;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MoveBg;
import com.demo.gatheredhui.wight.MyGridView;
import com.demo.gatheredhui.wight.UpdateManager;
import com.demo.gatheredhui.zxing.activity.QR_code_Activity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    private String TAG = "IndexActivity";
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy. It serves as
     * the Context for adapters, dialogs, toasts and intents throughout this class.
     */
    public static Activity instance;


    @Bind(R.id.linear_topimg)
    RelativeLayout linearTopimg;
    @Bind(R.id.ggwlistview)
    MyGridView ggwlistview;
    @Bind(R.id.bordercast_listview)
    CustomListView bordercastListview;
    @Bind(R.id.ggwbottom_listview)
    CustomListView ggwbottomListview;
    @Bind(R.id.find_gallery)
    CustomGallery findGallery;
    @Bind(R.id.ll_focus_indicator_container)
    LinearLayout llFocusIndicatorContainer;
    @Bind(R.id.img_msgid)
    ImageView imgMsgid;
    @Bind(R.id.index_gallery)
    CustomGallery indexGallery;
    @Bind(R.id.ll_focus_indicator_containertop)
    LinearLayout llFocusIndicatorContainertop;
    /**
     * Id of the indicator dot now drawn as selected, for the top gallery and the middle gallery.
     * Each is reset to 0 whenever its dots are rebuilt, so it always names a dot that exists.
     */
    private int preSelImgIndextop = 0;//默认选中图片下标
    private int preSelImgIndex = 0;//默认选中图片下标

    @Bind(R.id.scrollView)
    PullableScrollView scrollView;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;

    private IndexCenterAdapter centerAdapter;
    private IndexBottomAdapter bottomAdapter;
    /**
     * These lists are created empty in onCreate, before initView, so no adapter ever wraps null.
     * jsonIndex later replaces the references with the lists from the response instead of filling
     * these objects.
     */
    private List<IndexEntity.ContentBean.IndexbannerzBean> topList;
    private List<IndexEntity.ContentBean.NewslistBean> centerList;
    private List<IndexEntity.ContentBean.IndexbannerdBean> bottomList;
    private List<IndexEntity.ContentBean.IndexbannerBean> imgList;

    private LoadingDialog dialog;
    private IndexDao indexDao;
    private IndexEntity.ContentBean indexEntity;
    private GalleryIndexAdapter galleryAdapter;
    private GalleryIndexTopAdapter galleryIndexTopAdapter;
    private List<IndexEntity.ContentBean.IndexadvBean> beanList;
    private LocationClient locationClient;

    private BuyscoreDao buyscoreDao;
    private PaymentDao paymentDao;
    private BuyscoreEntity.ContentBean buyscoreEntity;
    private PaymentEntity.ContentBean paymentBean;

    /**
     * Holds 230 dp converted to pixels for the current screen, set in initView. It is public and
     * static, so it can be read without an activity reference.
     */
    public static int galleyHeight;
    @Bind(R.id.top_menu_bgimgs)
    ImageView topMenuBgimgs;
    @Bind(R.id.gygridview_listview)
    MyGridView gygridviewListview;
    @Bind(R.id.gygridview_app)
    MyGridView gygridviewApp;
    @Bind(R.id.gygridviewtwo_listview)
    MyGridView gygridviewtwoListview;
    @Bind(R.id.gygridviewthree_listview)
    MyGridView gygridviewthreeListview;

    /**
     * startLeft is the current left offset, in pixels, of the tab highlight topMenuBgimgs.
     * distance is the width of one of the three tabs. For example, a width of 1080 px gives
     * distance 360, so the third tab starts at 720.
     */
    private int startLeft, distance;
    private List<IndexEntity.ContentBean.IndexruanBean> appList;
    /**
     * Hezuo items of the first, second and third app tab. Each grid's click listener reads its own
     * list by position, so each list must be the same object its adapter shows.
     */
    private List<IndexEntity.ContentBean.IndexruanBean.HezuoBean> appsList, apptwoList, appthreeList;
    private IndexAppsAdapter appsAdapter;
    private IndexAppsAdapter appstwoAdapter;
    private IndexAppsAdapter appsthreeAdapter;

    private IndexAppAdapter appAdapter;
    private IndexTopAdapter topAdapter;
    /**
     * Set by onRefresh so that jsonIndex's callbacks also report the outcome to pullView.
     */
    private boolean isrefresh = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Binding must follow setContentView at once, because initView and everything after it
        // read the bound view fields.
        ButterKnife.bind(this);
        instance = this;
        // The lists are allocated here because initView hands them straight to the adapters.
        beanList = new ArrayList<>();
        topList = new ArrayList<>();
        centerList = new ArrayList<>();
        bottomList = new ArrayList<>();
        imgList = new ArrayList<>();
        appList = new ArrayList<>();
        appsList = new ArrayList<>();
        apptwoList = new ArrayList<>();
        appthreeList = new ArrayList<>();
        indexDao = new IndexDao();
        buyscoreDao = new BuyscoreDao();
        paymentDao = new PaymentDao();
        isrefresh = false;
        initView();
        UpdateManager.getUpdateManager().checkAppUpdate(instance, 0, false);
        // The dialog is shown before jsonIndex because both of that request's callbacks dismiss
        // this same field.
        dialog=new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonIndex();//首页接口
        // initLocation creates locationClient, so it has to run before start and requestLocation
        // use it.
        initLocation();
        locationClient.start();// 开始定位
        locationClient.requestLocation();// 请求定位

    }

    private void initView() {
        int width = MyApplication.getWidth(instance);
        MyApplication.getheight(instance);
        // The app tabs split the screen width equally, so one tab spans a third of it.
        distance = width / 3;
        loadmoreView.setVisibility(View.GONE);
        galleyHeight = dip2px(this, 230);
        pullView.setOnRefreshListener(this);
        // The top gallery only updates its dots when selection changes. The middle gallery also
        // gets a touch listener that pauses pull-to-refresh while it is dragged.
        indexGallery.setOnItemSelectedListener(selectedListenerTop);
        // 设置滚动图片添加滚动事件
        findGallery.setOnItemSelectedListener(selectedListener);
        findGallery.setOnTouchListener(onTouchListener);

        // Each adapter is built around an empty list here. jsonIndex later passes the new lists in
        // through updata and notifies the adapter.
        bottomAdapter = new IndexBottomAdapter(instance, bottomList);
        ggwbottomListview.setAdapter(bottomAdapter);
        ggwbottomListview.setHaveScrollbar(false);
        ggwbottomListview.setOnItemClickListener(bottomListener);

        appAdapter = new IndexAppAdapter(instance, appList);
        gygridviewApp.setAdapter(appAdapter);
        gygridviewApp.setOnItemClickListener(appListener);

        appsAdapter = new IndexAppsAdapter(instance, appsList);
        gygridviewListview.setAdapter(appsAdapter);
        gygridviewListview.setOnItemClickListener(apponeListener);

        appstwoAdapter = new IndexAppsAdapter(instance, apptwoList);
        gygridviewtwoListview.setAdapter(appstwoAdapter);
        gygridviewtwoListview.setOnItemClickListener(apptwoListener);

        appsthreeAdapter = new IndexAppsAdapter(instance, appthreeList);
        gygridviewthreeListview.setAdapter(appsthreeAdapter);
        gygridviewthreeListview.setOnItemClickListener(appthreeListener);
    }


    //应用商店
    AdapterView.OnItemClickListener appListener = new AdapterView.OnItemClickListener() {
        // Tab click handler. It slides the highlight from startLeft to the tab's offset (0,
        // distance or 2 × distance) and shows only that tab's grid. Position 0 does not reload
        // appsList, since jsonIndex already fills it from the first tab. Positions 1 and 2 load
        // that tab's hezuo list on every click. Any position above 2 does nothing.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, 0, 0, 0);
                startLeft = 0;
                gygridviewListview.setVisibility(View.VISIBLE);
                gygridviewtwoListview.setVisibility(View.GONE);
                gygridviewthreeListview.setVisibility(View.GONE);
            } else if (position == 1) {
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance, 0, 0);
                startLeft = distance;
                gygridviewListview.setVisibility(View.GONE);
                gygridviewtwoListview.setVisibility(View.VISIBLE);
                gygridviewthreeListview.setVisibility(View.GONE);
                apptwoList = appList.get(position).getHezuo();
                appstwoAdapter.updata(apptwoList);
                appstwoAdapter.notifyDataSetChanged();
            } else if (position == 2) {
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance * 2, 0, 0);
                startLeft = distance * 2;
                gygridviewListview.setVisibility(View.GONE);
                gygridviewtwoListview.setVisibility(View.GONE);
                gygridviewthreeListview.setVisibility(View.VISIBLE);
                appthreeList = appList.get(position).getHezuo();
                appsthreeAdapter.updata(appthreeList);
                appsthreeAdapter.notifyDataSetChanged();
            }
        }
    };

    //应用商店
    AdapterView.OnItemClickListener apponeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes appsList, the list the first grid's adapter shows, so the item's
            // own url is opened as a recommend detail page.
            Intent intent = new Intent(instance, IndexDetailActivity.class);
            intent.putExtra("url", appsList.get(position).getUrl());
            intent.putExtra("type", "recommend");
            startActivity(intent);

        }
    };
    //应用商店
    AdapterView.OnItemClickListener apptwoListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(instance, IndexDetailActivity.class);
            intent.putExtra("url", apptwoList.get(position).getUrl());
            intent.putExtra("type", "recommend");
            startActivity(intent);
        }
    };
    //应用商店
    AdapterView.OnItemClickListener appthreeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(instance, IndexDetailActivity.class);
            intent.putExtra("url", appthreeList.get(position).getUrl());
            intent.putExtra("type", "recommend");
            startActivity(intent);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        if (beanList != null) {
            indexGallery.startTimer();
        }
        if (imgList != null) {
            findGallery.startTimer();
        }

    }

    /**
     * The view id picks the action. The QR scanner opens with request code 0 for collecting and 1
     * for paying. onActivityResult uses that code to choose between jsoncode and jsonpay.
     */
    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear_three,
            R.id.linear_four, R.id.linear_five, R.id.linear_six, R.id.linear_seven, R.id.linear_eight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_one:
                Intent intent = new Intent();
                intent.setClass(instance, QR_code_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", "我要收款");
                intent.putExtra("title_color", getResources().getColor(R.color.red));
                intent.putExtra("title_text_color", Color.WHITE);
                startActivityForResult(intent, 0);
                break;
            case R.id.linear_two:
                //推广
                Intent intent2 = new Intent(instance, PopularizeActivity.class);
                startActivity(intent2);
                break;
            case R.id.linear_three:

                Intent intent3 = new Intent();
                intent3.setClass(instance, QR_code_Activity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.putExtra("title", "我要付款");
                intent3.putExtra("title_color", getResources().getColor(R.color.red));
                intent3.putExtra("title_text_color", Color.WHITE);
                startActivityForResult(intent3, 1);

                break;
            case R.id.linear_four:
                // A new dialog replaces the field, so the jsonCash callbacks dismiss this one.
                dialog=new LoadingDialog(instance, "请稍候");
                dialog.show();
                jsonCash();
                break;
          case R.id.linear_five:
                //扫码订单
                Intent intent4 = new Intent(instance, OrderindexActivity.class);
                startActivity(intent4);

                break;
            case R.id.linear_six:
                Intent intent5 = new Intent(instance, UpdataActivity.class);
                intent5.putExtra("type", "1");
                startActivity(intent5);
                break;
            case R.id.linear_seven:
                Intent intent6 = new Intent(instance, TopupActivity.class);
                startActivity(intent6);

                break;
            case R.id.linear_eight:
                Intent intent7 = new Intent(instance, AwardActivity.class);
                startActivity(intent7);

                break;
        }
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 so the truncating int cast rounds to
     * nearest. For example, 230 dp at density 1.5 gives 345.5 + 0.5 = 346.0, so 346 px; at 2.75 it
     * gives 632.5 + 0.5 = 633.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan from request 0 is handled here; the scanned text comes back in
        // the "result" extra. Only URLs under the appstly path that contain server_id/ are
        // accepted, and anything else shows an account-error toast.
        if (requestCode == 0 && resultCode == instance.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String Url = bundle.getString("result");//得到二维码网址
            if (Url.startsWith("http://www.portal.example/appstly") && Url.contains("server_id/")) {
                String resultId = Url.split("server_id/")[1].split(".html")[0];
                jsoncode(resultId);
            } else {
                Toast.makeText(IndexActivity.instance, "账号错误", Toast.LENGTH_SHORT).show();
            }
        }
            // Request 1 uses the same parsing, and the id goes to jsonpay.
            if (requestCode == 1&&resultCode == instance.RESULT_OK){
             Bundle bundle = data.getExtras();
             String Url = bundle.getString("result");//得到二维码网址
            if(Url.startsWith("http://www.portal.example/appstly") && Url.contains("server_id/")){
                String resultId=Url.split("server_id/")[1].split(".html")[0];
                jsonpay(resultId);
            }else{
                Toast.makeText(IndexActivity.instance, "账号错误", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Both gallery timers stop here and restart in onResume, so the banners do not advance while
     * the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        indexGallery.stopTimer();
        findGallery.stopTimer();
    }

    /**
     * 动态创建下标View容器
     */

    private void InitFocusIndicatorContainer() {
        // Old dots are removed first so a refresh does not add a second row.
        llFocusIndicatorContainer.removeAllViews();
        preSelImgIndex = 0;
        for (int i = 0; i < imgList.size(); i++) {
            ImageView localImageView = new ImageView(IndexActivity.this);
            // The id equals the banner index, so selectedListener can find the dot for gallery
            // index i with findViewById(i).
            localImageView.setId(i);
            ImageView.ScaleType localScaleType = ImageView.ScaleType.FIT_XY;
            localImageView.setScaleType(localScaleType);
            // 18 × 18 is passed as raw pixels, not dp. The top row below uses 22 × 22.
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(18, 18);
            localImageView.setLayoutParams(localLayoutParams);
            localImageView.setPadding(4, 4, 4, 4);
            localImageView.setImageResource(R.drawable.select);
            llFocusIndicatorContainer.addView(localImageView);
        }
    }

    private void InitFocusIndicatorContainerTop() {
        llFocusIndicatorContainertop.removeAllViews();
        preSelImgIndextop = 0;
        for (int i = 0; i < beanList.size(); i++) {
            ImageView localImageView = new ImageView(IndexActivity.this);
            localImageView.setId(i);
            ImageView.ScaleType localScaleType = ImageView.ScaleType.FIT_XY;
            localImageView.setScaleType(localScaleType);
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(22, 22);
            localImageView.setLayoutParams(localLayoutParams);
            localImageView.setPadding(4, 4, 4, 4);
            localImageView.setImageResource(R.drawable.select);
            llFocusIndicatorContainertop.addView(localImageView);
        }
    }


    /**
     * Builds the detail URL from shang_uid and password taken from the last index response, then
     * appends the item's url after url= unchanged. This needs indexEntity to have been set by a
     * successful jsonIndex.
     */
    AdapterView.OnItemClickListener topListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(instance, IndexDetailActivity.class);
            String url = "http://portal.example/mobile/index.php?uid=" + indexEntity.getShang_uid() + "&password=" + indexEntity.getPassword() +"&url=";
            intent.putExtra("url", url + topList.get(position).getUrl());
            intent.putExtra("type", "indextop");
            startActivity(intent);
        }
    };

    AdapterView.OnItemClickListener bordercastListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(instance, IndexDetailActivity.class);
            String url = "http://portal.example/mobile/index.php?uid=" + indexEntity.getShang_uid() + "&password=" + indexEntity.getPassword() + "&url=";
            intent.putExtra("url", url + centerList.get(position).getNewurl());
            intent.putExtra("type", "indexcenter");
            startActivity(intent);
        }
    };
    AdapterView.OnItemClickListener bottomListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the same URL scheme as the top listener. position indexes bottomList, which is
            // the list last handed to bottomAdapter.
            Intent intent = new Intent(instance, IndexDetailActivity.class);
            String url = "http://portal.example/mobile/index.php?uid=" + indexEntity.getShang_uid() + "&password=" + indexEntity.getPassword() + "&url=";
            intent.putExtra("url", url + bottomList.get(position).getUrl());
            intent.putExtra("type", "indexbottom");
            startActivity(intent);
        }
    };
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger drags the middle gallery, pullView is disabled so a horizontal swipe
            // is not taken as a pull. It is enabled again on up or cancel. Returning false lets
            // the gallery still handle every event.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pullView.setEnabled(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    pullView.setEnabled(false);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    // 添加滚动事件
    private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The size check avoids a modulo by zero before any banners have loaded. position
            // modulo size maps a gallery position onto its dot; with 4 banners, position 9 selects
            // dot 1. The previous dot is redrawn as select and the new one as selected.
            if (imgList.size() > 0) {
                int selImgIndex = position % imgList.size();
                ImageView imgOld = (ImageView) llFocusIndicatorContainer.findViewById(preSelImgIndex);
                imgOld.setImageDrawable(instance.getResources().getDrawable(R.drawable.select));
                ImageView imgCurrnet = (ImageView) llFocusIndicatorContainer.findViewById(selImgIndex);
                imgCurrnet.setImageDrawable(instance.getResources().getDrawable(R.drawable.selected));
                preSelImgIndex = selImgIndex;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    };

    private AdapterView.OnItemSelectedListener selectedListenerTop = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same dot handling as the middle gallery, applied to the top gallery's beanList and
            // its own indicator row.
            if (beanList.size() > 0) {
                int selImgIndex = position % beanList.size();
                ImageView imgOld = (ImageView) llFocusIndicatorContainertop.findViewById(preSelImgIndextop);
                imgOld.setImageDrawable(instance.getResources().getDrawable(R.drawable.select));

                ImageView imgCurrnet = (ImageView) llFocusIndicatorContainertop.findViewById(selImgIndex);
                imgCurrnet.setImageDrawable(instance.getResources().getDrawable(R.drawable.selected));

                preSelImgIndextop = selImgIndex;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    };

    private void jsonIndex() {
        SharedPreferences pref = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // user_id is 0 if no id has been stored.
        int user_id = pref.getInt("user_id", 0);

        String url = "http://www.portal.example/appstly/index.php?s=/Home/Appdefault/ysindex/uid/" + user_id + ".html";
        // A cache expiry of 0 makes every call, refreshes included, reach the server instead of
        // reusing an earlier GET response.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed before parsing, so it closes even when the response is
                // rejected.
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);// 刷新成功
                }

                // initjson sets indexEntity, which is read only when it returns true.
                boolean flag = initjson(responseInfo.result);
                if (flag) {

                    //轮播图
                    if (indexEntity.getIndexadv() != null) {
                        // Each section is replaced only when present; a null section leaves the
                        // previous content on screen. The dots are rebuilt before the new adapter
                        // is set, so the ids 0..n-1 match the new list size.
                        beanList = indexEntity.getIndexadv();
                        InitFocusIndicatorContainerTop();
                        galleryIndexTopAdapter = new GalleryIndexTopAdapter(IndexActivity.this, beanList);
                        indexGallery.setAdapter(galleryIndexTopAdapter);
                        indexGallery.setFocusable(true);

                    }
                    //中部广告
                    if (indexEntity.getIndexbanner() != null) {
                        imgList = indexEntity.getIndexbanner();
                        InitFocusIndicatorContainer();
                        galleryAdapter = new GalleryIndexAdapter(IndexActivity.this, imgList);
                        findGallery.setAdapter(galleryAdapter);
                        findGallery.setFocusable(true);
                    }

                    //应用商店
                    if (indexEntity.getIndexruan() != null) {
                        appList = indexEntity.getIndexruan();
                        appAdapter.updata(appList);
                        appAdapter.notifyDataSetChanged();
                        // The first tab's items fill the first grid, or an empty list when there
                        // are no tabs, so get(0) is never called on an empty list.
                        appsList = appList.isEmpty() ? new ArrayList<IndexEntity.ContentBean.IndexruanBean.HezuoBean>() : appList.get(0).getHezuo();
                        appsAdapter.updata(appsList);
                        appsAdapter.notifyDataSetChanged();
                    }

                    //商家广告

                    if (indexEntity.getIndexbannerd() != null) {
                        bottomList = indexEntity.getIndexbannerd();
                        bottomAdapter.updata(bottomList);
                        bottomAdapter.notifyDataSetChanged();
                    }

                    // Account figures from the response are stored on the application object:
                    // balance, the two cashier values, read state, password and shang_uid.
                    MyApplication.getIntence(IndexActivity.this).setAccountMoney(indexEntity.getYue() + "");
                    MyApplication.getIntence(IndexActivity.this).setCash(indexEntity.getShouyin1());
                    MyApplication.getIntence(IndexActivity.this).setTocashier(indexEntity.getShouyin() + "");
                    MyApplication.getIntence(IndexActivity.this).setIsread(indexEntity.getIs_read());
                    MyApplication.getIntence(IndexActivity.this).setKey(indexEntity.getPassword());
                    MyApplication.getIntence(IndexActivity.this).setSuid(indexEntity.getShang_uid()+"");
                    // Scrolls back to the top once the sections have been refilled.
                    scrollView.smoothScrollTo(0,0);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
               if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);// 刷新失败
                }
                // On network failure the dialog is closed and any running refresh is marked failed
                // before ConfigErrorInfo reports the exception.
                ConfigErrorInfo.getError(IndexActivity.this, e);
            }
        });
    }

    /**
     * Success is "error" equal to 1 with a non-empty content, which is mapped into indexEntity.
     * For example, {"error":1,"message":"","content":"{...}"} returns true. Code 0 toasts the
     * message. Any other code, a missing key or malformed JSON returns false, and the exception is
     * only printed.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            indexEntity = indexDao.mapperJson(data);
                            return true;
                        }

                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(IndexActivity.this, msg);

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

    private void jsonCash() {
        SharedPreferences pref = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = pref.getInt("user_id", 0);
        String url = "http://www.portal.example/appstly/index.php?s=/Home/Appdefault/bypointindex/uid/" + user_id + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean flag = initjsonCash(responseInfo.result);
                if (flag) {
                    // zpoint is stored as cash and kpoint as tocashier before CashScoreActivity
                    // opens.
                    MyApplication.getIntence(IndexActivity.this).setCash(buyscoreEntity.getZpoint()+"");
                    MyApplication.getIntence(IndexActivity.this).setTocashier(buyscoreEntity.getKpoint()+"");
                    Intent intent = new Intent(IndexActivity.this, CashScoreActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(IndexActivity.this, e);
            }
        });
    }

    /**
     * Content is read before the code is checked, so a response without content fails even for
     * code 0. For code 0 the content text, not message, is shown as the toast. message must be
     * present but its value is discarded.
     */
    private boolean initjsonCash(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    jsonObject.getString("message");
                    String data = jsonObject.getString("content");
                    if (code == 1) {
                        if (data != null && !data.equals("")) {
                            buyscoreEntity = buyscoreDao.mapperJson(data);
                            return true;
                        }

                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(IndexActivity.this, data);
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

    //扫码收益
    private void jsoncode(String resultId) {
        // The scanned server id is inserted into the request path as is.
        String url = "http://www.portal.example/appstly/index.php?s=/Home/Appdefault/smshouyin/requesturl/" + resultId + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);

        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // error is compared as a string; getString turns a numeric 1 into "1", so both
                    // forms match.
                    String code = jsonObject.getString("error");
                    String errormsg = jsonObject.getString("content");
                    // content is stored as codephone before the code is checked, so an error text
                    // is stored too.
                    MyApplication.getIntence(IndexActivity.this).setCodephone(errormsg);
                    if (code.equals("1")) {

                        Intent intent = new Intent();
                        intent.setClass(IndexActivity.this, CashScoreActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (code.equals("0")) {

                        Toast.makeText(IndexActivity.this, errormsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("tag", "e: " + e);
                    e.printStackTrace();


                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(IndexActivity.this, e);
            }
        });
    }

    //扫码支付
    private void jsonpay(String resultId) {
        String url="http://www.portal.example/appstly/index.php?s=/Home/Appdefault/smfukuan/requesturl/" + resultId + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean flag = initjsonpayment(responseInfo.result);
                if (flag) {
                    Intent intent = new Intent();
                    intent.setClass(IndexActivity.this, PayActivity.class);
                    intent.putExtra("businessInfo",paymentBean);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(IndexActivity.this, e);
            }
        });
    }

    /**
     * Follows the same rules as initjsonCash: content is read first and shown as the toast on code
     * 0.
     */
    private boolean initjsonpayment(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    jsonObject.getString("message");
                    String data = jsonObject.getString("content");
                    if (code == 1) {
                        if (data != null && !data.equals("")) {
                            paymentBean = paymentDao.mapperJson(data);
                            return true;
                        }

                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(IndexActivity.this, data);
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


    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        // GPS is enabled, bd09ll coordinates are requested and address lookup is turned on, so
        // getCity can be filled.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setProdName("LocationDemo"); // 设置产品线名称
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Double's string form uses exponent notation below 0.001 or from 10^7 upward, so
                // a near-zero coordinate such as 1.0E-4 counts as a failed fix and only shows a
                // retry toast.
                if (location != null && !(location.getLongitude() + "").contains("E") && !(location.getLatitude() + "").contains("E")) {
                    Log.e(TAG, "getLongitude:" + location.getLongitude());
                    Log.e(TAG, "getLatitude:" + location.getLatitude());
                    SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor myPreferencesEdit = MyPreferences.edit();
                    myPreferencesEdit.putString("lontitude", String.valueOf(location.getLongitude()));
                    myPreferencesEdit.putString("latitude", String.valueOf(location.getLatitude()));
                    if (location.getCity() != null) {
                        // The last character of the city name is dropped; a four-character name
                        // keeps its first three.
                        myPreferencesEdit.putString("city", String.valueOf(location.getCity().substring(0, location.getCity().length() - 1)));
                    } else {
                        myPreferencesEdit.putString("city", "");
                    }
                    // commit writes synchronously, so the values are on disk before the client is
                    // stopped.
                    myPreferencesEdit.commit();
                    // The client stops after the first usable fix; after a failed fix it keeps
                    // running.
                    if (locationClient.isStarted()) locationClient.stop();

                } else {
                    Toast.makeText(instance, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped even when it has already stopped itself after a fix.
        locationClient.stop();
        // The static handle is cleared only if it still points here, so a newer instance created
        // first keeps its reference.
        if (instance == this) {
            instance = null;
        }

    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The flag makes jsonIndex's callbacks end the pull animation with success or failure.
        isrefresh = true;
        jsonIndex();

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 上拉加载操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);// 加载成功
            }
        }.sendEmptyMessageDelayed(0, 0);
    }


}
