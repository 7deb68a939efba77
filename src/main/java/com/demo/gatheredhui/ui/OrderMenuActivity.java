/*
 * Runs the ordering menu: a category list, a paged goods list and a cart panel that slides in,
 * from which the user sets dish counts and goes on to checkout. Data comes from GET requests made
 * in httpclick: type 1 loads categories, type 2 loads a page of goods that can be filtered by
 * category, and type 3 toggles a favourite. initjson parses each reply before setCategoryData,
 * setListData or the favourite handler applies it. Counts live in an id-to-count map held by
 * MyApplication, which the adapters, the product dialog, setMapValue and the cart rebuild all read
 * and write. allList keeps every goods item loaded so far, so that ids in that map can be turned
 * back into cart rows, and onDestroy empties the map so counts do not carry over to the next
 * visit.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.OrdermenuAdapter;
import com.demo.gatheredhui.adapter.OrdermenulistAdapter;
import com.demo.gatheredhui.adapter.ShoppingAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.OrderMenuCategoryDao;
import com.demo.gatheredhui.dao.OrderMenuListDao;
import com.demo.gatheredhui.entity.OrderCategoryEtity;
import com.demo.gatheredhui.entity.OrderListEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.CollectDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.DelAlertDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类的作用:点菜菜单
 */
