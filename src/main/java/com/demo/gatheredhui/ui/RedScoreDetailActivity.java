/*
 * Shows a paged list of score records. onCreate loads page 1 behind a loading dialog, and the pull
 * layout's refresh resets page to 1 while load-more advances it. Both paths reuse jsonscoredetail,
 * whose callback reads isrefresh and isloadmore to close the right pull indicator and to either
 * append to or replace the list. initjson parses the response and fills entity. A failed load-more
 * rolls page back so the next attempt asks for the same page again.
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
import com.demo.gatheredhui.adapter.RedScoreDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.RedScoredetailDao;
import com.demo.gatheredhui.entity.RedscoredetailEntity;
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

public class RedScoreDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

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

    public static Activity instance;

    /**
     * Shared with the adapter. It is replaced by reference on a first load or refresh, so the
     * adapter is handed the new list through updata each time.
     */
    private List<RedscoredetailEntity.ContentBean> list;
    private RedScoreDetailAdapter adapter;
    private String TAG = "ScoreDetailActivity";
    private LoadingDialog dialog;
    private RedscoredetailEntity entity;
    private RedScoredetailDao redScoredetailDao;
    /**
     * Set by the pull callbacks and read by the response callback to tell a refresh or load-more
     * from the first load.
     */
    private boolean isrefresh = false;
    private boolean isloadmore = false;

    /**
     * One-based, and sent as the currentpage segment of the request URL.
     */
    private int page = 1;//第几页


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoredetail);
        ButterKnife.bind(this);
        instance = this;
        list = new ArrayList<>();
        redScoredetailDao = new RedScoredetailDao();
        initView();
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        jsonscoredetail();
    }

    private void initView() {
        textTitle.setText("积分明细");
        adapter = new RedScoreDetailAdapter(instance, list);
        scoredetailListview.setAdapter(adapter);
        scoredetailListview.setHaveScrollbar(false);
        // Routes pull-down to onRefresh and pull-up to onLoadMore below.
        pullView.setOnRefreshListener(this);
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    private void jsonscoredetail() {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int uid = sp.getInt("user_id", 0);
        // For example, uid 7 and page 2 give ".../jinpointinfo/uid/7/currentpage/2.html".
        String URL = "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/jinpointinfo/uid/" + uid + "/currentpage/" + page + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, URL, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // The indicators are closed before parsing, so they stop spinning whether or not
                // the body parses.
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                boolean isinit = initjson(responseInfo.result);
                if (isinit) {
                    if (isloadmore) {
                        // An empty or absent page during load-more means there are no more
                        // records: a toast is shown, the list is left unchanged and page keeps its
                        // advanced value.
                        if (entity.getContent() != null && entity.getContent().size() > 0) {
                            list.addAll(entity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(RedScoreDetailActivity.this, "没有更多数据");
                        }
                        isloadmore = false;
                    } else {
                        if (entity.getContent() != null) {
                            // The old rows are cleared before the reference is swapped to the
                            // entity's list, which is then passed to the adapter.
                            if (list.size() > 0) {
                                list.clear();
                            }
                            list = entity.getContent();
                            linearNomsg.setVisibility(View.GONE);
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无积分记录");
                        }
                    }
                } else if (isloadmore) {
                    // A parse failure on load-more undoes the increment. For example, from page 3
                    // onLoadMore asks for 4, and failure sets page back to 3.
                    page--;
                    isloadmore = false;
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
                    // Same rollback as after a parse failure, so a network error on load-more does
                    // not skip a page.
                    page--;
                    isloadmore = false;
                }
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(RedScoreDetailActivity.this, e);
            }
        });
    }

    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    // optString gives "" when "content" is missing, so that case returns false
                    // through the empty check rather than by an exception.
                    String content = jsonObject.optString("content");
                    if (code == 1) {
                        if (content != null && !content.equals("")) {
                            entity = redScoredetailDao.mapperJson(content);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(RedScoreDetailActivity.this, msg);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 with isloadmore false sends the response into the replace branch of
        // onSuccess.
        page = 1;
        isrefresh = true;
        jsonscoredetail();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The increment happens before the request, and the callbacks undo it if the page cannot
        // be loaded.
        page++;
        isloadmore = true;
        jsonscoredetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
