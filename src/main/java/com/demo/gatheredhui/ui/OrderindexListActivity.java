/*
 * Shows a paged list of goods for ordering, with an ad gallery and three dropdown filters above
 * it. onCreate binds the views and then sends two GET requests through httpclick: a header request
 * (type 1), whose parsed data feeds the gallery and the three filter lists, and a list request
 * (type 2), which replaces the goods list or, while isload is set, appends to it. Picking an item
 * in a filter popup resets currpage to 1 and reloads. Scrolling to the bottom of MyScrollViews
 * asks for the next page with the filters last stored by jsonIndexList. Only list responses
 * dismiss the loading dialog.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.ClassifyMainAdapter;
import com.demo.gatheredhui.adapter.ClassifyMainoneAdapter;
import com.demo.gatheredhui.adapter.ClassifyMainthreAdapter;
import com.demo.gatheredhui.adapter.OrderIndexTopAdapter;
import com.demo.gatheredhui.adapter.OrderindexlistAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.OrderIndexTopDao;
import com.demo.gatheredhui.dao.OrderListDao;
import com.demo.gatheredhui.entity.OrderIndexEntity;
import com.demo.gatheredhui.entity.OrderIndexlistEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MyScrollViews;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 点餐列表界面
 */
public class OrderindexListActivity extends Activity {

