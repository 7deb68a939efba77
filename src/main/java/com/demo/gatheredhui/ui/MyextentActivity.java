/*
 * Lists the members recommended by one user, page by page, with pull-to-refresh and load-more.
 * onCreate reads the "id" and "name" extras, builds the adapter over list, then fetches page 1
 * through jsontjvip. onRefresh and onLoadMore set pages, isrefresh and isloadmore before each
 * request. The single callback reads those flags to decide which pull indicator to finish and
 * whether new rows replace or extend the list. A failed load-more rolls pages back so the same
 * page is asked for again next time.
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
import com.demo.gatheredhui.adapter.MyextendAdapter;
import com.demo.gatheredhui.dao.MyextendDao;
import com.demo.gatheredhui.entity.MyextendEntity;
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

public class MyextentActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.listview)
    CustomListView listview;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;

    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;

    /**
     * Set by onRefresh; tells the callbacks to finish the pull-down indicator.
     */
    private boolean isrefresh = false;
    /**
     * True while a load-more request is in flight; the callbacks reset it after appending or
     * failing.
     */
    private boolean isloadmore = false;
    /**
     * One-based page number that is sent in the request path.
     */
    private int pages = 1;


    private SharedPreferences MyPreferences;
    private String id;
    private Activity instance;
    private LoadingDialog dialog;
    private MyextendDao tJianDao;//dao
    private MyextendAdapter adapter;//适配器
    /**
     * The adapter displays this list; on a first load or refresh it is replaced by the parsed
     * page's own list.
     */
    private List<MyextendEntity.ContentBean> list;//集合
    /**
     * Most recent parsed page, replaced by each successful initJson.
     */
    private MyextendEntity tjVipEntity;
    private int distance;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myextend);
        ButterKnife.bind(this);
        instance = this;
        list = new ArrayList<>();
        tJianDao = new MyextendDao();
        id = getIntent().getStringExtra("id");
        nickname = getIntent().getStringExtra("name");
        initView();
        // Shown only for the initial load; refresh and load-more rely on the pull indicator
        // instead.
        dialog = new LoadingDialog(instance,"正在加载");
        dialog.show();
        jsontjvip();
    }

    private void initView() {
        // The nickname comes from the "name" extra; if the extra is absent, concatenation shows
        // the text null.
        textTitle.setText(nickname + "的推荐会员");
        adapter = new MyextendAdapter(instance, list);
        listview.setAdapter(adapter);
        listview.setHaveScrollbar(false);
        //监听
        pullView.setOnRefreshListener(this);
    }

    //获取推荐的会员  tjvip
    private void jsontjvip() {
        // The user id and page number become path segments; for example, id 8 on page 3 ends the
        // path in /uid/8/currentpage/3.html.
        String url = "http://www.app.example/appstly/index.php?s=/Home/Appdefault/myextendment1/uid/" + id + "/currentpage/" + pages + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // 0: finished successfully
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                boolean is = initJson(responseInfo.result);
                if (is == true) {
                    // A load-more appends the page when it is non-empty, or shows a no-more-data
                    // toast when it is empty; pages keeps its advanced value in both cases.
                    if (isloadmore) {

                        if (tjVipEntity.getContent() != null && tjVipEntity.getContent().size() > 0) {
                            list.addAll(tjVipEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(instance, "没有更多数据");
                        }
                        isloadmore = false;
                    } else {
                        // On a first load or refresh, null content swaps the list for the
                        // empty-state panel; a non-null but empty list keeps the list visible with
                        // no rows.
                        if (tjVipEntity.getContent() == null) {
                            pullView.setVisibility(View.GONE);
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无推荐会员");
                        } else {
                            //有消息才展示list
                            linearNomsg.setVisibility(View.GONE);
                            pullView.setVisibility(View.VISIBLE);

                        }
                        if (tjVipEntity.getContent() != null) {
                            if (list.size() > 0) {
                                // The old rows are cleared before the field switches to the new
                                // page's list object, which later load-mores then append into.
                                list.clear();
                            }
                            list = tjVipEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                // 1: finished with failure
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    // Undoes the increment from onLoadMore; for example, a failed request for page
                    // 3 leaves pages at 2, so the next pull asks for 3 again.
                    pages--;
                    isloadmore = false;
                }
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    /**
     * optString returns an empty string for a missing key, so a body with no "error" fails the "1"
     * test and toasts the (possibly empty) message. A numeric 1 still matches, because optString
     * turns it into "1". When the code is 1, the content is mapped even if it is empty, and the
     * method returns true. Only JSONException is caught here; anything the mapper throws
     * propagates to the success callback.
     */
    private boolean initJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("error");
            String msg = jsonObject.optString("message");
            String data1 = jsonObject.optString("content");
            if (code.equals("1")) {
                if (data1 != null) {
                    tjVipEntity = tJianDao.mapperJson(data1);
                }
                return true;
            } else {
                Log.e("tag", "请求失败");
                ToastUtil.show(instance, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return false;
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always restarts at page 1 and cancels any load-more mode.
        pages = 1;
        isrefresh = true;
        isloadmore = false;
        jsontjvip();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Incremented before the request; onFailure decrements it again if the request fails.
        pages++;
        isloadmore = true;
        jsontjvip();
    }
}
