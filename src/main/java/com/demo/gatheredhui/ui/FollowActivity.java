/*
 * Shows the user's followed restaurants and followed dishes in two tabs, each backed by its own
 * list, adapter and parsed entity. onCreate starts both list downloads at once. httpUntil sends
 * every request and, through initjson, either stores the parsed entity and refreshes the visible
 * tab or removes an unfollowed row. An integer type runs through all of this: 1 and 2 load the
 * restaurant and dish lists, and 3 and 4 unfollow a restaurant or a dish. isShoper records which
 * tab is visible, and the delete positions carry the tapped row from the adapter callback into
 * httpUntil.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.FollowAdapter;
import com.demo.gatheredhui.adapter.FollowFoodAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.FollowDao;
import com.demo.gatheredhui.dao.FollowfoodsDao;
import com.demo.gatheredhui.entity.FollowEntity;
import com.demo.gatheredhui.entity.FollowFoodEntity;
import com.demo.gatheredhui.util.ToastUtil;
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

public class FollowActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.address_add)
    ImageView addressAdd;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.viewone)
    View viewone;
    @Bind(R.id.viewtwo)
    View viewtwo;
    @Bind(R.id.text_online)
    TextView textOnline;
    @Bind(R.id.text_offline)
    TextView textOffline;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.listviewtwo)
    ListView listviewtwo;


    private Activity instance;
    /**
     * Starts true, so the restaurant tab is treated as visible until the dish header is tapped.
     */
    private boolean isShoper = true;
    /**
     * Stays -1 until an unfollow is tapped. httpUntil reads it only for type 3, and reads
     * deleteFoodPosition only for type 4.
     */
    private int deletePosition = -1;
    private int deleteFoodPosition = -1;
    private FollowAdapter adapter;
    private FollowFoodAdapter foodAdapter;
    private LoadingDialog dialog;
    private List<FollowFoodEntity.DataBean> foodlist;
    private List<FollowEntity.DataBean> list;
    /**
     * Null until the first successful restaurant list reply, and likewise foodEntity for dishes.
     * setLikeShop and setLikeGoods treat null as the signal to fetch again.
     */
    private FollowEntity dataBean;
    private FollowFoodEntity foodEntity;
    private FollowDao followDao;
    private FollowfoodsDao followfoodsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopmanger);
        ButterKnife.bind(this);
        instance = this;
        followDao = new FollowDao();
        followfoodsDao = new FollowfoodsDao();
        list = new ArrayList<>();
        foodlist = new ArrayList<>();
        initView();
        // One dialog covers both requests below, and whichever reply arrives first dismisses it.
        // Unfollow replies later call dismiss on this same field without showing it again.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        // Both lists load up front, so switching tabs can show the stored entity without a new
        // request.
        jsonCollectList(1);
        jsonCollectList(2);
    }

    /**
     * 初始化
     */
    private void initView() {
        textTitle.setText("我的关注");
        textOnline.setText("喜欢的餐厅");
        textOffline.setText("喜欢的菜");

        adapter = new FollowAdapter(instance, list);
        listview.setAdapter(adapter);
        adapter.setlistener(new FollowAdapter.OnClick() {
            @Override
            public void onclicklisenter(int position) {
                // The position is saved before the request because httpUntil looks the row up by
                // it for type 3. Restaurants are unfollowed by getShang_uid, and dishes below by
                // getId.
                deletePosition = position;
                jsonCollect(list.get(position).getShang_uid(), 1);
            }
        });


        foodAdapter = new FollowFoodAdapter(instance, foodlist);
        listviewtwo.setAdapter(foodAdapter);
        foodAdapter.setlistener(new FollowFoodAdapter.OnClick() {
            @Override
            public void onclicklisenter(int position) {
                deleteFoodPosition = position;
                jsonCollect(foodlist.get(position).getId(), 2);
            }
        });

    }

    /**
     * 喜欢的餐厅UI设置
     */
    private void onlineUI() {
        // The active tab gets red text and a red underline, the other tab gets grey, and only the
        // active tab's list is visible. offlineUI is the mirror image.
        textOnline.setTextColor(instance.getResources().getColor(R.color.red));
        viewone.setBackgroundColor(instance.getResources().getColor(R.color.red));

        textOffline.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        viewtwo.setBackgroundColor(instance.getResources().getColor(R.color.line));

        listview.setVisibility(View.VISIBLE);
        listviewtwo.setVisibility(View.GONE);
    }

    /**
     * 喜欢的菜UI设置
     */
    private void offlineUI() {

        textOnline.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        viewone.setBackgroundColor(instance.getResources().getColor(R.color.line));

        textOffline.setTextColor(instance.getResources().getColor(R.color.red));
        viewtwo.setBackgroundColor(instance.getResources().getColor(R.color.red));

        listview.setVisibility(View.GONE);
        listviewtwo.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.relative_back, R.id.relative_map, R.id.linear_shoponline, R.id.linear_shopoffline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.linear_shoponline://喜欢的餐厅
                // isShoper is set before the refresh, so a list reply still in flight redraws only
                // the tab now shown.
                isShoper = true;
                onlineUI();
                setLikeShop();
                break;
            case R.id.linear_shopoffline://喜欢的菜品
                isShoper = false;
                offlineUI();
                setLikeGoods();
                break;
            case R.id.relative_map:
                Intent intent = new Intent(instance, ShopmangeraddActivity.class);
                intent.putExtra("isAdd", "true");
                startActivity(intent);
                break;
        }
    }


    /**
     * 获取关注列表
     *
     * @param type 1：获取餐厅收藏列表  2：获取菜品收藏列表
     */
    private void jsonCollectList(int type) {
        SharedPreferences preferences = instance.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);

        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdiancan/collects/uid/" + user_id + "/type/" + type + ".html";
        httpUntil(url, type);
    }

    /**
     * 取消关注
     *
     * @param sid  餐厅或者餐品ID
     * @param type 1：餐厅  2：菜品
     */
    private void jsonCollect(String sid, int type) {
        SharedPreferences preferences = instance.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        String url;
        // type 1 sends the restaurant id as shang_uid and is handled as request type 3. type 2
        // sends the dish id as can_id and becomes type 4. For example, user 42 unfollowing
        // restaurant 7 requests .../uid/42/shang_uid/7/type/1.html.
        if (type == 1) {
            url = "http://www.shop.example/appstly/index.php/Home/Appdiancan/diancanshou/uid/" + user_id + "/shang_uid/" + sid + "/type/" + 1 + ".html";
            httpUntil(url, 3);
        } else {
            url = "http://www.shop.example/appstly/index.php/Home/Appdiancan/diancanshou/uid/" + user_id + "/can_id/" + sid + "/type/" + 2 + ".html";
            httpUntil(url, 4);
        }

    }


    private void httpUntil(String url, final int type) {
        // The row object is captured before the request is sent, and the success handler removes
        // it with remove(Object) rather than by position.
        final FollowEntity.DataBean shopItem = type == 3 ? list.get(deletePosition) : null;
        final FollowFoodEntity.DataBean foodItem = type == 4 ? foodlist.get(deleteFoodPosition) : null;
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();

                        // Nothing changes on screen unless initjson returns true, that is, status
                        // 1 and a readable data field.
                        if (initjson(responseInfo.result, type)) {
                            // A list reply redraws only if its tab is still the visible one.
                            // Otherwise the parsed entity stays stored until that tab is opened.
                            if (type == 1 && isShoper) {
                                setLikeShop();
                            } else if (type == 2 && !isShoper) {
                                setLikeGoods();
                            } else if (type == 3) {
                                // The row is dropped locally and the adapter redrawn, and no list
                                // reload is requested.
                                list.remove(shopItem);
                                adapter.updata(list);
                                adapter.notifyDataSetChanged();
                            } else if (type == 4) {
                                foodlist.remove(foodItem);
                                foodAdapter.updata(foodlist);
                                foodAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dialog.dismiss();
                        Log.e("tag", e + "");
                        ConfigErrorInfo.getError(instance, e);
                    }
                }
        );
    }

    /**
     * There are three cases. If no reply has been parsed yet, a fetch is started and its reply
     * returns here through httpUntil. If the entity has data, list is pointed at the entity's own
     * list and the empty notice is hidden. If data is null, the empty-list notice is shown.
     */
    private void setLikeShop() {
        if (dataBean == null) {
            jsonCollectList(1);
        } else if (dataBean.getData() != null) {
            linearNomsg.setVisibility(View.GONE);
            list = dataBean.getData();
            adapter.updata(list);
            adapter.notifyDataSetChanged();
        } else {
            textPro.setText("您还没有喜欢的商家哟");
            linearNomsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same three cases for the dish tab, using foodEntity and foodlist.
     */
    private void setLikeGoods() {
        if (foodEntity == null) {
            jsonCollectList(2);
        } else {
            if (foodEntity.getData() != null) {
                linearNomsg.setVisibility(View.GONE);
                foodlist = foodEntity.getData();
                foodAdapter.updata(foodlist);
                foodAdapter.notifyDataSetChanged();
            } else {
                textPro.setText("您还没有喜欢的商品哟");
                linearNomsg.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 解析Json数据
     *
     */
    private boolean initjson(String result, int type) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // status, info and data must all be present. Otherwise the exception is caught
                    // below and false is returned with no toast.
                    int code = jsonObject.getInt("status");
                    String msg = jsonObject.getString("info");
                    String data = jsonObject.getString("data");

                    if (code == 1) {
                        if (data != null) {
                            // Only list replies (types 1 and 2) are mapped. Unfollow replies
                            // (types 3 and 4) return true on status 1 without parsing data.
                            if (type == 1){//获取餐厅类表
                                dataBean = followDao.mapperJson(data);
                            } else if (type == 2){//获取菜品列表
                                foodEntity = followfoodsDao.mapperJson(data);
                            }
                            return true;
                        }
                    } else if (code == 0) {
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