    @Bind(R.id.goodslist)
    CustomListView goodslist;
    @Bind(R.id.scroll_view)
    MyScrollViews scrollView;
    @Bind(R.id.linear_alltopview)
    LinearLayout linearAlltopview;
    @Bind(R.id.find_gallery)
    CustomGallery findGallery;
    @Bind(R.id.ll_focus_indicator_container)
    LinearLayout llFocusIndicatorContainer;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.img_nomsg)
    ImageView imgNomsg;
    @Bind(R.id.linear_view)
    LinearLayout linearView;
    @Bind(R.id.img_all_gone)
    ImageView imgAllGone;
    @Bind(R.id.img_category_gone)
    ImageView imgCategoryGone;
    @Bind(R.id.img_near_gone)
    ImageView imgNearGone;
    @Bind(R.id.view_all_gone)
    View viewAllGone;
    @Bind(R.id.view_category_gone)
    View viewCategoryGone;
    @Bind(R.id.view_near_gone)
    View viewNearGone;
    @Bind(R.id.text_orderall_gone)
    TextView textOrderallGone;
    @Bind(R.id.text_ordercategory_gone)
    TextView textOrdercategoryGone;
    @Bind(R.id.text_ordernear_gone)
    TextView textOrdernearGone;
    /**
     * The activity itself, used as the Context for dialogs, adapters and intents; it is assigned
     * in onCreate before initView, which needs it.
     */
    private Activity instance;
    /**
     * Read from preferences in onCreate and replaced in onRestart when MyApplication holds an
     * order city.
     */
    private String city = "";
    /**
     * Page number sent with the list request; it starts at 1, goes back to 1 on every filter pick
     * or city change, and rises by one on each bottom scroll.
     */
    private int currpage = 1;
    /**
     * True while a next-page request is running; it blocks further page requests and tells
     * httpclick to append instead of replace. It is cleared on each list response and on failure.
     */
    private boolean isload = false;
    /**
     * Replaced by a new LoadingDialog each time a load starts; the field always points to the
     * latest one, which is the one the next list response dismisses.
     */
    private LoadingDialog dialog;
    private OrderIndexTopDao orderIndexTopDao;
    private OrderListDao listDao;
    /**
     * Backing list of the goods adapter and the source for item clicks; a fresh load replaces it
     * with the response's list, and paging appends to it.
     */
    private List<OrderIndexlistEntity.DataBean> list;
    private OrderIndexTopAdapter galleryIndexAdapter;
    private PopupWindow popupWindow;
    private RelativeLayout listHeightLinear;
    private OrderindexlistAdapter adapter;
    private OrderIndexlistEntity indexlistEntity;
    private OrderIndexEntity.DataBean orderIndexTopEntity;
    private List<OrderIndexEntity.DataBean.AdvBean> advBeenList;
    private List<OrderIndexEntity.DataBean.ListcityBean> cityBeenList;
    private List<OrderIndexEntity.DataBean.ShaixuanBean> screenBeenList;
    private ListView morelist;
    private RotateAnimation rotateAnimation; //箭头向上
    private RotateAnimation zerorotateAnimation; //箭头向下
    private ClassifyMainAdapter classifyMainAdapter;
    private List<String> mainList;
    private ClassifyMainoneAdapter mainoneAdapter;
    private ClassifyMainthreAdapter mainthreAdapter;
    private View touchView;
    //商品item点击事件
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the goods detail screen for the tapped row and passes its shang_uid under the
            // extra key "goodsid"; position indexes list directly.
            Intent intent = new Intent(instance, GoodsDetailActivity.class);
            intent.putExtra("goodsid", list.get(position).getShang_uid());
            startActivity(intent);
        }
    };
    //滚动到最顶部时
    MyScrollViews.OnTopListener scrollListener = new MyScrollViews.OnTopListener() {
        @Override
        public void onTop(boolean isTop) {

        }
    };
    //滚动到最底部时
    MyScrollViews.OnScrollBottomListener bottomListener = new MyScrollViews.OnScrollBottomListener() {
        @Override
        public void srollToBottom() {
            // While a page request is running, further bottom events are ignored so the same page
            // is not requested twice.
            if (isload) {
                return;
            }
            isload = true;
            // The page number is raised before the request, and area, category and screening are
            // the fields stored by the last jsonIndexList call, so the next page keeps the current
            // filters.
            currpage++;
            jsonIndexList(city, currpage, area, category, screening);
        }
    };

    /** 当前的区域、菜系、排序筛选：加载下一页时照样带上 */
    private String area = "", category = "", screening = "";
    /**
     * selectStr, selectwStr and selecttStr hold the value last picked in the area, category and
     * screening popups; each is handed to its popup's adapter when that popup is built, and empty
     * means nothing has been picked yet.
     */
    private String selectStr = "";
    private String selectwStr = "";
    private String selecttStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderindexlist);
        ButterKnife.bind(this);
        instance = this;
        // The lists must exist before initView, which hands list to the goods adapter; the filter
        // lists let the popups open with zero rows before the header data arrives.
        mainList = new ArrayList<>();
        list = new ArrayList<>();
        advBeenList = new ArrayList<>();
        cityBeenList = new ArrayList<>();
        screenBeenList = new ArrayList<>();
        orderIndexTopDao = new OrderIndexTopDao();
        listDao = new OrderListDao();
        city = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("city", "");
        initView();
        dialog = new LoadingDialog(instance, "正在加载");
        // One dialog covers both requests; header responses never dismiss it, so it stays until
        // the list request succeeds or fails.
        dialog.show();
        // With no stored city, only the header request substitutes the fixed city name; the list
        // request below sends the stored value as it is, even when empty.
        if (TextUtils.isEmpty(city)) {
            jsonIndexTop("重庆");
        } else {
            jsonIndexTop(city);
        }
        jsonIndexList(city, currpage, "", "", "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A non-empty order city in MyApplication triggers a full reload on return: fresh header,
        // page 1, no filters. The value is cleared afterwards in either case, so the next restart
        // does not reload again.
        if (!TextUtils.isEmpty(MyApplication.getIntence(instance).getOrdercity())) {
            currpage = 1;
            city = MyApplication.getIntence(instance).getOrdercity();
            dialog = new LoadingDialog(instance, "正在加载");
            dialog.show();
            jsonIndexTop(city);
            jsonIndexList(city, currpage, "", "", "");
        }
        MyApplication.getIntence(instance).setOrdercity("");

    }

    /**
     * 添加适配器 点击事件
     */
    private void initView() {

        // The gallery selection listener moves the highlighted indicator dot; the dots themselves
        // are built later, when the header data arrives.
        findGallery.setOnItemSelectedListener(selectedListener);
        adapter = new OrderindexlistAdapter(instance, list);
        goodslist.setAdapter(adapter);
        goodslist.setOnItemClickListener(onItemClickListener);

        goodslist.setHaveScrollbar(false);
        // The two rotations turn a filter arrow up when its popup opens and back down when it
        // closes; the linear interpolator keeps the turn at a constant speed.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(instance, R.anim.reverse_anim);
        zerorotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(instance, R.anim.reverse_zero_anim);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        zerorotateAnimation.setInterpolator(lir);
    }

    /**
     * 监听滚动
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured sizes exist only after layout, which has not happened yet during onCreate. This
        // method runs on every focus change, so the scroll listeners are registered again each
        // time.
        int height = linearView.getMeasuredHeight();
        scrollView.listenerFlowViewScrollState(findGallery, linearAlltopview, height);
        scrollView.setOnTopListener(scrollListener);
        scrollView.registerOnScrollViewScrollToBottom(bottomListener);
    }

    @OnClick({R.id.relative_orderall_gone, R.id.relative_orderall, R.id.relative_ordercate_gone, R.id.relative_ordercate,
            R.id.relative_ordernear_gone, R.id.relative_ordernear})
    public void onClick(View view) {
        // The plain and "_gone" containers of a filter behave the same: the filter's arrow rotates
        // up, its icon switches to the selected drawable, and the popup opens with the filter
        // number 1, 2 or 3.
        switch (view.getId()) {
            case R.id.relative_orderall_gone:
            case R.id.relative_orderall:

                imgAllGone.startAnimation(rotateAnimation);
                imgAllGone.setImageResource(R.drawable.order_index_select);
                showPopupWindow(view, 1);
                break;
            case R.id.relative_ordercate_gone:
            case R.id.relative_ordercate:
                imgCategoryGone.startAnimation(rotateAnimation);
                imgCategoryGone.setImageResource(R.drawable.order_index_select);
                showPopupWindow(view, 2);
                break;
            case R.id.relative_ordernear_gone:
            case R.id.relative_ordernear:
                imgNearGone.startAnimation(rotateAnimation);
                imgNearGone.setImageResource(R.drawable.order_index_select);
                showPopupWindow(view, 3);
                break;
        }
    }

    /**
     * 显示筛选弹窗
     *
     * @param view
     * @param id
     */
    private void showPopupWindow(View view, final int id) {
        // All three cases inflate the same pop_layout; only the initListView method that fills it
        // differs.
        View view1 = null;
        switch (id) {
            case 1:
                view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_layout, null);
                initListView1(view1, id);
                break;
            case 2:
                view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_layout, null);
                initListView2(view1, id);
                break;
            case 3:
                view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_layout, null);
                initListView3(view1, id);
                break;
        }
        // The popup matches its parent in both directions and is focusable, so it receives input
        // while shown.
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//注意这里MATCH_PARENT为“充满父控件”
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation);//无动画
        // Returning false lets every touch reach the popup's own views as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // id is captured from this call, so dismissing the popup rotates back and resets only the
        // arrow of the filter that opened it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (id == 1) {
                    imgAllGone.startAnimation(zerorotateAnimation);
                    imgAllGone.setImageResource(R.drawable.order_index_default);
                } else if (id == 2) {
                    imgCategoryGone.startAnimation(zerorotateAnimation);
                    imgCategoryGone.setImageResource(R.drawable.order_index_default);
                } else if (id == 3) {
                    imgNearGone.startAnimation(zerorotateAnimation);
                    imgNearGone.setImageResource(R.drawable.order_index_default);
                }
            }
        });
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);// 表示显示在按钮的下方
    }

    /**
     * Looks up the list container, the list and the translucent overlay in the freshly inflated
     * popup view; the fields are overwritten each time a popup is built.
     */
    private void setView(View view) {
        listHeightLinear = (RelativeLayout) view.findViewById(R.id.linear_listviewHeight);
        morelist = (ListView) view.findViewById(R.id.more_view);
        touchView = (View) view.findViewById(R.id.touch_translucent);
        touchView.setOnTouchListener(onTouchListener);
    }
    /**
     * Any touch on the translucent area closes the current popup; returning false leaves the event
     * unconsumed.
     */
    View.OnTouchListener onTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            popupWindow.dismiss();
            return false;
        }
    };
    /**
     * Hides all three indicator views and then shows only the one for id; for example, id 2 leaves
     * only viewCategoryGone visible, and any other id leaves all three hidden.
     */
    private void visibleView(int id) {
        viewAllGone.setVisibility(View.INVISIBLE);
        viewCategoryGone.setVisibility(View.INVISIBLE);
        viewNearGone.setVisibility(View.INVISIBLE);
        if (id == 1) {
            viewAllGone.setVisibility(View.VISIBLE);
        } else if (id == 2) {
            viewCategoryGone.setVisibility(View.VISIBLE);
        } else if (id == 3) {
            viewNearGone.setVisibility(View.VISIBLE);
        }
    }

    private void initListView1(View view, int id) {
        setView(view);
        visibleView(id);
        // With more than 7 entries the list container is capped at half the screen height minus 50
        // px, so a 1920 px tall screen gives 1920 / 2 - 50 = 910; with 7 or fewer entries the
        // layout's own height stays.
        if (cityBeenList.size() > 7) {
            int width = MyApplication.getWidth(instance);
            int height = MyApplication.getheight(instance);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height / 2 - 50);
            listHeightLinear.setLayoutParams(layoutParams);
        }
        mainoneAdapter = new ClassifyMainoneAdapter(getApplicationContext(), cityBeenList, selectStr);
        morelist.setAdapter(mainoneAdapter);
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores the area name for the next popup, closes this popup, shows the
                // name on the filter label and starts a new load from page 1; because isload is
                // false, the response replaces the list instead of appending to it.
                selectStr = cityBeenList.get(position).getName();
                mainoneAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                textOrderallGone.setText(cityBeenList.get(position).getName());
                currpage = 1;
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
                // The area id replaces the area filter; the city and the other two filters stay, and
                // paging restarts at 1.
                jsonIndexList(city, currpage, cityBeenList.get(position).getId(), category, screening);
            }
        });
    }

    private void initListView2(View view, int id) {
        setView(view);
        visibleView(id);
        if (mainList.size() > 7) {
            int width = MyApplication.getWidth(instance);
            int height = MyApplication.getheight(instance);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height / 2 - 50);
            listHeightLinear.setLayoutParams(layoutParams);
        }
        classifyMainAdapter = new ClassifyMainAdapter(getApplicationContext(), mainList, selectwStr);
        morelist.setAdapter(classifyMainAdapter);
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same flow as the area popup: the category name is remembered, shown on the
                // label, and the load restarts from page 1.
                selectwStr = mainList.get(position);
                classifyMainAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                textOrdercategoryGone.setText(mainList.get(position));
                currpage = 1;
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
                // Sends the picked category name itself; city, area and screening stay.
                jsonIndexList(city, currpage, area, mainList.get(position), screening);
            }
        });
    }

    private void initListView3(View view, int id) {
        setView(view);
        visibleView(id);
        if (screenBeenList.size() > 7) {
            int width = MyApplication.getWidth(instance);
            int height = MyApplication.getheight(instance);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height / 2 - 50);
            listHeightLinear.setLayoutParams(layoutParams);
        }
        mainthreAdapter = new ClassifyMainthreAdapter(getApplicationContext(), screenBeenList, selecttStr);
        morelist.setAdapter(mainthreAdapter);
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label and the remembered pick use the screening title, but the request sends
                // the bean's chuan value.
                selecttStr = screenBeenList.get(position).getTitle();
                mainthreAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                textOrdernearGone.setText(screenBeenList.get(position).getTitle());
                currpage = 1;
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
                jsonIndexList(city, currpage, area, category, screenBeenList.get(position).getChuan());
            }
        });
    }


    /**
     * 获取顶部数据
     */
    private void jsonIndexTop(String city) {
        // Header request: the city goes into the URL path as given, and the response is handled as
        // type 1.
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdiancan/shaixuan/city/" + city + ".html";
        httpclick(url, 1);
    }

    /**
     * 获取内容
     */
    private void jsonIndexList(String city, int currentpage, String area, String category, String screening) {

        // The filters are stored before the request is built, so the next-page request from
        // bottomListener repeats them.
        this.area = area;
        this.category = category;
        this.screening = screening;
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // user_id defaults to 0 and the coordinates to "" when absent, and empty filters leave
        // empty path segments; for example, user 0, city 重庆, page 1 and no filters give
        // .../uid/0/city/重庆/currentpage/1/quyu//canfelei//shaixuan//thiscode/ followed by
        // lon,lat.html.
        int user_id = MyPreferences.getInt("user_id", 0);
        String lon = MyPreferences.getString("lontitude", "");
        String lat = MyPreferences.getString("latitude", "");
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdiancan/index/uid/" + user_id + "/city/" + city + "/currentpage/" + currentpage + "/quyu/" + area + "/canfelei/" + category + "/shaixuan/" + screening + "/thiscode/" + lon + "," + lat + ".html";
        httpclick(url, 2);
    }

    private void httpclick(String url, final int requestType) {

        // The cache expiry is set to 0 on this HttpUtils instance before the request is sent.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Header responses never dismiss the dialog; only list responses do.
                if (requestType != 1) {
                    dialog.dismiss();
                }

                // initjson stores the parsed entity in orderIndexTopEntity or indexlistEntity, and
                // the branches below read it from there.
                if (initjson(responseInfo.result, requestType)) {
                    if (requestType == 1) {//1是初始头部  2为加载内容
                        setGalleryTopData();
                    } else {
                        if (isload) {
                            // Paging: each item of the new page is appended to list, then the
                            // adapter gets the longer list. isload is cleared even when the page
                            // brought no data.
                            if (indexlistEntity.getData() != null && !indexlistEntity.getData().equals("")) {
                                for (int i = 0; i < indexlistEntity.getData().size(); i++) {
                                    list.add(indexlistEntity.getData().get(i));
                                }
                                adapter.updata(list);
                                adapter.notifyDataSetChanged();
                            }
                            isload = false;
                        } else {
                            if (indexlistEntity.getData() != null) {
                                linearNomsg.setVisibility(View.GONE);
                                goodslist.setVisibility(View.VISIBLE);
                                // Fresh load: list now refers to the response's own list, so later
                                // pages are appended into that object; the same list is also
                                // stored in MyApplication.
                                list = indexlistEntity.getData();
                                adapter.updata(list);
                                adapter.notifyDataSetChanged();
                                MyApplication.getIntence(instance).setOrderindexlist(list);
                            } else {
                                // Null data shows the empty-state container with its image and
                                // text hidden, and hides the goods list.
                                linearNomsg.setVisibility(View.VISIBLE);
                                imgNomsg.setVisibility(View.GONE);
                                textPro.setVisibility(View.GONE);
                                goodslist.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (requestType != 1) {
                    // A list response that fails to parse still clears isload, so the next bottom
                    // scroll can request again.
                    isload = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only list requests dismiss the dialog and clear the paging flag on failure; both
                // request types report the error through ConfigErrorInfo.
                if (requestType != 1) {
                    dialog.dismiss();
                    isload = false;
                }

                ConfigErrorInfo.getError(instance, e);
            }
        });
    }


    //页面数据加载
    private void setGalleryTopData() {
        // Each section is replaced only when the response contains it, so a missing section keeps
        // its earlier values. When ads are present, the indicator dots are rebuilt before the new
        // adapter is set, so the selection listener can find them.
        if (orderIndexTopEntity.getAdv() != null) {
            advBeenList = orderIndexTopEntity.getAdv();
            InitFocusIndicatorContainerTop();
            galleryIndexAdapter = new OrderIndexTopAdapter(instance, advBeenList);
            findGallery.setAdapter(galleryIndexAdapter);
            findGallery.setFocusable(true);
        }

        if (orderIndexTopEntity.getListcity() != null) {
            cityBeenList = orderIndexTopEntity.getListcity();
        }
        if (orderIndexTopEntity.getCanfenlei() != null) {
            mainList = orderIndexTopEntity.getCanfenlei();
        }
        if (orderIndexTopEntity.getShaixuan() != null) {
            screenBeenList = orderIndexTopEntity.getShaixuan();
        }
        // The filter bar is shown only after the header data has been applied.
        linearView.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化轮播图底部
     */
    private void InitFocusIndicatorContainerTop() {
        // Removes the old dots and resets the remembered index to 0, so the selection listener
        // does not look up an index left over from the previous ad set.
        llFocusIndicatorContainer.removeAllViews();
        preSelImgIndextop = 0;
        //为每张轮播图添加一个底部指示点
        for (int i = 0; i < advBeenList.size(); i++) {
            ImageView imageView = new ImageView(instance);
            // The dots get ids 0 to n-1 matching the ad positions; each is 20 by 20 px with 4 px
            // padding.
            imageView.setId(i);//将position作为View的id，以便选中时查找
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(4, 4, 4, 4);
            imageView.setImageResource(R.drawable.select);
            llFocusIndicatorContainer.addView(imageView);
        }
    }

    /**
     * 解析数据
     */
    private boolean initjson(String backjsondata, int type) {
        // Returns true only when status is 1 and data is non-empty text. Status 0 logs the failure
        // and toasts the server's info message; any other status, a missing key or malformed JSON
        // returns false.
        try {
            if (backjsondata != null) {
                try {
                    JSONObject jsonObject = new JSONObject(backjsondata);
                    int strcount = jsonObject.getInt("status");
                    String info = jsonObject.getString("info");
                    if (strcount == 1) {
                        // getString yields the data value as text, which the DAO for the request
                        // type then maps into an entity.
                        String data = jsonObject.getString("data");
                        if (data != null && !data.equals("")) {
                            if (type == 1) {//1是初始头部  2为加载内容
                                orderIndexTopEntity = orderIndexTopDao.mapperJson(data);
                                return true;
                            } else {
                                indexlistEntity = listDao.mapperJson(data);
                                return true;
                            }
                        }
                    } else if (strcount == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, info);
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
     * 顶部轮播图指针
     */
    private int preSelImgIndextop = 0;

    /**
     * preSelImgIndextop holds the index, which is also the view id, of the highlighted dot. The
     * size check avoids a modulo by zero, and the gallery position is wrapped into the dot range:
     * 3 ads and position 7 give dot 1. The previous dot is then reset, the current one
     * highlighted, and its index remembered.
     */
    private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        /**
         * position:当前选中的Gallery的Item位置
         */
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (advBeenList.size() > 0) {
                position = position % advBeenList.size();
                //取得上一个选中的Gallery的ImageView
                ImageView pre_img = (ImageView) llFocusIndicatorContainer.findViewById(preSelImgIndextop);
                //更换底部ImagView的前一个背景
                pre_img.setImageDrawable(instance.getResources().getDrawable(R.drawable.select));
                //取得当前选中的Gallery的ImageView
                ImageView cur_img = (ImageView) llFocusIndicatorContainer.findViewById(position);
                //更换底部ImageView当前位置的背景
                cur_img.setImageDrawable(instance.getResources().getDrawable(R.drawable.selected));
                //当前位置赋值给前一个位置
                preSelImgIndextop = position;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

}
