/*
 * Shows a paged list of either equity records or wallet records for the user id kept in shared
 * preferences, chosen by whether the "stock" extra equals "true". onCreate binds views, builds the
 * adapter over the shared list, shows a loading dialog and sends the first request.
 * Pull-to-refresh resets page to 1 and load-more advances it, and both call the same request
 * method again. Each reply goes through initjson, which fills stockEntity; the callback then
 * appends (load-more) or replaces (first load or refresh) the list. A failed load-more moves page
 * back, and the isrefresh/isloadmore flags tell the callback which gesture to close.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.StockDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.StockDao;
import com.demo.gatheredhui.entity.StockEntity;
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

import org.json.JSONObject;

public class StockDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {
    private String TAG = "StockDetailActivity";
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.scoredetail_listview)
    CustomListView scoredetailListview;
    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the live activity while it
     * exists.
     */
    public static Activity instance;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    private StockEntity stockEntity;
    private List<StockEntity.ContentBean> list;
    private StockDetailAdapter adapter;
    /**
     * Set by onRefresh and cleared only when a load-more starts, so later replies may report to
     * the refresh header again.
     */
    private boolean isrefresh = false;
    /**
     * Set by onLoadMore and cleared by every reply path, after the callback has used it to choose
     * append over replace.
     */
    private boolean isloadmore = false;
    /**
     * One-based page number placed in the request URL.
     */
    private int page = 1;
    private StockDao stockDao;
    private LoadingDialog dialog;
    private String isStock;
    /**
     * Date-range bounds, filled from extras only in equity mode and placed in that URL; in wallet
     * mode they stay empty.
     */
    private String fistTime = "", lastTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoredetail);
        ButterKnife.bind(this);
        // instance must be set before initView and the dialog, since both use it as the context.
        instance = this;
        list = new ArrayList<>();
        stockDao = new StockDao();
        // The caller must pass this extra; any value other than "true" selects the wallet list.
        isStock = getIntent().getStringExtra("stock");
        initView();
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        if (isStock.equals("true")){
            fistTime = getIntent().getStringExtra("fristtime");
            lastTime = getIntent().getStringExtra("lasttime");
            jsonscoredetail();
        }else {
            jsonsh_money();
        }
    }

    private void initView() {
        if (isStock.equals("true")){
            textTitle.setText("股权明细");
        }else {
            textTitle.setText("钱包明细");
        }
        // The adapter starts on the same list object that later replies fill or replace.
        adapter = new StockDetailAdapter(instance, list);
        scoredetailListview.setAdapter(adapter);
        scoredetailListview.setHaveScrollbar(false);
        pullView.setOnRefreshListener(this);
    }


    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    /**
     * 股权记录
     */
    private void jsonscoredetail() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        // With no stored id, 0 is used in the URL.
        int user_id = preferences.getInt("user_id", 0);
        String scoredetail = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/guquan/uid/" + user_id + "/currentpage/" + page + "/fristtime/"+fistTime+"/lasttime/"+lastTime+".html";
        // A zero cache expiry keeps a repeated URL, such as page 1 on refresh, from being served
        // from the HTTP cache.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, scoredetail, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog and any open pull gesture are closed before parsing, so the spinner
                // stops even if the body is rejected.
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                boolean init = initjson(responseInfo.result);
                if (init) {
                    // On load-more, a non-empty page is appended. An empty or missing page keeps
                    // the list, shows a toast and leaves page advanced.
                    if (isloadmore) {
                        if (stockEntity.getContent() != null && stockEntity.getContent().size() > 0) {
                            list.addAll(stockEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(StockDetailActivity.this, "没有更多数据");
                        }
                        isloadmore = false;
                    } else {
                        // First load or refresh replaces the list with the parsed content. A null
                        // content list shows the empty view, while an empty non-null list hides it
                        // and shows no rows.
                        if (stockEntity.getContent() != null) {
                            if (list.size() > 0) {
                                list.clear();
                            }
                            linearNomsg.setVisibility(View.GONE);
                            // list now points at the entity's list, so the next load-more appends
                            // into that object.
                            list = stockEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无股权记录");
                        }
                    }
                } else if (isloadmore) {
                    isloadmore = false;
                    page -= 1;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    isloadmore = false;
                    // Same rollback as a rejected reply, so a failed page is requested again on
                    // the next pull.
                    page -= 1;
                }
                Log.e("tag", "" + e);
                // The exception is passed to ConfigErrorInfo.getError with this activity.
                ConfigErrorInfo.getError(StockDetailActivity.this, e);
            }
        });
    }

    /**
     * 解析成实体类
     */
    private boolean initjson(String result) {
        // Returns true only when the JSON has error 1 and a non-empty "content" string, which
        // stockDao.mapperJson turns into stockEntity. Error 0 toasts the server message. Any other
        // code, a null body, or a missing "error" or "message" key (getInt and getString throw)
        // returns false.
        try {
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    int error = object.getInt("error");
                    String message = object.getString("message");
                    if (error == 1) {
                        String content = object.getString("content");
                        if (content != null && !content.equals("")) {
                            stockEntity = stockDao.mapperJson(content);
                            return true;
                        }
                    } else if (error == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(StockDetailActivity.this, message);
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
     * Same flow as jsonscoredetail but for wallet records: no date range in the URL and a
     * different empty-list text.
     */
    private void jsonsh_money(){
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        String scoredetail = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/sh_money/uid/" + user_id + "/currentpage/" + page + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, scoredetail, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                // stockEntity is shared with the equity flow; only one mode is active per
                // activity, so they do not mix.
                boolean init = initjson(responseInfo.result);
                if (init) {
                    if (isloadmore) {
                        if (stockEntity.getContent() != null && stockEntity.getContent().size() > 0) {
                            list.addAll(stockEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(StockDetailActivity.this, "没有更多数据");
                        }
                        isloadmore = false;
                    } else {
                        if (stockEntity.getContent() != null) {
                            if (list.size() > 0) {
                                list.clear();
                            }
                            linearNomsg.setVisibility(View.GONE);
                            list = stockEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无记录");
                        }
                    }
                } else if (isloadmore) {
                    isloadmore = false;
                    page -= 1;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    isloadmore = false;
                    page -= 1;
                }
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(StockDetailActivity.this, e);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Back to the first page; the reply then replaces the list instead of appending.
        page = 1;
        isrefresh = true;
        if (isStock.equals("true")){
            jsonscoredetail();
        }else {
            jsonsh_money();
        }

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // For example, page 1 becomes 2. Clearing isrefresh keeps the reply from closing the
        // refresh header.
        page += 1;
        isloadmore = true;
        isrefresh = false;
        if (isStock.equals("true")){
            jsonscoredetail();
        }else {
            jsonsh_money();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
