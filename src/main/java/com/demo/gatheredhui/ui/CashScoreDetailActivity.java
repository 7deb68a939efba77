/*
 * Shows a paged list of the user's point records fetched over HTTP, with pull-to-refresh and
 * load-more. onCreate binds the views, builds the adapter over list and sends the first request.
 * onRefresh and onLoadMore set page and a mode flag before calling jsonscoredetail, and its
 * callback reads isrefresh and isloadmore to choose between replacing and appending rows and to
 * pick which pull state to finish. initjson parses the response envelope and stores the mapped
 * entity in cashEntity, which the success path then reads.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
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
import com.demo.gatheredhui.adapter.CashDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.CashDetailDao;
import com.demo.gatheredhui.entity.CashEntity;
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

public class CashScoreDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {
    private String TAG = "CashScoreDetailActivity";
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy only if it
     * still points at this activity.
     */
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.scoredetail_listview)
    CustomListView scoredetailListview;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;

    private CashDetailAdapter adapter;
    private CashDetailDao cashDetailDao;
    private CashEntity cashEntity;
    private List<CashEntity.ContentBean> list;
    private LoadingDialog dialog;
    private boolean isrefresh = false;
    private boolean isloadmore = false;
    /**
     * One-based page number sent with the request; raised before a load-more and lowered again
     * when that request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoredetail);
        ButterKnife.bind(this);
        instance=this;
        list = new ArrayList<>();
        cashDetailDao = new CashDetailDao();
        isrefresh = false;
        isloadmore = false;

        initView();
        // The dialog is shown only for the first load, although every callback calls dismiss;
        // refresh and load-more rely on the pull view's own indicator.
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        jsonscoredetail();

    }

    private void initView() {
        textTitle.setText("积分明细");
        adapter = new CashDetailAdapter(instance, list);
        scoredetailListview.setAdapter(adapter);
        scoredetailListview.setHaveScrollbar(false);
        pullView.setOnRefreshListener(this);

    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    //解析积分明细详细数据
    private void jsonscoredetail() {
        SharedPreferences sp = this.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing user_id reads as 0, and the request is still sent with uid 0.
        final int user_id = sp.getInt("user_id", 0);

        // The query path carries the uid, a fixed type of 1 and the current page; for example,
        // user 42 on page 3 asks for currentpage/3.
        String url = "http://www.points-app.example/appstly/index.php?s=/Home/Appdefault/bpointinfo/uid/" + user_id
                + "/type/1/currentpage/" + page + ".html";
        // A cache expiry of 0 makes each call fetch fresh data instead of reusing a cached
        // response.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // Pull states are finished before parsing, so the header or footer closes even
                // when the body turns out to be invalid.
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }

                boolean result = initjson(responseInfo.result);
                if (result) {
                    // Load-more appends the new page to the existing rows; an empty page only
                    // shows a toast saying there is no more data.
                    if (isloadmore) {
                        if (cashEntity.getContent() != null && cashEntity.getContent().size() > 0) {
                            list.addAll(cashEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(CashScoreDetailActivity.this, "没有更多数据");
                        }
                        isloadmore = false;

                    } else {
                        if (cashEntity.getContent() != null && cashEntity.getContent().size() > 0) {
                            // Any other request, whether the first load or a refresh, replaces the
                            // rows: the old list is cleared, then list points at the entity's own
                            // content list, and later load-mores append to that list.
                            if (list.size() > 0) {
                                list.clear();
                            }
                            linearNomsg.setVisibility(View.GONE);
                            list = cashEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-records panel and leaves the
                            // current rows in place.
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无记录");
                        }
                    }
                }
                // The flag is reset here as well, so a failed parse during load-more does not
                // leave it set for the next request.
                isloadmore = false;

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                    isrefresh = false;
                }
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, page goes from 1 to 2, the request fails, and page
                // returns to 1.
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    isloadmore = false;
                    page = page - 1;
                }
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(CashScoreDetailActivity.this, e);
            }
        });
    }

    /**
     * Returns true only when the envelope's error field is 1 and content is non-empty, after
     * mapping content into cashEntity. An error of 0 shows the server message as a toast. Any
     * other code, a missing key or invalid JSON returns false.
     */
    private boolean initjson(String jsondata) {
        if (jsondata == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            int errno = jsonObject.getInt("error");
            String msg = jsonObject.getString("message");
            String content = jsonObject.getString("content");
            if (errno == 1) {
                if (content == null || content.equals("")) {
                    return false;
                }
                cashEntity = cashDetailDao.mapperJson(content);
                return true;
            } else if (errno == 0) {
                Log.e("tag", "请求失败");
                ToastUtil.show(CashScoreDetailActivity.this, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh restarts at page 1, and its result replaces the list.
        page = 1;
        isrefresh = true;
        jsonscoredetail();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is raised before the request is sent; onFailure lowers it again if the request
        // fails.
        page = page + 1;
        isloadmore = true;
        jsonscoredetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
