/*
 * Shows a paged score-detail list in one of two modes, chosen by the "uid" intent extra: the
 * literal "false" selects the signed-in user's own records, any other value is a merchant id.
 * onCreate reads the extras, initView picks the title and adapter, then the first page is fetched
 * with an HTTP GET. The response is parsed by initjson into the mode's entity field, and the
 * callback either replaces the list (first page or refresh) or appends to it (load more). The pull
 * callbacks and the network callbacks share page, isrefresh and isloadmore: onRefresh and
 * onLoadMore set them before a request, and the callbacks read and clear them.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.SwhiteScoreDetailAdapter;
import com.demo.gatheredhui.adapter.WhiteScoreDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.SwhiteScoredetailDao;
import com.demo.gatheredhui.dao.WhiteScoredetailDao;
import com.demo.gatheredhui.entity.SwhitescoreDetailEntity;
import com.demo.gatheredhui.entity.WhiteScoredetailEntity;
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

/**
 * 积分明细
 */
public class WhiteScoreDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * Shown once in onCreate; both the success and failure callbacks of either request dismiss it.
     */
    private LoadingDialog dialog;
    private String TAG = "WhiteScoreDetailActivity";
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.scoredetail_listview)
    CustomListView scoredetailListview;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    /**
     * Holds the last parsed personal-mode response; initjson with type 1 sets it just before the
     * success callback reads it.
     */
    private WhiteScoredetailEntity whiteScoredetailEntity;
    private WhiteScoredetailDao whiteScoredetailDao;
    private List<WhiteScoredetailEntity.ContentBean> list;
    /**
     * Merchant-mode counterpart of whiteScoredetailEntity, set by initjson with type 2.
     */
    private SwhitescoreDetailEntity.ContentBean sbean;
    private List<SwhitescoreDetailEntity.ContentBean.BinfoBean> slist;
    private WhiteScoreDetailAdapter adapter;
    private SwhiteScoreDetailAdapter sadapter;
    /**
     * Static reference to the most recently created instance, used as the Context for the dialog
     * and both adapters.
     */
    public static Activity instance;
    private String sname;
    private String suid;
    /**
     * Set by onRefresh and cleared by whichever callback finishes that request, so the matching
     * refreshFinish is called exactly once.
     */
    private boolean isrefresh = false;
    /**
     * Set by onLoadMore; the success callback clears it only after parsing, because it uses the
     * flag to choose append or replace.
     */
    private boolean isloadmore = false;
    /**
     * One-based page number placed in every request URL; refresh resets it to 1 and load more
     * increments it.
     */
    private int page = 1;
    private SwhiteScoredetailDao swhiteScoredetailDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoredetail);
        ButterKnife.bind(this);

        instance = this;
        list = new ArrayList<WhiteScoredetailEntity.ContentBean>();
        whiteScoredetailDao = new WhiteScoredetailDao();

        slist = new ArrayList<SwhitescoreDetailEntity.ContentBean.BinfoBean>();
        swhiteScoredetailDao = new SwhiteScoredetailDao();


        // Both extras must be present, because suid and sname are dereferenced with equals both
        // here and in initView.
        suid = getIntent().getStringExtra("uid");
        sname = getIntent().getStringExtra("sname");
        // Must run after the extras are read, since it branches on suid and sname.
        initView();
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        if (suid.equals("false")) {
            jsonscoredetail();
        } else {
            jsonshangdetail();
        }
    }

    private void initView() {

        // In merchant mode only the merchant adapter exists, and in personal mode only the
        // personal one, so each request method must stay tied to its own mode.
        if (!suid.equals("false")) {
            textTitle.setText(sname + "明细");
            sadapter = new SwhiteScoreDetailAdapter(instance, slist);
            scoredetailListview.setAdapter(sadapter);
        } else {
            // sname selects one of three personal title variants; the same values later select the
            // request URL in jsonscoredetail.
            if (sname.equals("currentscore")) {
                textTitle.setText("本月积分明细");
            } else if (sname.equals("sumscore")) {
                textTitle.setText("总积分明细");
            } else {
                textTitle.setText("白积分明细");
            }

            adapter = new WhiteScoreDetailAdapter(instance, list);
            scoredetailListview.setAdapter(adapter);
            pullView.setOnRefreshListener(this);
        }

        scoredetailListview.setHaveScrollbar(false);
        //实现按页下拉刷新
        pullView.setOnRefreshListener(this);
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }


    /**
     * 个人各个积分类型  明细
     */
    private void jsonscoredetail() {
        // user_id falls back to 0 when no id has been stored.
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = sp.getInt("user_id", 0);
        String url = null;
        // "currentscore" requests type 1 and also needs a "time" extra; "sumscore" requests type
        // 2; any other value requests a separate endpoint. Every variant appends the current page.
        if (sname.equals("currentscore")) {
            String time = getIntent().getStringExtra("time");
            url = "http://www.api.example/appstly/index.php?s=/Home/Appdefault/allpointinfo/uid/" + user_id + "/type/1/time/" + time + "/currentpage/" + page + ".html";
        } else if (sname.equals("sumscore")) {
            url = "http://www.api.example/appstly/index.php?s=/Home/Appdefault/allpointinfo/uid/" + user_id + "/type/2/currentpage/" + page + ".html";
        } else {
            url = "http://www.api.example/appstly/index.php?s=/Home/Appdefault/jzpointinfo/uid/" + user_id + "/type/1/currentpage/" + page + ".html";
        }
        // A cache expiry of 0 makes each GET go to the network instead of returning an earlier
        // cached response for the same URL.
        HttpUtils http = new HttpUtils().configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // The pull indicators are finished before parsing, so they close even when
                // initjson returns false.
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                boolean is = initjson(responseInfo.result, 1);
                if (is) {
                    // Load more appends the new page to the existing rows. An empty page shows a
                    // "no more data" toast and leaves the rows unchanged.
                    if (isloadmore) {
                        if (whiteScoredetailEntity.getContent() != null && whiteScoredetailEntity.getContent().size() > 0) {
                            list.addAll(whiteScoredetailEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(WhiteScoreDetailActivity.this, "没有更多数据");
                        }
                        isloadmore = false;
                    } else {
                        // A first page or refresh replaces the rows with the response list. An
                        // empty result shows the empty-state panel instead, keeping the previous
                        // rows behind it.
                        if (whiteScoredetailEntity.getContent() != null && whiteScoredetailEntity.getContent().size() > 0) {
                            linearNomsg.setVisibility(View.GONE);
                            if (list.size() > 0) {
                                list.clear();
                            }
                            list = whiteScoredetailEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无积分记录");
                        }
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    // Undoes onLoadMore's increment so the next pull asks for the same page again.
                    // For example, a failed request for page 3 resets page to 2, and the next load
                    // more requests page 3 again.
                    page--;
                    isloadmore = false;
                }
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(WhiteScoreDetailActivity.this, e);
            }
        });
    }

    /**
     * 商家白积分明细
     */
    private void jsonshangdetail() {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = sp.getInt("user_id", 0);
        // The merchant endpoint is keyed by the uid extra rather than the stored user id.
        String url = "http://www.api.example/appstly/index.php?s=/Home/Appdefault/userpointinfo/uid/" + suid + "/currentpage/" + page + ".html";

        HttpUtils http = new HttpUtils().configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                // Type 2 makes initjson fill sbean, whose binfo list supplies the rows.
                boolean is = initjson(responseInfo.result, 2);
                if (is) {
                    if (isloadmore) {
                        if (sbean.getBinfo() != null && sbean.getBinfo().size() > 0) {
                            slist.addAll(sbean.getBinfo());
                            sadapter.updata(slist);
                            sadapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(WhiteScoreDetailActivity.this, "没有更多数据");
                        }
                        isloadmore = false;
                    } else {
                        if (sbean.getBinfo() != null && sbean.getBinfo().size() > 0) {
                            linearNomsg.setVisibility(View.GONE);
                            if (slist.size() > 0) {
                                slist.clear();
                            }
                            slist = sbean.getBinfo();
                            sadapter.updata(slist);
                            sadapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无积分记录");
                        }
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    page--;
                    isloadmore = false;
                }
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(WhiteScoreDetailActivity.this, e);
            }
        });
    }


    /**
     * Returns true only when "error" is 1 and "content" is a non-empty string, after mapping it
     * into the entity field picked by jsontype: 1 is personal, 2 is merchant. For example,
     * {"error":1,"message":"","content":{...}} returns true. "error" 0 toasts the server message
     * and returns false, and any other code returns false silently. Malformed JSON, missing keys
     * or a mapper exception are caught and also return false, so the caller only updates the list
     * on true.
     */
    private boolean initjson(String result, int jsontype) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        // getString also accepts a nested JSON object or array here, returning its
                        // JSON text for the mapper to parse.
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            if (jsontype == 1) {
                                whiteScoredetailEntity = whiteScoredetailDao.mapperJson(data);
                            } else if (jsontype == 2) {
                                sbean = swhiteScoredetailDao.mapperJson(data);
                            }
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(WhiteScoreDetailActivity.this, msg);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always restarts at page 1. jsonscoredetail chooses the URL from sname itself,
        // so all three personal branches issue the same call.
        page = 1;
        isrefresh = true;
        if (suid.equals("false")) {
            if (sname.equals("currentscore")) {
                jsonscoredetail();
            } else if (sname.equals("sumscore")) {
                jsonscoredetail();
            } else {
                jsonscoredetail();
            }
        } else {
            jsonshangdetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request; the failure callback reverts it, while success
        // keeps it.
        page++;
        isloadmore = true;
        if (suid.equals("false")) {
            if (sname.equals("currentscore")) {
                jsonscoredetail();
            } else if (sname.equals("sumscore")) {
                jsonscoredetail();
            } else {
                jsonscoredetail();
            }
        } else {
            jsonshangdetail();
        }
    }
}
