/*
 * Shows one merchant's details and lets the user call it, get driving directions, open its own
 * page and toggle it as a favourite. onCreate reads the shopid extra, shows a loading dialog and
 * requests the detail. Every request goes through httpclick with a type code, and its callback
 * parses the reply in initBusinessDetail before acting on that type. Type 1 stores the parsed
 * contentBean and fills the screen via setDetail, while types 2 and 3 flip the favourite state and
 * report it back through setResult. Until contentBean exists, onClick ignores everything but the
 * back button.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.demo.gatheredhui.adapter.GalleryBusinessDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BusinessDetailDao;
import com.demo.gatheredhui.entity.BusinessDetailEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.LoadingDialog;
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

public class BusinessDetailActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.find_gallery)
    CustomGallery findGallery;
    @Bind(R.id.ll_focus_indicator_container)
    LinearLayout llFocusIndicatorContainer;
    @Bind(R.id.text_collect_category)
    TextView textCollectCategory;
    @Bind(R.id.text_collect_tel)
    TextView textCollectTel;
    @Bind(R.id.text_collect_address)
    TextView textCollectAddress;
    @Bind(R.id.business_detail_webview)
    WebView businessDetailWebview;
    @Bind(R.id.img_collect_item)
    ImageView imgCollectItem;
    @Bind(R.id.text_detailtitle)
    TextView textDetailtitle;
    @Bind(R.id.linear_detailtitle)
    RelativeLayout linearDetailtitle;
    @Bind(R.id.text_detailnum)
    TextView textDetailnum;
    @Bind(R.id.text_collect_state)
    TextView textCollectState;
    @Bind(R.id.text_shoperindex)
    TextView textShoperindex;

    private BusinessDetailDao businessDetailDao;
    private String shopid;
    /**
     * Pictures shown in the gallery. It starts empty and is replaced by the detail's piclist in
     * setDetail, so the picture counter stays blank until then.
     */
    private List<BusinessDetailEntity.ContentBean.PiclistBean> list;
    /**
     * Parsed detail from a successful type 1 reply; it stays null until that reply arrives, which
     * is why onClick checks it before any use.
     */
    private BusinessDetailEntity.ContentBean contentBean;
    private LoadingDialog dialog;
    private String TAG = "BusinessDetailActivity";
    /**
     * Static handle to the running screen, used as the Context for dialogs and toasts. onDestroy
     * clears it only while it still points at this instance, so a newer instance is not wiped.
     */
    public static Activity instance;

    /**
     * Index of the picture last selected, kept within 0 to list.size()-1 by the modulo below.
     */
    private int preSelImgIndex = 0;
    private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The guard avoids a division by zero in the modulo while the list is still empty.
            if (list.size() > 0) {
                // The gallery position may run past the list size, and the modulo wraps it. For
                // example, position 7 with 3 pictures gives i=1 and the label 2/3.
                int i = position % list.size();
                textDetailnum.setText((i + 1) + "/" + list.size());
                preSelImgIndex = i;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        // Binding must come before initView, which touches bound views.
        ButterKnife.bind(this);
        // Set before the LoadingDialog is built, because it is passed as that dialog's context.
        instance = this;
        businessDetailDao = new BusinessDetailDao();
        list = new ArrayList<>();
        initView();
        Intent intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        // The dialog stays up until httpclick's callback dismisses it on success or failure.
        jsondetail(shopid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        textTitle.setText("商家详情");
        findGallery.setOnItemSelectedListener(selectedListener);
        // A background alpha of 100 out of 255 makes the title bar about 39 percent opaque. This
        // assumes the layout gives this view a background.
        linearDetailtitle.getBackground().setAlpha(100);
    }

    @OnClick({R.id.linear_detailcall, R.id.relative_back, R.id.linear_detailgo, R.id.text_shoperindex, R.id.linear_collect})
    public void onClick(View view) {
        Intent intent;
        // Before the detail has loaded, only back works, because every other case reads
        // contentBean.
        if (contentBean == null && view.getId() != R.id.relative_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.linear_detailcall:
                Log.e(TAG, "phone:" + contentBean.getPhone());
                // An empty phone string shows a notice instead of the dial dialog.
                if (contentBean.getPhone().equals("")) {
                    Toast.makeText(instance, "该商家还没有联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog(instance).builder()
                            .setMsg(contentBean.getPhone())
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL opens the dialer with the number filled in; it
                                    // does not place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contentBean.getPhone()));
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }

                break;
            case R.id.linear_detailgo:
                try {
                    // The start coordinates are the latitude and lontitude stored in preferences,
                    // which are empty strings when never saved.
                    SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
                    String latitude = MyPreferences.getString("latitude", "");
                    String lontitude = MyPreferences.getString("lontitude", "");
                    String strs = contentBean.getAddress_code();//目的地坐标
                    if (TextUtils.isEmpty(strs)) {
                        ToastUtil.show(instance, "该商家还没有位置");
                        return;
                    }
                    // address_code is split at its first comma. For example, 29.56,106.55 gives
                    // lat 29.56 and lon 106.55.
                    String lat = strs.substring(0, strs.indexOf(","));
                    String lon = strs.substring(strs.indexOf(",") + 1);
                    intent = Intent.getIntent(
                            "intent://map/direction?origin=latlng:" + latitude + "," + lontitude
                                    + "| name:我的位置&destination=" + lon + "," + lat
                                    + "&mode=driving&region=重庆&src=示例应用|test#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    // When the map client's directory exists, the intent URI is started directly.
                    // Otherwise all four coordinates must be non-empty before they are parsed as
                    // doubles and passed to the SDK route planner.
                    if (isInstallByread("com.baidu.BaiduMap")) {
                        startActivity(intent); //启动调用
                        Log.e("GasStation", "百度地图客户端已经安装");
                    } else if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(lontitude) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
                        ToastUtil.show(instance, "此地址为无效地址");
                    } else {
                        startRoutePlanDriving(Double.valueOf(latitude), Double.valueOf(lontitude), Double.valueOf(lon), Double.valueOf(lat));
                        Log.e("GasStation", "没有安装百度地图客户端");
                    }
                } catch (URISyntaxException e1) {
                    Log.e("tag", "e " + e1);
                }
                break;
            case R.id.text_shoperindex:
                intent = new Intent(instance, IndexDetailActivity.class);
                // The merchant page URL is passed on with type businessone for IndexDetailActivity
                // to read.
                intent.putExtra("url", contentBean.getShangjia_url());
                intent.putExtra("type", "businessone");
                startActivity(intent);
                break;

            case R.id.linear_collect:
                String str = contentBean.getIs_collect();
                // An is_collect of 0 adds the favourite and 1 removes it; any other value does
                // nothing.
                if (str.equals("0")) {
                    jsonaddcollect(contentBean.getId());
                } else if (str.equals("1")) {
                    jsoncancelcollect(contentBean.getId());
                }
                break;
        }
    }


    public void startRoutePlanDriving(double mLat1, double mLon1, double mLat2, double mLon2) {
        // 构建 导航起点、终点坐标
        LatLng ptStart = new LatLng(mLat1, mLon1);
        LatLng ptEnd = new LatLng(mLat2, mLon2);
        // 构建 导航参数
        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .endPoint(ptEnd);

        // Any exception from opening the route falls back to showDialog, which offers to install
        // the latest map app.
        try {
            // 调起百度地图客户端驾车路线规划页面
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
            showDialog();
        }
    }

    public void showDialog() {
        new AlertDialog(instance).builder()
                .setTitle("提示")
                .setMsg("您尚未安装百度地图app或app版本过低，点击确认安装？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    public void onClick(View v) {
                        OpenClientUtil.getLatestBaiduMapApp(instance);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Treats the existence of the package's directory under /data/data as proof that it is
     * installed; no PackageManager query is made.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }


    /**
     * 商家详情
     **/
    private void jsondetail(String id) {
        // user_id defaults to 0 when none is stored, and that 0 goes into the URL as it is.
        int userid = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.backend.example/appstly/index.php?s=/Home/Appdefault/shuser_info/uid/" + userid + "/id/" + id +".html";
        // Type 1 tells the callback to parse the content and fill the screen.
        httpclick(url, 1);
    }

    /**
     * 添加收藏
     **/
    private void jsonaddcollect(int shid) {
        int userId = this.getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.backend.example/appstly/index.php?s=/Home/Appdefault/addcollect/shid/" + shid + "/uid/" + userId + ".html";
        // Type 2 makes the callback mark the shop as collected on success.
        httpclick(url, 2);
    }

    /**
     * 取消收藏
     **/
    private void jsoncancelcollect(int shid) {
        int userId = this.getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.backend.example/appstly/index.php?s=/Home/Appdefault/delcollect/uid/" + userId + "/shid/" + shid + ".html";
        // Type 3 makes the callback mark the shop as not collected on success.
        httpclick(url, 3);
    }

    private void setDetail() {
        // Without a picture list, the gallery gets no adapter and list stays empty.
        if (contentBean.getPiclist() != null) {
            list = contentBean.getPiclist();
            GalleryBusinessDetailAdapter galleryAdapter = new GalleryBusinessDetailAdapter(BusinessDetailActivity.this, list);
            findGallery.setAdapter(galleryAdapter);
            findGallery.setFocusable(true);
        }
        // The shop page link is shown only when the detail carries a URL for it.
        if (TextUtils.isEmpty(contentBean.getShangjia_url())) {
            textShoperindex.setVisibility(View.GONE);
        } else {
            textShoperindex.setVisibility(View.VISIBLE);
        }
        textDetailtitle.setText(contentBean.getNickname());
        textCollectCategory.setText(contentBean.getCategoryname());
        textCollectTel.setText(contentBean.getPhone());
        textCollectAddress.setText(contentBean.getAddress());
        businessDetailWebview.loadUrl(contentBean.getContenturl());
        setCollect(contentBean.getIs_collect());
        // Loading the URL in the same view and returning true keeps link clicks inside this
        // WebView instead of handing them to another app.
        businessDetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//网页加载时调用
                view.loadUrl(url);//goto page
                return true;
            }
        });
    }

    private void setCollect(String collectState) {
        // Only 0 counts as not collected; any other value shows the collected icon and the cancel
        // label.
        if (collectState.equals("0")) {
            imgCollectItem.setImageResource(R.drawable.cancel_collect);
            textCollectState.setText("收藏");
        } else {
            imgCollectItem.setImageResource(R.drawable.collected);
            textCollectState.setText("取消收藏");
        }
    }

    private void httpclick(String url, final int type) {
        // A cache expiry of 0 stops xUtils from answering these GET requests from its cache, so
        // repeated detail or favourite calls reach the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The loading dialog is dismissed on every reply, including favourite
                        // requests that never showed it.
                        dialog.dismiss();
                        if (initBusinessDetail(responseInfo.result, type)) {
                            if (type == 1) {
                                setDetail();
                            } else if (type == 2) {
                                ToastUtil.show(BusinessDetailActivity.this, "已收藏");
                                setCollect("1");
                                // Both the screen and contentBean are updated, so the next tap on
                                // collect takes the opposite action.
                                contentBean.setIs_collect("1");
                                Intent intent = new Intent();
                                intent.putExtra("collectStatus","1");
                                // The result intent carries collectStatus so the calling screen
                                // can pick up the new state.
                                BusinessDetailActivity.this.setResult(RESULT_OK,intent);
                            } else if (type == 3) {
                                ToastUtil.show(BusinessDetailActivity.this, "已取消收藏");
                                setCollect("0");
                                contentBean.setIs_collect("0");
                                Intent intent = new Intent();
                                intent.putExtra("collectStatus","0");
                                BusinessDetailActivity.this.setResult(RESULT_OK,intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        dialog.dismiss();
                        // Failures only dismiss the dialog and report the error, so contentBean
                        // and the favourite state stay as they were.
                        ConfigErrorInfo.getError(BusinessDetailActivity.this, e);
                    }
                });
    }

    //解析Json
    private boolean initBusinessDetail(String result, int type) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            // optString returns an empty string for a missing key, so a reply without an error
            // field falls through to the message toast.
            String error = jsonObject.optString("error");
            String msg = jsonObject.optString("message");
            // An error value of 1 marks success in this reply format.
            if (error.equals("1")) {
                // getString throws when content is absent, which lands in the catch and returns
                // false.
                String data = jsonObject.getString("content");
                if (data != null && !data.equals("")) {
                    // Only type 1 parses the content; types 2 and 3 just need it to be non-empty.
                    if (type == 1) {
                        contentBean = businessDetailDao.mapperJson(data);
                    }
                    return true;
                }
            } else {
                ToastUtil.show(BusinessDetailActivity.this, msg);

            }
        } catch (JSONException e) {
            // Malformed JSON is logged and reported as failure, so the callback does nothing
            // further.
            e.printStackTrace();
        }
        return false;
    }

}
