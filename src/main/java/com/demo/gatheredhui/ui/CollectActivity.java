/*
 * Shows the user's collected shops in a pull-to-refresh list and lets the user collect or
 * uncollect a shop from a row. onCreate binds the views, builds the adapter over the shared list,
 * shows a loading dialog and calls jsonCollect. jsonCollect builds a paged URL from stored
 * preferences and sends it through httpclick with request code 1. On success, initjson parses the
 * reply into entity, and setCollectData either appends the page (load more) or replaces the list
 * (first load or refresh). Row collect buttons reach the add or cancel request through
 * CollectadapterOnclick, and both reload from page 1 on success. The page, isrefresh and
 * isloadmore fields carry the pull gesture's state from onRefresh or onLoadMore to the response
 * handlers.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.CollectAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.CollectedDao;
import com.demo.gatheredhui.entity.CollectedEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏
 */
public class CollectActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    private String TAG = "CollectActivity";
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.collect_listview)
    CustomListView collectListview;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;

    /**
     * Static handle to the live activity, set in onCreate and used as the Context in initView, the
     * dialog and the item-click intent.
     */
    public static Activity instance;
    private LoadingDialog dialog;
    private CollectadapterOnclick adapterOnclick;
    private CollectAdapter adapter;
    private List<CollectedEntity.ContentBean> list;
    private CollectedDao collectedDao;
    private CollectedEntity entity;
    /**
     * Row position of the shop last opened from the list, set by the item click listener; it is -1
     * until a row is clicked. httpclick's request codes 2 and 3 use it as the row to update.
     */
    private int collectid = -1;
    /**
     * Set by a pull-down and read by the pull-view finish helpers.
     */
    private boolean isrefresh = false;
    /**
     * True while a pull-up page is in flight; setCollectData or setPullViewFail clears it.
     */
    private boolean isloadmore = false;
    /**
     * 1-based page number placed in the list URL. onLoadMore increments it; refresh and successful
     * collect changes reset it to 1, and a failed load more steps it back.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Must follow setContentView so the binder finds the views that initView uses next.
        ButterKnife.bind(this);
        // Assigned before initView because initView passes instance as the adapter's Context.
        instance = this;
        adapterOnclick = new CollectadapterOnclick();
        list = new ArrayList<CollectedEntity.ContentBean>();
        collectedDao = new CollectedDao();
        initView();
        // The dialog must exist before the first request, because both callbacks in httpclick
        // dismiss it.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonCollect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this object, so destroying an older
        // instance does not wipe a newer one's value.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        textTitle.setText(instance.getResources().getText(R.string.collect));
        adapter = new CollectAdapter(instance, list);
        collectListview.setAdapter(adapter);
        //商铺收藏点击
        adapter.setlistener(adapterOnclick);
        collectListview.setOnItemClickListener(onItemClickListener);
        collectListview.setHaveScrollbar(false);
        //下拉刷新 上拉加载
        pullView.setOnRefreshListener(this);
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    /**
     * 收藏数据
     */
    private void jsonCollect() {
        String lontitude;
        String latitude;
        int user_id;
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        lontitude = MyPreferences.getString(
                "lontitude", "");
        latitude = MyPreferences.getString(
                "latitude", "");
        // Missing keys fall back to empty coordinates and user id 0, and these are still placed in
        // the URL.
        user_id = MyPreferences.getInt("user_id", 0);
        // For example, user 7 at coordinates 120.1 and 30.2 on page 2 gives a path ending in
        // /uid/7/thiscode/120.1,30.2/currentpage/2.html.
        String url = "http://www.collectshop.example/appstly/index.php?s=/Home/Appdefault/mycollect/uid/" + user_id + "/thiscode/" + lontitude + "," + latitude + "/currentpage/" + page + ".html";
        httpclick(url, 1);
    }

    /**
     * httpUtils
     *
     * @param url
     * @param requestCode 1.收藏界面 2.收藏商铺 3.取消收藏
     */
    private void httpclick(String url, final int requestCode) {
        // An expiry of 0 keeps each GET from being answered out of the xUtils HTTP cache.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (requestCode == 1) {
                    // The pull gesture is finished before parsing, so its indicator stops even
                    // when the reply turns out to be unusable.
                    setPullViewSuccess();
                }

                // initjson returns false for a null, unparsable or error reply, and in that case
                // none of the list updates below run.
                boolean isJson = initjson(responseInfo.result, requestCode);
                if (isJson) {
                    if (requestCode == 1) {//收藏界面
                        setCollectData();
                    } else if (requestCode == 2) {//收藏商铺
                        ToastUtil.show(CollectActivity.this, "已收藏");
                        setCollectAdd(collectid);
                    } else if (requestCode == 3) {//取消收藏
                        ToastUtil.show(CollectActivity.this, "已取消关注");
                        setCollectCancel(collectid);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (requestCode == 1) {
                    setPullViewFail();
                }
                // Failure handling runs for every request code; only code 1 touches the pull view.
                ConfigErrorInfo.getError(CollectActivity.this, e);
            }
        });
    }

    /**
     * 收藏界面设置
     */
    private void setCollectData() {
        // A load-more page is appended to the current list. An empty page only shows a toast, so
        // the rows already shown stay as they are.
        if (isloadmore) {
            if (entity.getContent() != null && entity.getContent().size() > 0) {
                list.addAll(entity.getContent());
                adapter.updata(list);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(CollectActivity.this, "没有更多数据");
            }
            isloadmore = false;
        } else {
            if (entity.getContent() != null && entity.getContent().size() > 0) {
                if (list.size() > 0) {
                    list.clear();
                }
                linearNomsg.setVisibility(View.GONE);
                // From here, list refers to the parsed content list, and later appends and row
                // lookups use that object; updata hands it to the adapter.
                list = entity.getContent();
                adapter.updata(list);
                adapter.notifyDataSetChanged();
            } else {
                // With no rows returned, the list is emptied and the empty-state panel shows the
                // no-collection text.
                list.clear();
                adapter.updata(list);
                adapter.notifyDataSetChanged();
                linearNomsg.setVisibility(View.VISIBLE);
                textPro.setText("暂无收藏");
            }
        }

    }


    /**
     * 加收藏后更新列表项
     *
     * @param position
     */
    private void setCollectAdd(int position) {
        // position indexes list as it currently stands, so it must be a valid row of the last
        // loaded data.
        list.get(position).setIs_collect("1");
        int collectNum = Integer.valueOf(list.get(position).getIs_collect());
        collectNum = collectNum + 1;
        list.get(position).setIs_collect(String.valueOf(collectNum));
        adapter.notifyDataSetChanged();

    }

    /**
     * 取消收藏后更新列表项
     *
     * @param position
     */
    private void setCollectCancel(int position) {
        list.get(position).setIs_collect("0");
        if (Integer.valueOf(list.get(position).getIs_collect()) > 0) {
            int collectNum = Integer.valueOf(list.get(position).getIs_collect());
            collectNum = collectNum - 1;
            list.get(position).setIs_collect(String.valueOf(collectNum));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns true only when error is 1 and content is a non-empty string; for request code 1 it
     * also maps that content into entity, which setCollectData reads. An error of 0 shows the
     * server's message. Any other code, a missing field or a parse exception makes it return
     * false.
     */
    private boolean initjson(String result, int requestCode) {
        try {
            try {
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (error == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            if (requestCode == 1) {
                                entity = collectedDao.mapperJson(data);
                            }
                            return true;
                        }
                    } else if (error == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(CollectActivity.this, msg);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 适配器点击事件
     */
    class CollectadapterOnclick implements CollectAdapter.OnClick {

        @Override
        public void onclicklisenter(int postion) {
            // An is_collect of "0" sends an add request and "1" sends a cancel request; any other
            // value does nothing.
            String is_collect = list.get(postion).getIs_collect();
            if (is_collect.equals("0")) {//加收藏
                jsonaddcollect(list.get(postion).getShid());
            } else if (is_collect.equals("1")) {//取消收藏
                jsoncancelcollect(list.get(postion).getShid());
            }
        }
    }

    private void jsonaddcollect(int shid) {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        final int user_id = MyPreferences.getInt("user_id", 0);
        String url = "http://www.collectshop.example/appstly/index.php?s=/Home/Appdefault/addcollect/shid/" + shid + "/uid/" + user_id + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // optString turns a numeric 1 and a string "1" into the same text. A missing
                    // field gives an empty string, which falls through to the message toast.
                    String error = jsonObject.optString("error");
                    String msg = jsonObject.optString("message");
                    if (error.equals("1")) {
                        ToastUtil.show(CollectActivity.this, "已关注");
                        // After the change is accepted, the list is reloaded from page 1 so every
                        // row reflects the server's current collect state.
                        page = 1;
                        jsonCollect();
                    } else {
                        ToastUtil.show(CollectActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(CollectActivity.this, e);

            }
        });

    }

    private void jsoncancelcollect(int shid) {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        final int user_id = MyPreferences.getInt("user_id", 0);
        // Same flow as jsonaddcollect but on the delcollect path, where uid comes before shid.
        String url = "http://www.collectshop.example/appstly/index.php?s=/Home/Appdefault/delcollect/uid/" + user_id + "/shid/" + shid + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String error = jsonObject.optString("error");
                    String msg = jsonObject.optString("message");
                    if (error.equals("1")) {
                        ToastUtil.show(CollectActivity.this, "已取消关注");
                        // Resetting to page 1 means the reload replaces the list rather than
                        // appending, as long as no load more is pending.
                        page = 1;
                        jsonCollect();
                    } else {
                        ToastUtil.show(CollectActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(CollectActivity.this, e);

            }
        });

    }

    /**
     * 商铺列表点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
            // Remembers the clicked row so a later code 2 or 3 response knows which entry to
            // update.
            collectid = postion;

            Intent intent = new Intent(instance, BusinessDetailActivity.class);
            // The shop id is sent as a string extra under the key shopid.
            intent.putExtra("shopid", "" + list.get(postion).getShid());
            startActivity(intent);

        }
    };


    //刷新
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        // The flag tells setPullViewSuccess and setPullViewFail to finish the refresh gesture when
        // the response arrives.
        isrefresh = true;
        jsonCollect();
    }

    //加载更多
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // From page 1, a pull-up requests page 2; if that request fails, setPullViewFail sets page
        // back to 1, so the next pull-up asks for page 2 again.
        page++;
        isloadmore = true;
        jsonCollect();

    }

    /**
     * Runs for every list response and reports success to each gesture whose flag is set. On the
     * first load neither flag is set, so it does nothing.
     */
    private void setPullViewSuccess() {
        if (isrefresh) {
            //刷新成功
            pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
        if (isloadmore) {
            //加载更多成功
            pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    /**
     * A failed load more also undoes the page increment and clears its flag here, because
     * setCollectData, which normally clears it, does not run on failure.
     */
    private void setPullViewFail() {
        if (isrefresh) {
            //刷新失败
            pullView.refreshFinish(PullToRefreshLayout.FAIL);
        }
        if (isloadmore) {
            //加载更多失败
            pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
            page--;
            isloadmore = false;
        }
    }


}