public class OrderMenuActivity extends Activity {
    private OrdermenuAdapter categoryAdapter;
    private OrdermenulistAdapter goodslistAdapter;
    private List<OrderCategoryEtity.DataBean> categorylist;
    private List<OrderListEntity.DataBean> goodslist;
    /**
     * Id of the chosen category; it is added to goods requests only while isCategory is true.
     */
    private String categoryId = "";
    /**
     * True while a load-more page request is pending. It stops the scroll listener from requesting
     * again and tells setListData to append the page instead of replacing the list.
     */
    private boolean isload = false;
    /**
     * Page number sent with goods requests. It starts at 1, the scroll listener raises it, and a
     * category click sets it back to 1.
     */
    private int currpage = 1;
    private ShoppingAdapter shoppingAdapter;
    private Animation startAnimation;
    private Animation endAnimation;
    @Bind(R.id.goodsCateGoryList)
    ListView goodsCateGoryList;
    @Bind(R.id.goodsList)
    ListView goodsLists;
    @Bind(R.id.text_clear)
    TextView textClear;
    @Bind(R.id.shoppinglistview)
    ListView shoppinglistview;
    @Bind(R.id.linear_shopping)
    LinearLayout linearShopping;
    @Bind(R.id.goTOCheckOut)
    TextView goTOCheckOut;
    @Bind(R.id.linear_gotocheckout)
    LinearLayout linearGotocheckout;
    @Bind(R.id.totalPrice)
    TextView totalPrice;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.shopCartNum)
    TextView shopCartNum;
    @Bind(R.id.shopCartMain)
    LinearLayout shopCartMain;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    /**
     * Read from the launching intent and passed on unchanged to HasMenuActivity.
     */
    private String isChooseNum;
    @Bind(R.id.img_nomsg)
    ImageView imgNomsg;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.view_backgory)
    View viewBackgory;

    private Animation listview_end;
    private Animation listview_start;

    /**
     * A touch-down on the dimmed background toggles the cart panel. Returning true for ACTION_DOWN
     * keeps the rest of that gesture on this view, and other actions return false.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean flag = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    openOrClose();
                    flag = true;
                    break;
            }
            return flag;
        }
    };
    /**
     * Position 0 clears the category filter, so the request carries no category id; any other row
     * filters by its own id. The id is read from categorylist, which setCategoryData replaces.
     */
    AdapterView.OnItemClickListener categoryOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                isCategory = false;
            } else {
                isCategory = true;
            }
            categoryId = categorylist.get(position).getId();
            categoryAdapter.setCheckID(position);
            categoryAdapter.notifyDataSetChanged();
            currpage = 1;//重新点击某个分类时当前页数要重置为第一页
            jsonOrderMenu(2);
        }
    };
    /**
     * The goods adapter reports a new total price, and it is shown with the currency sign.
     */
    OrdermenulistAdapter.OnCommNumChangeListener onCommNumChangeListener = new OrdermenulistAdapter.OnCommNumChangeListener() {
        @Override
        public void onCommNumChange(double num) {
            totalPrice.setText("￥" + num);
        }
    };
    /**
     * When the cart adapter's total reaches 0, the shared map is replaced by a new empty one, the
     * goods adapter re-reads it, the cart rows are dropped and openOrClose toggles the panel.
     */
    ShoppingAdapter.OnShopingCartGoodsChangeListener onShopingCartGoodsChangeListener = new ShoppingAdapter.OnShopingCartGoodsChangeListener() {
        @Override
        public void onNumChange(double num) {
            totalPrice.setText("￥" + num);
            if(num==0){
                MyApplication.getIntence(getApplicationContext()).setCommNum(new HashMap<String, Integer>());
                goodslistAdapter.resetMap();
                shoppingList.clear();
                openOrClose();
            }
        }
    };
    /**
     * Last count shown in the product dialog, as returned by setMapValue.
     */
    private int dialogNum = 0;

    /**
     * Tapping an item's picture opens a dialog for that list position, starting from the count
     * given by getMapValue. Plus and minus change the shared count through setMapValue and show
     * the new value. The favourite button stores collectId before the request is sent, so the type
     * 3 reply handler knows which item to flip.
     */
    OrdermenulistAdapter.OnClickPicListener onClickPicListener=new OrdermenulistAdapter.OnClickPicListener() {
        @Override
        public void onClick(final int position,double sumPrice) {
            if (goodslist != null) {
                 dialog=new CollectDialog(instance,goodslist.get(position).getImg(),goodslist.get(position).getName(),goodslist.get(position).getPrice(),goodslist.get(position).getUnit());
                dialog.builder().setCollectOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectId=position;
                        jsonCollect(goodslist.get(position).getId());
                    }
                }).setMinusOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogNum=setMapValue(goodslist.get(position).getId(), 0);
                        dialog.changeNum(dialogNum+"");
                    }
                }).setAddOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogNum=setMapValue(goodslist.get(position).getId(), 1);
                        dialog.changeNum(dialogNum+"");
                    }
                }).setNum(getMapValue(goodslist.get(position).getId())).setCollect(goodslist.get(position).getIs_shou()).show();
            }
        }
    };
    OrdermenulistAdapter.OnShopCartGoodsChangeListener onShopCartGoodsChangeListener = new OrdermenulistAdapter.OnShopCartGoodsChangeListener() {
        @Override
        public void onNumChange() {
            changeGoShppingStatus();
        }
    };
    /**
     * Position in goodslist of the item whose favourite request was sent last.
     */
    private int collectId;
    private CollectDialog dialog;
    private boolean isCollect=false;
    private boolean isCategory=false;
    /**
     * Static handle to the running activity, used as the Context for adapters, dialogs and
     * animations. onDestroy clears it only if it still points to this activity.
     */
    public static Activity instance;
    private OrderMenuCategoryDao orderCategoryDao;
    private OrderMenuListDao orderMenuListDao;
    private OrderCategoryEtity orderCategoryEtity;
    private OrderListEntity orderListEntity;
    private String suid;
    /**
     * Rows shown in the cart panel. Whether it is empty decides if checkout is enabled and if the
     * cart icon opens the panel.
     */
    private List<OrderListEntity.DataBean> shoppingList;
    /**
     * Every goods item loaded so far, once per id, used to turn the id to count map into cart rows.
     */
    private List<OrderListEntity.DataBean> allList = new ArrayList<>();
    /**
     * The "info" text of the last parsed reply. It is shown as a toast after favourite replies and
     * after replies with status 0.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermenu);
        // Binding must come before initView, which uses the bound view fields.
        ButterKnife.bind(this);
        // instance must be set before initView, which passes it to the adapters and animation
        // loader.
        instance=this;
        orderCategoryDao = new OrderMenuCategoryDao();
        categorylist = new ArrayList<>();
        orderMenuListDao = new OrderMenuListDao();
        goodslist = new ArrayList<>();
        shoppingList = new ArrayList<>();
        initView();
        // Categories and the first goods page are requested together. goodslistAdapter is only
        // created in setListData, once a goods page with items has arrived.
        jsonOrderMenu(1);
        jsonOrderMenu(2);
    }

    private void initView() {
        textTitle.setText("点菜菜单");
        // Both extras are only passed on: suid goes into every request, and both go to
        // HasMenuActivity at checkout.
        isChooseNum = getIntent().getStringExtra("isChoosenum");
        suid = getIntent().getStringExtra("suid");
        categoryAdapter = new OrdermenuAdapter(instance, categorylist);
        goodsCateGoryList.setAdapter(categoryAdapter);
        goodsCateGoryList.setOnItemClickListener(categoryOnItemClick);
        shoppingAdapter = new ShoppingAdapter(instance, shoppingList);
        shoppinglistview.setAdapter(shoppingAdapter);
        shoppingAdapter.setShopCart(shopCartNum);
        //购物车商品改变监听
        shoppingAdapter.setOnShopCartGoodsChangeListener(onShopingCartGoodsChangeListener);
        startAnimation = AnimationUtils.loadAnimation(instance, R.anim.fade_in);
        endAnimation = AnimationUtils.loadAnimation(instance, R.anim.fade_out);
        listview_start = AnimationUtils.loadAnimation(instance, R.anim.anim3);
        listview_end = AnimationUtils.loadAnimation(instance, R.anim.anim1);
        viewBackgory.setOnTouchListener(onTouchListener);

        //listview滚动事件
        goodsLists.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚动到底部停止时currpage加1，请求数据
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The bottom counts as reached when the last visible row is the last item, for
                    // example row 19 of 20. Each time the list comes to rest there with no page
                    // pending, another page is requested.
                    if (!isload && view.getLastVisiblePosition() == view.getCount() - 1) {
                        // isload is set before the request so that another idle event at the
                        // bottom cannot ask for a page twice. It is cleared when the page is
                        // applied, rejected or fails.
                        isload = true;
                        currpage++;
                        jsonOrderMenu(2);//请求list数据
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });
    }

    /**
     * Handles clicks for the four views that the binder wires, telling them apart by view id.
     */
    @OnClick({R.id.relative_back,R.id.image, R.id.linear_gotocheckout, R.id.text_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image://点击购物车
                // The cart icon does nothing while the cart has no rows.
                if (shoppingList.size() != 0)
                    openOrClose();
                break;
            case R.id.relative_back://返回上一级
                finish();
                break;
            case R.id.text_clear://清空购物车
                new DelAlertDialog(instance).builder().setMsg("您确定要清空所有菜品吗？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming resets the shared map, lets the goods adapter re-read it and
                        // drops the cart rows. openOrClose then greys checkout, because the cart
                        // is empty, and toggles the panel.
                        MyApplication.getIntence(getApplicationContext()).setCommNum(new HashMap<String, Integer>());
                        goodslistAdapter.resetMap();
                        shoppingList.clear();
                        openOrClose();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.linear_gotocheckout://去结算
                // Checkout closes the panel, fills the cart from the map and hands the list to
                // MyApplication. HasMenuActivity is started with request code 0, which
                // onActivityResult checks when the user comes back.
                if (shoppingList.size() != 0) {
                    closeShopping();
                    setShoppingCart();
                    MyApplication.getIntence(instance).setShoppingList(shoppingList);
                    Intent intent = new Intent(instance, HasMenuActivity.class);
                    intent.putExtra("isChoosenum", isChooseNum);
                    intent.putExtra("suid", suid);
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }

    /**
     * Type 0 lowers and type 1 raises the count for id in the shared map, then returns the new
     * count. A missing id or a count of 0 gives 0 on decrement, and that 0 is stored. For example,
     * a count of 2 with type 0 becomes 1, and a missing id with type 1 becomes 1. Afterwards the
     * map is written back, and the goods list, total and cart are all refreshed.
     */
    private  int setMapValue(String id, int type) {
        HashMap<String, Integer> map = MyApplication.getIntence(instance).getCommNum();
        int num= 0;
        switch (type) {
            case 0:
                if (map.get(id) == null || map.get(id) == 0) {
                    num = 0;
                } else {
                    num = map.get(id) - 1;
                }
                if (num >= 0)
                    map.put(id, num);
                break;
            case 1:
                if (map.get(id) == null) {

                    num = 1;
                } else
                    num = map.get(id) + 1;
                map.put(id, num);
                break;
        }
        MyApplication.getIntence(instance).setCommNum(map);
        goodslistAdapter.notifyDataSetChanged();
        goodslistAdapter.resetMap();
        goodslistAdapter.changeShopCart();
        totalPrice.setText("" + goodslistAdapter.getAllCommPrice());
        changeGoShppingStatus();
        return  num;
    }

    /**
     * Returns the count as text, or "0" when the id has no entry.
     */
    public String getMapValue(String id) {
        HashMap<String, Integer> map = MyApplication.getIntence(instance).getCommNum();
        return map.get(id) == null ? "0" : ""+String.valueOf(map.get(id));
    }

    /**
     * 把购物车内容填充
     *
     */
    private void setShoppingCart() {
        // Each allList item whose id has a nonzero count gets that count set on it and is added to
        // shoppingList, unless a row with the same id is already there, so existing rows are kept.
        // For example, with map {a=2} and allList [a, b], a gets num 2 and is added, and b is left
        // alone.
        HashMap<String, Integer> maps = MyApplication.getIntence(getApplicationContext()).getCommNum();
        for (int i = 0; i < allList.size(); i++) {
            boolean b = false;
            for (Map.Entry<String, Integer> entry : maps.entrySet()) {
                b = true;
                OrderListEntity.DataBean info=allList.get(i);
                if (entry.getKey().equals(info.getId())) {
                    if (entry.getValue() != 0) {
                      if(shoppingList.size()==0){
                          goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_grey));
                          linearGotocheckout.setClickable(false);
                      }else {
                          goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_red));
                          linearGotocheckout.setClickable(true);
                      }
                        info.setNum(maps.get(entry.getKey()));
                        //如果包含在购物车里面，则不再添加
                        boolean isExist = false;
                        for (int j = 0; j < shoppingList.size(); j++) {
                            if (shoppingList.get(j).getId().equals(info.getId())) {
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            shoppingList.add(info);
                            shoppingAdapter.updata(shoppingList);
                            shoppingAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // An empty map never enters the inner loop, so b stays false and the cart rows are
            // dropped.
            if (!b) {
                shoppingList.clear();
                shoppingAdapter.updata(shoppingList);
                shoppingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 按当前数量重新生成购物车列表
     */
    private void setShoppingCart2() {
        // Rebuilds shoppingList from scratch: it is cleared first, then each allList item with a
        // nonzero count is added with that count set. Ids in the map that are not in allList are
        // skipped. Because allList holds each id only once, each id becomes at most one row.
        // setNum changes the same object that allList holds.
        HashMap<String, Integer> maps = MyApplication.getIntence(getApplicationContext()).getCommNum();
        if(shoppingList.size()==0||maps.size()==0){
            goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_grey));
            linearGotocheckout.setClickable(false);
        }else {
            goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_red));
            linearGotocheckout.setClickable(true);
        }
        shoppingList.clear();
        for (int i = 0; i < allList.size(); i++) {
            for (Map.Entry<String, Integer> entry : maps.entrySet()) {
                OrderListEntity.DataBean info=allList.get(i);
                if (entry.getKey().equals(info.getId())) {
                    if (entry.getValue() != 0) {
                        info.setNum(maps.get(entry.getKey()));
                        shoppingList.add(info);
                        shoppingAdapter.updata(shoppingList);
                        shoppingAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the cart from the map, then greys out checkout and makes it unclickable when no
     * rows are left, or makes it red and clickable otherwise.
     */
    private void changeGoShppingStatus() {
       setShoppingCart2();
        if (shoppingList.size() == 0) {
            goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_grey));
            linearGotocheckout.setClickable(false);
        } else {
            goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_red));
            linearGotocheckout.setClickable(true);
        }
    }

    /**
     * Toggles the panel by the background's visibility. Before that it updates the checkout state,
     * showing ￥0.0 when the cart is empty. On close, both adapters re-read the shared counts, so
     * the goods list and the badge reflect edits made inside the panel.
     */
    public void openOrClose() {
        if (shoppingList.size() == 0) {
            totalPrice.setText("￥0.0");
            goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_grey));
            linearGotocheckout.setClickable(false);
        } else {
            goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_red));
            linearGotocheckout.setClickable(true);
        }
        if(viewBackgory.getVisibility()==View.GONE){
            viewBackgory.setVisibility(View.VISIBLE);
            viewBackgory.startAnimation(startAnimation);
            linearShopping.setVisibility(View.VISIBLE);
            linearShopping.startAnimation(listview_start);
        }else {
            viewBackgory.setVisibility(View.GONE);
            viewBackgory.startAnimation(endAnimation);
            linearShopping.setVisibility(View.GONE);
            linearShopping.startAnimation(listview_end);
            goodslistAdapter.updata(goodslist);
            shoppingAdapter.resetMap(getApplicationContext());
            shoppingAdapter.changeShopCart();
            goodslistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same as the close branch of openOrClose, but does nothing if the panel is already
     * hidden.
     */
    private void closeShopping() {
        if(viewBackgory.getVisibility()==View.VISIBLE){
            viewBackgory.setVisibility(View.GONE);
            viewBackgory.startAnimation(endAnimation);
            linearShopping.setVisibility(View.GONE);
            linearShopping.startAnimation(listview_end);
            goodslistAdapter.updata(goodslist);
            shoppingAdapter.resetMap(getApplicationContext());
            shoppingAdapter.changeShopCart();
            goodslistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        Intent
     *                    特殊说明：requestCode 和 resultcode 仅仅是跟回调方法相关，与 http的状态码没关系；只是回调的时候的一种 int 型的返回值标记
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, which is also what arrives when
        // HasMenuActivity is left with back without setting a result. On return the counts are
        // re-read, checkout is greyed if every count is zero, and the total is recalculated from
        // the cart adapter.
        if (requestCode == 0 && resultCode == 0) {
            goodslistAdapter.updata(goodslist);
            shoppingAdapter.resetMap(getApplicationContext());
            goodslistAdapter.resetMap();
            HashMap<String, Integer> map = MyApplication.getIntence(getApplicationContext()).getCommNum();
            if (mapNumIsZero(map)) {
                goTOCheckOut.setBackgroundColor(getResources().getColor(R.color.menu_grey));
                linearGotocheckout.setClickable(false);
            }
            shoppingAdapter.changeShopCart();
            double sum = shoppingAdapter.getAllCommPrice();
            totalPrice.setText("￥" + sum);
            goodslistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True for an empty map or when every count is 0. For example, {a=0, b=3} returns false once b
     * is reached.
     */
    private boolean mapNumIsZero(HashMap<String, Integer> map) {
        boolean b = true;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getValue() != 0) {
                b = false;
                break;
            }
        }
        return b;
    }

    private void jsonCollect(String goodsid) {
        // The user id falls back to 0 when none is stored; the reply is handled as type 3.
        SharedPreferences sharedPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id = sharedPreferences.getInt("user_id", 0);
        String url="http://www.ordering.example/appstly/index.php/Home/Appdiancan/diancanshou/uid/"+user_id+"/can_id/"+goodsid+"/type/2.html";
        httpclick(url,3);
    }

    /**
     * Type 1 asks for the shop's categories. Type 2 asks for the goods page currpage for this
     * user, with the category id added while isCategory is true.
     */
    private void jsonOrderMenu(int type) {
        SharedPreferences sharedPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id = sharedPreferences.getInt("user_id", 0);
        String url = null;
        if (type == 1) {
            url = "http://www.ordering.example/appstly/index.php?s=/Home/Appdiancan/shopfenlei/shang_uid/" + suid;
        } else if (type == 2) {
            url = "http://www.ordering.example/appstly/index.php?s=/Home/Appdiancan/shopgoods/shang_uid/" + suid + "/uid/" + user_id + "/currentpage/" + currpage;
            if (isCategory) {
                url += "/fenlei_id/" + categoryId;
            }
        }
        httpclick(url, type);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge and rebuilds the cart, so counts changed in the shared map while
        // another screen was in front show up here.
        shoppingAdapter.changeShopCart();
        setShoppingCart2();
    }

    /**
     * 请求数据的方法
     *
     * @param url  链接
     * @param type 请求类型
     */
    private void httpclick(String url, final int type) {
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);//不使用缓存
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response is applied only when initjson returned true, which requires status
                // 1 and a data field.
                if (initjson(responseInfo.result, type)) {
                    if (type == 1) {  //请求分类list
                        setCategoryData();
                    } else if (type == 2) { //请求所有list
                        setListData();
                    } else if (type == 3) {
                      ToastUtil.show(OrderMenuActivity.this,msg);
                        // The favourite flag flips based on the item's own state, not on the
                        // reply: 0 becomes 1 and the dialog shows it as collected, and any other
                        // value becomes 0.
                        if(goodslist.get(collectId).getIs_shou()==0){
                            isCollect=true;
                            goodslist.get(collectId).setIs_shou(1);
                        }else{
                            isCollect=false;
                            goodslist.get(collectId).setIs_shou(0);
                        }
                        dialog.setCollect(isCollect);

                    }
                } else if (type == 2) {
                    // A rejected goods reply clears isload so that scrolling can request a page
                    // again.
                    isload = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed goods request also clears isload; the error is shown through
                // ConfigErrorInfo for every request type.
                if (type == 2) {
                    isload = false;
                }
                ConfigErrorInfo.getError(OrderMenuActivity.this, e);
            }
        });
    }

    /**
     * 设置控件数据
     */
    private void setCategoryData() {
        // categorylist is replaced, not just handed to the adapter, because the click listener
        // reads ids from it. A missing or empty list keeps the old categories.
        if (orderCategoryEtity.getData() != null && orderCategoryEtity.getData().size()>0) {
            categorylist=orderCategoryEtity.getData();
            categoryAdapter.updata(categorylist);
            categoryAdapter.notifyDataSetChanged();
        }
    }


    private void setListData() {

        // Load more appends the page to goodslist; new goods go into allList. isload is cleared
        // whatever the response held.
        if (isload) {//加载更多
            // The page's items are appended in order, and only ids not seen before go into
            // allList.
            if (orderListEntity.getData() != null && !orderListEntity.getData().equals("")) {
                    for(int i=0;i<orderListEntity.getData().size();i++){
                        goodslist.add(orderListEntity.getData().get(i));
                    }
                addToAllList(orderListEntity.getData());//给购物车设置所有商品
                goodslistAdapter.updata(goodslist);
                goodslistAdapter.notifyDataSetChanged();
            }
            isload = false;
        } else {//刷新
            // A page with items replaces goodslist and gets a new adapter. A page that is present
            // but empty leaves the shown goods as they are.
            if (orderListEntity.getData() != null) {
                if (orderListEntity.getData().size() > 0) {
                    addToAllList(orderListEntity.getData());//给购物车设置所有商品
                    goodslist.clear();
                    linearNomsg.setVisibility(View.GONE);
                    goodsLists.setVisibility(View.VISIBLE);
                    goodslist = orderListEntity.getData();
                    // A new adapter is built on every refresh, so the badge view and all listeners
                    // are attached again here. setMapValue, openOrClose and the cart callbacks use
                    // whichever adapter is current.
                    goodslistAdapter = new OrdermenulistAdapter(OrderMenuActivity.this, goodslist);
                    goodsLists.setAdapter(goodslistAdapter);
                    goodslistAdapter.setmActivity(OrderMenuActivity.this);
                    goodslistAdapter.setShopCart(shopCartNum);
                    goodslistAdapter.setOnShopCartGoodsChangeListener(onShopCartGoodsChangeListener);
                    goodslistAdapter.setOnCommNumChangeListener(onCommNumChangeListener);
                    goodslistAdapter.setOnClickPicListener(onClickPicListener);//收藏监听
                }
            } else { //暂无数据
                // No data at all empties goodslist and shows the "no goods in this category"
                // message in place of the list.
                if (goodslist.size() > 0) {
                    goodslist.clear();
                }
                linearNomsg.setVisibility(View.VISIBLE);
                textPro.setText("此分类暂无商品");
                imgNomsg.setVisibility(View.GONE);
                goodsLists.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 把这一页里 allList 还没有的菜品加进去（同一 id 只留一个），再交给 MyApplication
     */
    private void addToAllList(List<OrderListEntity.DataBean> data) {
        // Only ids that allList does not hold yet are added. For example, allList [a, b] with a
        // page [b, c] adds only c. The whole list is then shared with MyApplication for the next
        // screen.
        for (OrderListEntity.DataBean bean : data) {
            boolean has = false;
            for (OrderListEntity.DataBean old : allList) {
                has = has || old.getId().equals(bean.getId());
            }
            if (!has) {
                allList.add(bean);
            }
        }
        MyApplication.getIntence(OrderMenuActivity.this).setAllList(allList);
    }

    /**
     * @param result
     * @param type
     * @return 解析json字符串获取实体
     */
    private boolean initjson(String result, final int type) {
        // Returns true only for status 1 with a data field that is present. For types 1 and 2 the
        // data must also be non-empty, so data "" counts for type 3 but not for type 2. Parsing
        // fills the entity for the type, status 0 shows msg as a toast, and any parse error or
        // missing key returns false.
        try {
            int code;
            String data;
            boolean flag = false;
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = jsonObject.getInt("status");
                    msg = jsonObject.getString("info");
                    if (code == 1) {
                        data = jsonObject.getString("data");
                        if (data != null && (type > 2 || !data.equals(""))) {
                            if (type == 1) {
                                orderCategoryEtity = orderCategoryDao.mapperJson(data);
                            } else if (type == 2) {
                                orderListEntity = orderMenuListDao.mapperJson(data);
                            }
                            flag = true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(OrderMenuActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the shared map means the next visit starts with no dishes counted.
        MyApplication.getIntence(getApplicationContext()).setCommNum(new HashMap<String, Integer>());
        if (instance == this) {
            instance = null;
        }
    }
}
