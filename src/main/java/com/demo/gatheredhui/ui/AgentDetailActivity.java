/*
 * Shows a paged list split over four category tabs, fetched as JSON over HTTP into a
 * pull-to-refresh list. onCreate binds the views, takes a quarter of the screen width as the tab
 * step, then setDefault picks the tab from the intent's category and issues the first request. Tab
 * clicks, refresh and load-more each set the shared page counter and flags before calling the same
 * request method. Its callback reads isrefresh and isloadmore to decide whether to replace or
 * append rows and which pull gesture to finish. Tapping a row opens a detail screen for that row.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.AgentDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.AgentDetailDao;
import com.demo.gatheredhui.entity.AgentDetailEntity;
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

import org.json.JSONObject;

//代理
public class AgentDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * Held so the anonymous listeners and HTTP callbacks can pass the activity as a Context.
     */
    private Activity instance;
    /**
     * Backing rows for the adapter. On a load that is not an append, this field is reassigned to
     * the entity's own list, so later appends go into that list.
     */
    private List<AgentDetailEntity.ContentBean> list;
    private AgentDetailAdapter adapter;
    /**
     * Current tab as a string from "1" to "4". It becomes the type segment of the request path,
     * and setDefault only acts on these four values.
     */
    private String category;
    private AgentDetailDao agentDetailDao;
    private AgentDetailEntity agentDetailEntity;
    @Bind(R.id.top_menu_bgimgs)
    ImageView topMenuBgimgs;
    @Bind(R.id.relative_img)
    RelativeLayout relativeImg;
    /**
     * Horizontal step between tab positions, equal to a quarter of the screen width in pixels.
     */
    private int distance=0;
    /**
     * Left offset of the highlight image after the last tab change; it is passed as the start of
     * the next move.
     */
    private int startLeft;
    @Bind(R.id.text_agentcustom)
    TextView textAgentcustom;
    @Bind(R.id.text_agentchuangye)
    TextView textAgentchuangye;
    @Bind(R.id.text_agentzhifu)
    TextView textAgentzhifu;
    @Bind(R.id.text_agentshop)
    TextView textAgentshop;
    @Bind(R.id.listview)
    CustomListView listview;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.text_title)
    TextView textTitle;
    private LoadingDialog dialog;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    /**
     * One-based page to request next. Load-more advances it, and the callback rolls it back when
     * nothing new arrives or the request fails.
     */
    private int page = 1;
    /**
     * Set by the pull gestures before a request and cleared in the callback, so the callback knows
     * which gesture to finish and whether to append.
     */
    private boolean isrefresh = false;
    private boolean isloadmore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        // Binding must follow setContentView because the binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        instance = this;
        agentDetailDao = new AgentDetailDao();
        list = new ArrayList<>();
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        // For example, a 1080-pixel-wide screen gives 270, which puts tab 3 at 540 and tab 4 at
        // 810. Integer division drops any remainder.
        distance=width/4;
        initView();
        // The dialog is created before setDefault, so the request callback that dismisses it finds
        // it non-null.
        loadingdialog();
        setDefault();
    }

    private void initView() {
        textTitle.setText("代理会员");
        category=getIntent().getStringExtra("category");
        adapter =new AgentDetailAdapter(AgentDetailActivity.this,list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(onItemClickListener);
        listview.setHaveScrollbar(false);
        pullView.setOnRefreshListener(this);
    }
    /**
     * Reloads the current tab: it reapplies that tab's highlight and label colors, then fetches
     * the current page for category. Any value outside "1" to "4" does nothing.
     */
    private void setDefault(){
        if(category.equals("1")){
            ChangeUI1();
            jsonshoperdetail(category);
        }
        else if(category.equals("2")){
            ChangeUI2();
            jsonshoperdetail(category);
        }else if(category.equals("3")){
            ChangeUI3();
            jsonshoperdetail(category);
        }else if(category.equals("4")){
            ChangeUI4();
            jsonshoperdetail(category);
        }
    }
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
           // The row position indexes list directly, so it depends on list matching the adapter's
           // rows. The row's id is sent as "uid" and its nickname as "sname".
           Intent intent =new Intent(instance,WhiteScoreDetailActivity.class);
            intent.putExtra("uid",list.get(position).getId());
            intent.putExtra("sname",list.get(position).getNickname());
            startActivity(intent);
        }
    };
    /**
     * Each ChangeUI method passes the previous offset and its own tab offset (0, distance,
     * 2×distance or 3×distance) to MoveBg, then stores that offset for the next move. It colors
     * its own label red and the other three text_bg2.
     */
    private void ChangeUI1(){
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft, 0, 0, 0);
        startLeft = 0;
        textAgentcustom.setTextColor(getResources().getColor(R.color.red));
        textAgentchuangye.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentzhifu.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentshop.setTextColor(getResources().getColor(R.color.text_bg2));
    }
    private void ChangeUI2(){
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance, 0, 0);
        startLeft = distance;
        textAgentcustom.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentchuangye.setTextColor(getResources().getColor(R.color.red));
        textAgentzhifu.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentshop.setTextColor(getResources().getColor(R.color.text_bg2));
    }
    private void ChangeUI3(){
        // With distance 270, a move from tab 1 passes 0 and 540, and startLeft becomes 540.
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance*2, 0, 0);
        startLeft = distance*2;
        textAgentcustom.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentchuangye.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentzhifu.setTextColor(getResources().getColor(R.color.red));
        textAgentshop.setTextColor(getResources().getColor(R.color.text_bg2));
    }
    private void ChangeUI4(){
        MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance*3, 0, 0);
        startLeft = distance*3;
        textAgentcustom.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentchuangye.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentzhifu.setTextColor(getResources().getColor(R.color.text_bg2));
        textAgentshop.setTextColor(getResources().getColor(R.color.red));
    }

    private void jsonshoperdetail(final String type) {
        SharedPreferences sharedPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // user_id falls back to 0 when nothing is stored under that key.
        int user_id = sharedPreferences.getInt("user_id", 0);
        // The path carries the user id, the tab type and the current page, so each tab and page
        // maps to its own URL.
        String url = "http://www.agent-server.example/appstly/index.php?s=/Home/Appdefault/userdailihui/uid/" + user_id + "/type/" + type + "/currentpage/" + page + ".html";
        HttpUtils httpUtils = new HttpUtils();
        // A zero cache expiry keeps a refresh of the same URL from being answered by the library's
        // stored response.
        httpUtils.configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // 0: finished successfully
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                // initMine stores the parsed page in agentDetailEntity and returns true only when
                // error is 1 and content is non-empty.
                boolean result = initMine(responseInfo.result);
                if (result) {
                    if (isloadmore) {
                        // An empty or missing page on load-more undoes the increment. For example,
                        // page 3 returning nothing sets page back to 2, so the next pull asks for
                        // 3 again.
                        if (agentDetailEntity.getContent() != null && agentDetailEntity.getContent().size() > 0) {
                            list.addAll(agentDetailEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(instance, "没有更多数据");
                            page--;
                        }
                        isloadmore = false;
                    } else {
                        // A load that is not an append replaces all rows. A null content list
                        // shows the empty-state panel and clears the rows instead.
                        if (agentDetailEntity.getContent() != null) {
                            linearNomsg.setVisibility(View.GONE);
                            if (list.size() > 0) {
                                list.clear();
                            }
                            list = agentDetailEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无代理");
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }


                    }
                } else if (isloadmore) {
                    page--;
                    isloadmore = false;
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // The dialog is dismissed first so a network error never leaves the loading
                // overlay on screen.
                dialog.dismiss();
                // 1: finished with failure
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                    isrefresh = false;
                }
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    // Rolling back here makes the next pull retry the same page.
                    page--;
                    isloadmore = false;
                }
                Log.e("tag", ""+e);
                ConfigErrorInfo.getError(instance,e);
            }
        });

    }
    /**
     * Returns true only when the body parses, error is 1 and content is a non-empty string, after
     * mapping content into agentDetailEntity. Error 0 shows the server's message as a toast. Any
     * other code, a missing key or bad JSON returns false without a message, because message is
     * read before the code is checked.
     */
    private boolean initMine(String result){
        try{
            boolean ok=true;
            if (result != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            agentDetailEntity = this.agentDetailDao.mapperJson(data);
                            return  ok;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private void loadingdialog() {
        // Any previous dialog is dismissed before a new one is made, so repeated tab clicks do not
        // stack dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog(this, "正在加载");
        dialog.show();

    }

    @OnClick({R.id.relative_back, R.id.linear_agentcustom, R.id.linear_agentchuangye, R.id.linear_agentzhifu, R.id.linear_agentshop})
    public void onClick(View view) {
        // Every tab switch starts again from page 1. The reset also runs for the back button,
        // where it has no effect.
        page = 1;
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.linear_agentcustom:
                loadingdialog();
                category = "1";
                ChangeUI1();
                jsonshoperdetail(category);
                break;
            case R.id.linear_agentchuangye:
                loadingdialog();
                category = "2";
                ChangeUI2();
                jsonshoperdetail(category);
                break;
            case R.id.linear_agentzhifu:
                loadingdialog();
                category = "3";
                ChangeUI3();
                jsonshoperdetail(category);
                break;
            case R.id.linear_agentshop:
                loadingdialog();
                category = "4";
                ChangeUI4();
                jsonshoperdetail(category);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh restarts at page 1 and reloads the current tab through setDefault, which also
        // replays the tab's highlight move from and to the same offset.
        page = 1;
        isrefresh = true;
        setDefault();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more asks for the next page. The callback rolls page back if no rows come back or
        // the request fails.
        page++;
        isloadmore = true;
        setDefault();
    }
}
