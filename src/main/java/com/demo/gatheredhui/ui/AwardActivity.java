/*
 * Shows a user's award records under three tabs with a sliding indicator, loading each page of the
 * active tab from an HTTP GET endpoint. Tab taps, pull-to-refresh and load-more all adjust the
 * shared page number and flags, then call jsonAward. Its callback parses the reply through
 * initJson into awardoneEntity, then either appends to or replaces the shared list. Tab 2 is shown
 * in listview2 through AwardtwoAdapter; tabs 1 and 3 are shown in listview through
 * AwardOneAdapter. The isrefresh and isloadmore flags tell the one callback which pull gesture to
 * close and whether to append.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.AwardOneAdapter;
import com.demo.gatheredhui.adapter.AwardtwoAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.AwardoneDao;
import com.demo.gatheredhui.entity.AwardoneEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MoveBg;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.top_menu_bgimgs)
    ImageView topMenuBgimgs;

    @Bind(R.id.listview)
    CustomListView listview;

    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.listview2)
    CustomListView listview2;

    /**
     * Adapter for tabs 1 and 3; tab 2 uses twoAdapter.
     */
    private AwardOneAdapter oneAdapter;

    private Activity instance;
    /**
     * Current left offset of the tab indicator in pixels: 0, distance or 2 * distance. It is the
     * start point for the next move.
     */
    private int startLeft;
    /**
     * Width of one tab in pixels. For example, a 1080 px wide screen gives 1080 / 3 = 360, so the
     * tabs start at 0, 360 and 720.
     */
    private int distance;
    /**
     * Active tab, from 1 to 3. It is sent as the type path segment and also decides which list
     * view and adapter get the data.
     */
    private int type = 1;
    /**
     * One-based page number. It resets to 1 on a tab switch or refresh, goes up by one on load
     * more, and goes back down when a load more brings no rows or fails.
     */
    private int pages = 1;

    /**
     * Set before a request by onRefresh or onLoadMore and read by the response callback; each is
     * cleared once its request has been handled.
     */
    private boolean isrefresh = false, isloadmore = false;

    /**
     * Rows shown by whichever adapter is active. On a full load it is replaced by the parsed list
     * itself, and on load more it is appended to.
     */
    private List<AwardoneEntity.DataBean> list;
    private LoadingDialog dialog;
    /**
     * Result of the most recent successful parse; the callback reads it right after initJson
     * returns true.
     */
    private AwardoneEntity awardoneEntity;
    private AwardoneDao awardoneDao;

    private AwardtwoAdapter twoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        ButterKnife.bind(this);
        instance = this;

        list = new ArrayList<>();

        awardoneDao = new AwardoneDao();

        initView();

        // The dialog is shown only for the first load, and both callbacks dismiss it.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonAward(type);

    }
    private void initView() {
        textTitle.setText("奖励明细");

        // The tab indicator is one third of the screen width
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        distance = width / 3;
        // The cast requires the indicator's parent to be a RelativeLayout; any other parent makes
        // this throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topMenuBgimgs.getLayoutParams();
        params.width = distance;
        topMenuBgimgs.setLayoutParams(params);

        View head = getLayoutInflater().inflate(R.layout.head_two, null);
        // Both adapters start with the same list instance.
        twoAdapter = new AwardtwoAdapter(instance, list);
        listview2.setAdapter(twoAdapter);
        listview2.addHeaderView(head);
        listview2.setHaveScrollbar(false);

        View headView = getLayoutInflater().inflate(R.layout.head_one, null);
        oneAdapter = new AwardOneAdapter(instance, list);
        listview.setAdapter(oneAdapter);
        listview.addHeaderView(headView);
        listview.setHaveScrollbar(false);

        pullView.setOnRefreshListener(this);
    }

    @OnClick({R.id.relative_back, R.id.linear_one, R.id.linear_two, R.id.linear_three})
    public void onClick(View view) {
        // Every tap resets paging to page 1, so a tab always opens on its first page.
        pages = 1;
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;

            case R.id.linear_one:
                listview2.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                // Empties the shared rows before the new tab's first page is requested.
                if (list.size() > 0) {
                    list.clear();
                }
                // Gets the indicator's current offset and the target offset 0; startLeft is then
                // updated so the next move starts from here.
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, 0, 0, 0);
                startLeft = 0;
                type = 1;
                jsonAward(type);
                break;

            case R.id.linear_two:
                listview.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    list.clear();
                }
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance, 0, 0);
                startLeft = distance;
                type = 2;
                jsonAward(type);
                break;

            case R.id.linear_three:
                listview2.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    list.clear();
                }
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance * 2, 0, 0);
                startLeft = distance * 2;
                type = 3;
                jsonAward(type);
                break;
        }
    }
    /**
     * Only the field type, not the types argument, decides whether the user id is included; every
     * caller passes type, so the two match. For example, tab 2 on page 3 requests
     * .../myjiangmingxi/type/2/currentpage/3.
     */
    private void jsonAward(int types) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored.
        int userId = preferences.getInt("user_id", 0);

        String url;
        if(type == 3){
            url = "http://api.example/appstly/index.php?s=/Home/Appdefault/myjiangmingxi/type/" + types + "/uid/"
                    + userId + "/currentpage/" + pages;
        }else {
            url = "http://api.example/appstly/index.php?s=/Home/Appdefault/myjiangmingxi/type/" + types
                    + "/currentpage/" + pages;
        }


        // A cache expiry of zero makes every GET go to the server instead of reusing a cached
        // reply.
        HttpUtils http = new HttpUtils().configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // The refresh spinner is closed before parsing, whatever the reply contains.
                if(isrefresh){
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    isrefresh = false;
                }
                // isloadmore stays true here because the branch below still needs it to decide
                // between appending and replacing.
                if(isloadmore){
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                // True only when the reply's status is "1"; in that case awardoneEntity holds the
                // parsed data.
                boolean result = initJson(responseInfo.result);
                if (result) {
                    if (isloadmore) {
                        // A null or empty page means the end of the data: the toast is shown and
                        // pages is stepped back so the next pull asks for the same page again.
                        if(awardoneEntity.getData() != null && awardoneEntity.getData().size() > 0){
                            list.addAll(awardoneEntity.getData());
                            if(type == 2){
                                listview.setVisibility(View.GONE);
                                listview2.setVisibility(View.VISIBLE);
                                twoAdapter.updata(list);
                                twoAdapter.notifyDataSetChanged();
                            }else{
                                listview2.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                oneAdapter.updata(list);
                                oneAdapter.notifyDataSetChanged();
                            }

                        }else{
                            ToastUtil.show(instance, "没有更多数据");
                            pages--;
                        }

                        isloadmore = false;
                    }else{
                        // Only a null data list shows the empty-state view; an empty list hides it
                        // and shows no rows.
                        if(awardoneEntity.getData() == null){
                            linearNomsg.setVisibility(View.VISIBLE);
                        }else{
                            linearNomsg.setVisibility(View.GONE);
                        }
                        if(awardoneEntity.getData() != null){
                            if(list.size() > 0){
                                list.clear();
                            }
                            // From here on, list is the parsed list itself, so later load-more
                            // appends go into it; updata then hands it to the active adapter.
                            list = awardoneEntity.getData();
                            if(type == 2){
                                listview.setVisibility(View.GONE);
                                listview2.setVisibility(View.VISIBLE);
                                twoAdapter.updata(list);
                                twoAdapter.notifyDataSetChanged();
                            }else{
                                listview2.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                oneAdapter.updata(list);
                                oneAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                } else if (isloadmore) {
                    pages--;
                    isloadmore = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if(isrefresh){
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                    isrefresh = false;
                }
                if(isloadmore){
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    isloadmore = false;
                    pages--;
                }
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    /**
     * Returns true only for a status of "1". optString returns "" for a missing key, so a reply
     * without a status falls into the failure branch. Any other status shows the server's info
     * text as a toast. Malformed JSON returns false without a toast.
     */
    private boolean initJson(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            String status = jsonObject.optString("status");
            String info = jsonObject.optString("info");
            String data = jsonObject.optString("data");
            if (status.equals("1")) {
                if (data != null) {
                    // Turning the data string into entity objects is left to AwardoneDao.
                    awardoneEntity = awardoneDao.mapperJson(data);
                }

                return true;
            } else {
                Log.e("tag", "请求失败");
                ToastUtil.show(instance, info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarts the current tab at page 1; on success the callback replaces the rows instead of
        // appending.
        pages = 1;
        isrefresh = true;
        jsonAward(type);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The increment comes first so the request asks for the next page; for example 2 becomes
        // 3, and an empty page 3 brings it back to 2.
        pages++;

        isloadmore = true;
        jsonAward(type);
    }
}
