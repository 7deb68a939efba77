/*
 * Home screen that shows a banner carousel, a category grid, a news list, a picture grid and a
 * grid of recommended goods, all built from one JSON index response. onCreate binds the views and
 * creates each adapter over an empty list. It then draws the JSON cached in preferences, if any,
 * and requests a fresh index. A fresh response that differs from the cache is drawn again and
 * saved. httpclick sends every GET and dispatches the reply by a type code (1 index, 2 next goods
 * page, 3 scanned collect code, 4 scanned pay code) to a parser. Each parser fills a shared field
 * such as indexNewEntity, goodlistBean or paymentBean, which the callback reads next. The screen
 * also starts QR-scan flows, opens a points page and stores the device location in preferences.
 */
package com.demo.gatheredhui.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.IndexCenterAdapter;
import com.demo.gatheredhui.adapter.IndexNewGoodAdapter;
import com.demo.gatheredhui.adapter.IndexNewSortAdapter;
import com.demo.gatheredhui.adapter.IndexTopAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BuyscoreDao;
import com.demo.gatheredhui.dao.IndexNewDao;
import com.demo.gatheredhui.dao.IndexNewGoodDao;
import com.demo.gatheredhui.dao.PaymentDao;
import com.demo.gatheredhui.entity.BuyscoreEntity;
import com.demo.gatheredhui.entity.IndexNewEntity;
import com.demo.gatheredhui.entity.PaymentEntity;
import com.demo.gatheredhui.http.NetWorkHelper;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.pulltorefresh.PullableScrollView;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.util.ViewFactory;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.IndexPopWindow;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MyGridView;
import com.demo.gatheredhui.wight.UpdateManager;
import com.demo.gatheredhui.wight.cycleview.CycleViewPager;
import com.demo.gatheredhui.zxing.activity.QR_code_Activity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexNewActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {
    private Activity activity;

    @Bind(R.id.index_new_sort_grideview)
    MyGridView indexNewSortGrideview;
    @Bind(R.id.bordercast_listview)
    CustomListView bordercastListview;
    @Bind(R.id.index_new_grideview)
    MyGridView indexNewGrideview;
    @Bind(R.id.index_new_recommend_grideview)
    MyGridView indexNewRecommendGrideview;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    @Bind(R.id.new_scrollview)
    PullableScrollView newScrollview;
    @Bind(R.id.new_title_txt_title)
    TextView newTitleTxtTitle;

    /**
     * Carousel pages built by initialize: the banner images with one extra copy at each end so
     * paging can wrap around.
     */
    private List<ImageView> views = new ArrayList<>();
    /**
     * Replaced in updata by the banner list of the parsed index, so click positions refer to the
     * list the carousel was built from.
     */
    private List<IndexNewEntity.ContentBean.IndexadvBean> bannerList = new ArrayList<>();

    private List<IndexNewEntity.ContentBean.AppftionBean> sortList;
    private IndexNewSortAdapter sortAdapter;
    private IndexCenterAdapter bordercastAdapter;
    private List<IndexNewEntity.ContentBean.NewslistBean> borderList;
    private IndexTopAdapter picAdapter;
    private List<IndexNewEntity.ContentBean.IndexadvzbBean> picList;
    private IndexNewGoodAdapter goodAdapter;
    private List<IndexNewEntity.ContentBean.GoodlistBean.GoodsBean> goodList;

    /**
     * Preferences that cache the raw index JSON. Assigned in initView, so initData and setData
     * depend on initView having run first.
     */
    private SharedPreferences MyPreferences;
    private String TAG = "IndexNewActivity";
    /**
     * Key of the cached index response, written by saveMessage.
     */
    private String JSON_DATA = "savejson";
    /**
     * Set to true by saveMessage once a response is cached. initData then skips the loading dialog
     * on later launches.
     */
    private String SHOW_DIALOG = "showdialog";
    private IndexNewDao indexNewDao;
    /**
     * Parsed index content set by initIndex. updata and the "more goods" click read it, and it
     * stays null until a parse succeeds.
     */
    private IndexNewEntity.ContentBean indexNewEntity;
    private IndexNewGoodDao goodDao;
    /**
     * Parsed goods page set by initLoadmore and read right after it in the type-2 callback.
     */
    private IndexNewEntity.ContentBean.GoodlistBean goodlistBean;

    /**
     * Page number of the last requested goods page. onLoadMore raises it before sending, onFailure
     * lowers it again and onRefresh resets it to 1.
     */
    private int pages = 1;
    /**
     * Set only for requests started by pull-to-refresh or load-more, so the callbacks know which
     * pull animation to finish.
     */
    private boolean isrefresh = false;
    private boolean isloadmore = false;
    private LoadingDialog loadingDialog;
    private IndexPopWindow popWindow;
    private PaymentDao paymentDao;
    private PaymentEntity.ContentBean paymentBean;
    private CycleViewPager cycleViewPager;
    private LocationClient locationClient;
    private BuyscoreDao buyscoreDao;
    private BuyscoreEntity.ContentBean buyscoreEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before the adapters are attached to them, and the
        // adapters must exist before initView, because cached JSON is drawn at once through
        // updata.
        super.onCreate(savedInstanceState);
        this.activity = this;
        setContentView(R.layout.activity_index_new);
        ButterKnife.bind(this);

        pullView.setOnRefreshListener(this);

        UpdateManager.getUpdateManager().checkAppUpdate(activity,0, false);

        // Each init method below creates its list, hands it to an adapter and sets the grid's
        // click listener.
        initSortData();
        initBoderCastList();
        initPic();
        initGoods();

        initView();
        // initData reads MyPreferences, which initView assigns.
        initData();
        // initLocation creates locationClient, so it must run before the start and requestLocation
        // calls.
        initLocation();

        locationClient.start();
        locationClient.requestLocation();
    }


    private void initView() {
        newTitleTxtTitle.setText("示例商城");
        MyPreferences = getSharedPreferences(Config.PREFERENCES_INDEX, MODE_PRIVATE);
        // On a first launch the default "" is not valid JSON. initIndex then catches the parse
        // error and returns false, so nothing is drawn until the network reply arrives.
        String json = MyPreferences.getString(JSON_DATA, "");
        boolean result = initIndex(json);
        if (result) {
            updata();
        }
    }

    private void initData() {
        if (NetWorkHelper.checkNetState(activity)) {
            // The dialog is shown only until a first response has been cached.
            boolean isshow = MyPreferences.getBoolean(SHOW_DIALOG, false);
            if (!isshow) {
                showLoadingDialog();
            }
            // The user id is 0 if none is stored, and it is still sent in the request.
            int account_id = this.getSharedPreferences(Config.PREFERENCES_NAME,
                    Context.MODE_PRIVATE).getInt("user_id", 0);
            String url = "http://www.shop.example/appstly/index.php/Home/Appdefault/newsindex/uid/" + account_id;
            // Type 1 makes the callback parse this reply as the full index.
            httpclick(url,1);
        } else {
            ToastUtil.show(activity, "请检查当前网络");
        }
    }

    private void initSortData() {
        sortList = new ArrayList<>();
        sortAdapter = new IndexNewSortAdapter(activity, sortList);
        indexNewSortGrideview.setAdapter(sortAdapter);
        indexNewSortGrideview.setOnItemClickListener(sortListener);
    }

    private void initBoderCastList() {
        borderList = new ArrayList<>();
        bordercastAdapter = new IndexCenterAdapter(activity, borderList);
        bordercastListview.setHaveScrollbar(false);
        bordercastListview.setAdapter(bordercastAdapter);
        bordercastListview.setOnItemClickListener(bordercastListener);
    }

    private void initPic() {
        picList = new ArrayList<>();
        picAdapter = new IndexTopAdapter(activity, picList);
        indexNewGrideview.setAdapter(picAdapter);
        indexNewGrideview.setOnItemClickListener(picListener);
    }

    private void initGoods() {
        goodList = new ArrayList<>();
        goodAdapter = new IndexNewGoodAdapter(activity, goodList);
        indexNewRecommendGrideview.setAdapter(goodAdapter);
        indexNewRecommendGrideview.setOnItemClickListener(goodsListener);
    }

    @SuppressLint("NewApi")
    private void initialize() {
        // The carousel is a fragment declared in the layout and is looked up again on each call.
        this.cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        // views is rebuilt from scratch each time, so repeated refreshes do not pile up pages.
        views.clear();
        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, bannerList.get(bannerList.size() - 1).getImgurl()));
        for (int i = 0; i < bannerList.size(); i++) {
            views.add(ViewFactory.getImageView(this, bannerList.get(i).getImgurl()));
        }
        // 将第一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, bannerList.get(0).getImgurl()));
        // 设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true);

        // The banner list is passed along with the pages, so the click callback gets the entry for
        // the clicked page.
        cycleViewPager.setData(views, bannerList, mAdCycleViewListener);
        //设置轮播
        cycleViewPager.setWheel(true);

        // 设置轮播时间
        cycleViewPager.setTime(2000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }


    //分类设置
    AdapterView.OnItemClickListener sortListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The action is chosen by the category's appid string. "0" opens the category's URL in
            // a web view, and ids not listed in the switch do nothing.
            switch (sortList.get(position).getAppid()) {
                case "0":
                    intentWeb(sortList.get(position).getUrl(), sortList.get(position).getTitle());
                    break;
                case "1":
                    // The dialog shown here is closed in both callbacks of jsonCash.
                    showLoadingDialog();
                    jsonCash();
                    break;
                case "2":
                    Intent intent = new Intent(activity, UpdataActivity.class);
                    // The target screen gets a "type" extra of "1".
                    intent.putExtra("type","1");
                    startActivity(intent);
                    break;
                case "3":
                    Intent intent1 = new Intent(activity, TopupActivity.class);
                    startActivity(intent1);
                    break;
                case "4":
                    Intent intent2 = new Intent(activity, AwardActivity.class);
                    startActivity(intent2);
                    break;
                case "5":
                    Intent intent3 = new Intent(activity, MsgCenterActivity.class);
                    startActivity(intent3);
                    break;
                case "6":
                    ToastUtil.show(activity, "暂未开放，敬请期待");
                    break;
                case "7":
                    Intent intent4 = new Intent(activity, OrderindexActivity.class);
                    startActivity(intent4);
                    break;
                case "8":
                    ToastUtil.show(activity, "暂未开放，敬请期待");
                    break;
            }
        }
    };

    //快报列表点击
    AdapterView.OnItemClickListener bordercastListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // borderList is the same list given to the adapter in updata, so a row position maps
            // straight to its entry.
            intentWeb(borderList.get(position).getNewurl(),
                    borderList.get(position).getTitle());
        }
    };
    //轮播图点击事件
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(IndexNewEntity.ContentBean.IndexadvBean info, int position, View imageView) {
            // Positions count the leading wrap-around copy, so position 1 is bannerList index 0
            // and gets shifted down by one. Clicks are ignored when the carousel is not cycling.
            if (cycleViewPager.isCycle()) {
                position = position - 1;
                intentWeb(bannerList.get(position).getUrl(), bannerList.get(position).getTitle());
            }
        }

    };

    //曝光广告点击
    AdapterView.OnItemClickListener picListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // picList and the adapter share a list, so the grid position indexes it directly.
            intentWeb(picList.get(position).getUrl(),
                    picList.get(position).getTitle());
        }
    };
    //推荐商品
    AdapterView.OnItemClickListener goodsListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The goods name becomes the web view title.
            intentWeb(goodList.get(position).getUrl(),
                    goodList.get(position).getGoodsName());
        }
    };

    /**
     * Every link on the screen opens through here, passing the URL as "loadurl" and the heading as
     * "title".
     */
    private void intentWeb(String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("loadurl", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void showLoadingDialog() {
        // One dialog is created on first use and reused for every request after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // Does nothing if the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.bordercast_img, R.id.new_title_linear_qrcode, R.id.new_title_linear_add, R.id.index_new_goods_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bordercast_img:
                Intent intent = new Intent(activity, InformationActivity.class);
                startActivity(intent);
                break;
            case R.id.new_title_linear_qrcode:
                Intent codeIntent = new Intent(activity, PopularizeActivity.class);
                startActivity(codeIntent);
                break;
            case R.id.new_title_linear_add:
                // A new popup is made on each tap with the collect and pay listeners, and it is
                // shown anchored to the img_add view.
                popWindow = new IndexPopWindow(this, gathClick, paymentClick);
                //显示窗口
                popWindow.showPopupWindow(findViewById(R.id.img_add));
                break;
            case R.id.index_new_goods_more:
                // The shop link only exists once index data has been parsed, so a tap before that
                // does nothing.
                if (indexNewEntity != null) {
                    intentWeb(indexNewEntity.getShopurl(), "示例商城");
                }
                break;
        }
    }


    //我要收款
    View.OnClickListener gathClick = new View.OnClickListener() {

        // The popup is closed before the scanner opens. Request code 0 sends the scan result to
        // the collect branch of onActivityResult.
        public void onClick(View v) {
            popWindow.dismiss();
            Intent intent = new Intent();
            intent.setClass(activity, QR_code_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", "我要收款");
            intent.putExtra("title_color", getResources().getColor(R.color.red));
            intent.putExtra("title_text_color", Color.WHITE);
            startActivityForResult(intent, 0);
        }
    };
    //我要付款
    View.OnClickListener paymentClick = new View.OnClickListener() {

        // Same as gathClick except for the heading and request code 1, which sends the result to
        // the pay branch.
        public void onClick(View v) {
            popWindow.dismiss();

            Intent intent = new Intent();
            intent.setClass(activity, QR_code_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", "我要付款");
            intent.putExtra("title_color", getResources().getColor(R.color.red));
            intent.putExtra("title_text_color", Color.WHITE);
            startActivityForResult(intent, 1);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // On RESULT_OK the scanner is expected to return the scanned text under the "result"
            // extra.
            if (resultCode == this.RESULT_OK) {

                String Url = data.getExtras().getString("result");
                // Only text that starts with the site's app prefix and contains "server_id/" is
                // accepted. Anything else shows a toast.
                if (Url.startsWith("http://www.shop.example/appstly") && Url.contains("server_id/")) {
                    // Takes the id between "server_id/" and ".html". For
                    // ".../server_id/abc123.html", the first split gives "abc123.html" and the
                    // second gives "abc123".
                    String resultId = Url.split("server_id/")[1].split(".html")[0];
                    if (NetWorkHelper.checkNetState(activity)) {
                        showLoadingDialog();
                        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/smshouyin/requesturl/"
                                + resultId + ".html";
                        // Type 3 makes the callback run jsonpop and open CashScoreActivity if it
                        // succeeds.
                        httpclick(url,3);
                    } else {
                        ToastUtil.show(activity, "请检查当前网络");
                    }
                } else {
                    Toast.makeText(activity, "账号错误", Toast.LENGTH_SHORT).show();
                }

            }
        }

        if (requestCode == 1) {
            if (resultCode == this.RESULT_OK) {
                String Url = data.getExtras().getString("result");
                if (Url.startsWith("http://www.shop.example/appstly") && Url.contains("server_id/")) {
                    // The id is extracted the same way as in the collect branch.
                    String resultId = Url.split("server_id/")[1].split(".html")[0];
                    if (NetWorkHelper.checkNetState(activity)) {
                        showLoadingDialog();
                        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/smfukuan/requesturl/"
                                + resultId + ".html";
                        // Type 4 makes the callback parse the payment details and open PayActivity
                        // with them.
                        httpclick(url,4);
                    } else {
                        ToastUtil.show(activity, "请检查当前网络");
                    }
                } else {
                    Toast.makeText(activity, "账号错误", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * http请求
     */
    private void httpclick(String url, final int type) {
        // Cache expiry 0 keeps xUtils from answering repeated GETs from its response cache.
        HttpUtils mHttpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        mHttpUtils.send(HttpRequest.HttpMethod.GET,
                url, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        switch (type){
                            case 1:
                                // initIndex sets indexNewEntity before setData and updata read it.
                                boolean result = initIndex(responseInfo.result);
                                dismissLoadingDialog();
                                if (isrefresh) {
                                    // The pull layout is closed with code 0 when the reply parsed
                                    // and code 1 when it did not. The flag is then cleared so a
                                    // later request does not close it again.
                                    pullView.refreshFinish(result ? 0 : 1);
                                    isrefresh = false;
                                }
                                if (result) {
                                    // Draws and saves only when the reply differs from the cached
                                    // JSON.
                                    setData(responseInfo.result);
                                }

                                break;
                            case 2:
                                // The goods page is appended, not swapped in. goodList may be the
                                // list held by indexNewEntity, and that list grows as well.
                                boolean ismore = initLoadmore(responseInfo.result);
                                if (isloadmore) {
                                    pullView.loadmoreFinish(ismore ? 0 : 1);
                                    isloadmore = false;
                                }
                                if (ismore) {
                                    if (goodlistBean.getGoods() != null) {
                                        if(goodlistBean.getGoods() != null)
                                        {
                                            goodList.addAll(goodlistBean.getGoods());
                                            goodAdapter.updata(goodList);
                                            goodAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                break;
                            case 3:
                                // Type 3 and type 4 replies close the dialog but do not touch the
                                // pull layout.
                                boolean isintent = jsonpop(responseInfo.result);
                                dismissLoadingDialog();
                                if (isintent) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, CashScoreActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                boolean ispay = initjsonpayment(responseInfo.result);
                                dismissLoadingDialog();
                                if (ispay) {
                                    Intent intent2 = new Intent();
                                    intent2.setClass(activity, PayActivity.class);
                                    intent2.putExtra("businessInfo",
                                            paymentBean);
                                    startActivity(intent2);
                                }
                                break;
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Any failure closes the dialog and finishes whichever pull action started
                        // the request.
                        dismissLoadingDialog();
                        if (isrefresh) {
                            pullView.refreshFinish(PullToRefreshLayout.FAIL);
                            isrefresh = false;
                        }
                        if (isloadmore) {
                            pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                            // The page count is lowered, so the next load-more asks for the same
                            // page again.
                            pages--;
                            isloadmore = false;
                        }
                        Log.e(TAG, "onFailure: " + error );
                    }
                });


    }



    /**
     * Returns true only when the reply's "error" field is 1 and its content maps into
     * indexNewEntity. A value of 0 shows the server message, and other values, null input or
     * malformed JSON return false.
     */
    private boolean initIndex(String result) {

        try {
            if (result != null) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    String message = jsonObject.getString("message");
                    // getString throws if a key is missing, and the catch below then turns that
                    // into false.
                    String content = jsonObject.getString("content");
                    if (error == 1) {

                        indexNewDao = new IndexNewDao();
                        indexNewEntity = indexNewDao.mapperJson(content);
                        return true;
                    } else if (error == 0) {

                        Log.e("tag", "请求失败");
                        ToastUtil.show(activity, message);
                        dismissLoadingDialog();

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

    /**
     * Follows the same protocol as initIndex but keeps only the "goodlist" member of content.
     * optString yields "" if it is absent, and that is passed to the mapper as is.
     */
    private boolean initLoadmore(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    String message = jsonObject.getString("message");
                    String content = jsonObject.getString("content");
                    if (error == 1) {

                        goodDao = new IndexNewGoodDao();

                        JSONObject contentObject = new JSONObject(content);

                        String goodlist = contentObject.optString("goodlist");

                        goodlistBean = goodDao.mapperJson(goodlist);
                        return true;
                    } else if (error == 0) {

                        Log.e("tag", "请求失败");
                        ToastUtil.show(activity, message);
                        dismissLoadingDialog();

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


    /**
     * Here "error" is read as a string and compared with "1". content is stored through
     * setCodephone before the check, so even a failure message gets stored. On failure the content
     * is also shown as a toast.
     */
    private boolean jsonpop(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String error = jsonObject.getString("error");
            String content = jsonObject.getString("content");
            MyApplication.getIntence(activity).setCodephone(content);
            if (error.equals("1")) {
                return true;
            } else {
                ToastUtil.show(activity, content);
            }

        } catch (Exception e) {
            Log.e("tag", "e: " + e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Succeeds only for error 1 with non-empty content, which is then mapped into paymentBean for
     * PayActivity. Any other error value shows the server message.
     */
    private boolean initjsonpayment(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");

                    String message = jsonObject.getString("message");
                    String content = jsonObject.getString("content");
                    if (error == 1) {
                        if (content != null && !content.equals("")) {
                            paymentDao = new PaymentDao();
                            paymentBean = paymentDao.mapperJson(content);
                            return true;
                        }
                    } else {

                        Log.e("tag", "请求失败");
                        ToastUtil.show(activity, message);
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


    /**
     * Fetches the user's points on its own GET, separate from httpclick. On success zpoint is
     * stored as cash and kpoint as the cashier value before CashScoreActivity opens.
     */
    private void jsonCash() {
        int account_id = this.getSharedPreferences(Config.PREFERENCES_NAME,
                Context.MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/bypointindex/uid/" + account_id + ".html";
        HttpUtils mHttpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        mHttpUtils.send(HttpRequest.HttpMethod.GET,
                url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissLoadingDialog();
                        boolean isCash = initjsonCash(responseInfo.result);
                        if (isCash) {
                            MyApplication.getIntence(activity)
                                    .setCash(buyscoreEntity.getZpoint() + "");
                            MyApplication.getIntence(activity)
                                    .setTocashier(buyscoreEntity.getKpoint() + "");
                            Intent intent = new Intent(activity, CashScoreActivity.class);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        dismissLoadingDialog();
                        Log.e("tag", error + "");
                        // Failures go to ConfigErrorInfo, which receives the HttpException.
                        ConfigErrorInfo.getError(activity, error);
                    }
                });


    }

    /**
     * Follows the same protocol as initjsonpayment, but error 0 shows the content text rather than
     * "message".
     */
    private boolean initjsonCash(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    String message = jsonObject.getString("message");
                    String content = jsonObject.getString("content");
                    if (error == 1) {
                        if (content != null && !content.equals("")) {
                            buyscoreDao = new BuyscoreDao();
                            buyscoreEntity = buyscoreDao.mapperJson(content);
                            return true;
                        }
                    } else if (error == 0) {

                        Log.e("tag", "请求失败");
                        ToastUtil.show(activity, content);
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

    /**
     * Compares the raw reply string with the cached one. An identical reply is not drawn again,
     * because initView already drew the cache.
     */
    private void setData(String getData) {
        String localJson = MyPreferences.getString(JSON_DATA, "");
        if (!localJson.equals(getData)) {
            updata();
            // Sets the same account value that updata has just set.
            MyApplication.getIntence(activity).setAccountMoney(indexNewEntity.getAmount() + "");
            saveMessage(getData);
        }
    }

    /**
     * Redraws every section from indexNewEntity, and each section is skipped when its list is
     * null. Each list field is replaced by the parsed list and then given to its adapter, so the
     * click listeners index what is shown.
     */
    private void updata() {
        // Moves back to the top so the new content starts in view.
        newScrollview.smoothScrollTo(0,0);
        if (bannerList.size() > 0) {
            // Empties the list held before the swap. The field is then pointed at the parsed
            // banner list.
            bannerList.clear();
        }
        if (indexNewEntity.getIndexadv() != null) {
            bannerList = indexNewEntity.getIndexadv();
            // Rebuilds the carousel pages from the new banners.
            initialize();
        }
        if (indexNewEntity.getAppftion() != null) {
            sortList = indexNewEntity.getAppftion();
            sortAdapter.updata(sortList);
            sortAdapter.notifyDataSetChanged();
        }
        if (indexNewEntity.getNewslist() != null) {
            borderList = indexNewEntity.getNewslist();
            bordercastAdapter.updata(borderList);
            bordercastAdapter.notifyDataSetChanged();
        }

        if(indexNewEntity.getIndexadvzb() != null)
        {
            picList = indexNewEntity.getIndexadvzb();
            picAdapter.updata(picList);
            picAdapter.notifyDataSetChanged();
        }
        if (indexNewEntity.getGoodlist() != null) {
            if(indexNewEntity.getGoodlist().getGoods() != null)
            {
                goodList = indexNewEntity.getGoodlist().getGoods();
                goodAdapter.updata(goodList);
                goodAdapter.notifyDataSetChanged();
            }

        }

        // Copies account values from the index into the application object for other screens to
        // read.
        MyApplication.getIntence(activity).setAccountMoney(indexNewEntity.getAmount() + "");
        MyApplication.getIntence(activity).setIsread(Integer.valueOf(indexNewEntity.getIs_read()));
        MyApplication.getIntence(activity).setCash(indexNewEntity.getCash());
        MyApplication.getIntence(activity).setTocashier(indexNewEntity.getCashint() + "");
    }

    private void saveMessage(String getData) {
        SharedPreferences.Editor edit = MyPreferences.edit();
        // clear() wipes every key in the index preferences, so only the response and the dialog
        // flag remain. commit() writes them synchronously.
        edit.clear();
        edit.putString(JSON_DATA, getData);
        edit.putBoolean(SHOW_DIALOG, true);
        edit.commit();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh goes back to page 1 and reuses the initial index request. Type 1 then finishes
        // the pull animation.
        pages = 1;
        isrefresh = true;
        initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        // The page is raised before the request is sent, and onFailure lowers it again.
        pages = pages + 1;
        isloadmore = true;
        onloadmore(pages);

    }

    /**
     * The parameter shadows the field, and the page number is placed in the URL's currPage
     * segment.
     */
    private void onloadmore(int pages) {
        if (NetWorkHelper.checkNetState(activity)) {
            int account_id = this.getSharedPreferences(Config.PREFERENCES_NAME,
                    Context.MODE_PRIVATE).getInt("user_id", 0);
            String url = "http://www.shop.example/appstly/index.php/Home/Appdefault/newsindex/currPage/" + pages
                    + "/uid/" + account_id;
            httpclick(url,2);
        } else {
            ToastUtil.show(activity, "请检查当前网络");
        }
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        // GPS is enabled and address details are requested, so the result can include a city.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setProdName("LocationDemo"); // 设置产品线名称
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 坐标以科学计数法表示时视为无效定位
                if (location != null
                        && !(location.getLongitude() + "").contains("E")
                        && !(location.getLatitude() + "").contains("E")) {
                    Log.e(TAG, "getLongitude:" + location.getLongitude());
                    Log.e(TAG, "getLatitude:" + location.getLatitude());
                    // Stored in the PREFERENCES_NAME file rather than the index cache, so
                    // saveMessage's clear() does not remove it.
                    SharedPreferences MyPreferences = getSharedPreferences
                            (Config.PREFERENCES_NAME, Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor2 = MyPreferences.edit();
                    editor2.putString("lontitude", String.valueOf(location
                            .getLongitude()));
                    editor2.putString("latitude", String.valueOf(location
                            .getLatitude()));
                    if (location.getCity() != null) {
                        // Drops the last character of the city name, so a five-character name is
                        // saved as four characters.
                        editor2.putString("city", String.valueOf(
                                location.getCity().substring(0, location.getCity().length() - 1)));
                    } else {
                        editor2.putString("city", "");
                    }
                    editor2.commit();
                    // Stops after the first valid fix, so location is saved once per launch.
                    if (locationClient.isStarted()) {
                        locationClient.stop();
                    }
                } else {
                    Toast.makeText(activity, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the client when no valid fix arrived.
        locationClient.stop();
    }

}
