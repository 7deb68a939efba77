/*
 * Shows the current user's start-business account history in a pull-to-refresh list. onCreate
 * binds the views, wraps an empty list in the adapter, shows a loading dialog and sends the first
 * GET request. The xUtils callback closes the dialog, ends any running refresh or load-more
 * gesture, and passes the body to initjson, which parses it into startBusinessEntity and returns
 * whether that worked. Only on true does the callback append rows or replace the list and switch
 * the empty-state panel. Pulling down repeats the same request, while pulling up only ends the
 * gesture.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.StartBusinessDetailAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.StartBusinessdetailDao;
import com.demo.gatheredhui.entity.StartBusinessEntity;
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

public class StartBusinessDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    private String TAG = "StartBusinessDetailActivity";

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

    private StartBusinessdetailDao startBusinessdetailDao;
    /**
     * Rows shown by the adapter; it starts empty and is replaced by the parsed content list on
     * each successful non-load-more response.
     */
    private List<StartBusinessEntity.ContentBean> list;
    private StartBusinessEntity startBusinessEntity;
    private StartBusinessDetailAdapter adapter;
    /**
     * These flags tell the shared response callback which pull gesture it must close.
     */
    private boolean isrefresh = false;
    private boolean isloadmore = false;
    private int page = 1;
    /**
     * Static handle to the running screen, used as the context for the adapter and the dialog and
     * cleared in onDestroy.
     */
    public static Activity instance;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoredetail);
        ButterKnife.bind(this);
        // instance must be set before initView and the LoadingDialog, because both take it as
        // their context.
        instance = this;
        list = new ArrayList<>();
        startBusinessdetailDao = new StartBusinessdetailDao();
        initView();
        // The dialog stays up until the first response arrives, whether it succeeds or fails.
        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        jsonscoredetail();
    }

    private void initView() {
        textTitle.setText("创业账户明细");
        adapter = new StartBusinessDetailAdapter(instance, list);
        scoredetailListview.setAdapter(adapter);
        scoredetailListview.setHaveScrollbar(false);
        pullView.setOnRefreshListener(this);
    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    private void jsonscoredetail() {
        // A missing stored id falls back to 0, which is still sent as the uid path segment.
        int userid = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/yjpointinfo/uid/" + userid
                + "/type/1.html";
        // A cache expiry of 0 keeps a refresh from being answered with an earlier cached response.
        HttpUtils httpUtils=new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // The gesture is closed before parsing, so the spinner stops even when the body
                // turns out to be unusable.
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }

                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }

                // On false, initjson has already shown its own toast or empty panel, so the list
                // is left untouched.
                if (initjson(responseInfo.result)) {
                    if (isloadmore) {

                        // Load-more appends to the rows already shown, and a null or empty page
                        // only shows a no-more-data toast.
                        if (startBusinessEntity.getContent() != null && startBusinessEntity.getContent().size() > 0) {
                            list.addAll(startBusinessEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtil.show(StartBusinessDetailActivity.this, "没有更多数据");
                        }

                        // Clearing the flag makes the next successful response count as a full
                        // reload rather than another append.
                        isloadmore = false;
                    } else {
                        // A non-null content list hides the empty panel even when it holds no
                        // rows, and only a null list shows the no-records text.
                        if (startBusinessEntity.getContent() != null) {
                            if (list.size() > 0) {
                                // The old list object is emptied before the field is pointed at
                                // the newly parsed list.
                                list.clear();
                            }
                            linearNomsg.setVisibility(View.GONE);
                            list = startBusinessEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无记录");
                        }
                    }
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
                }
                Log.e("tag", "" + e);
                // ConfigErrorInfo turns the HTTP exception into a message for this screen.
                ConfigErrorInfo.getError(StartBusinessDetailActivity.this, e);
            }
        });
    }

    /**
     * Returns true only when "error" is 1 and "content" is a non-empty string, e.g.
     * {"error":1,"message":"ok","content":"[...]"} maps content into startBusinessEntity. An
     * "error" of 0 toasts the server message, and any other code returns false with no message. A
     * missing key or malformed JSON throws and is handled in the catch block.
     */
    private boolean initjson(String xx) {
        boolean is = false;
        try {
            if (xx != null) {
                JSONObject jsonObject = new JSONObject(xx);
                int errorcode = jsonObject.getInt("error");
                String message = jsonObject.getString("message");
                if (errorcode == 1) {
                    String content = jsonObject.getString("content");
                    if (content != null && !content.equals("")) {
                        startBusinessEntity = startBusinessdetailDao.mapperJson(content);
                        is = true;
                    }
                } else if (errorcode == 0) {
                    Log.e("tag", "请求失败");
                    ToastUtil.show(StartBusinessDetailActivity.this, message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "" + e);
            ToastUtil.show(StartBusinessDetailActivity.this, "数据解析失败");
            // The empty panel is shown only if nothing is displayed yet, so a failed reload keeps
            // the rows already on screen.
            if (list.size() == 0) {
                linearNomsg.setVisibility(View.VISIBLE);
                textPro.setText("暂无记录");
            }
        }
        return is;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh re-sends the same request, and the callback then ends the pull-down gesture.
        page = 1;
        isrefresh = true;
        jsonscoredetail();
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // No request is made for load-more; the zero-delay message defers loadmoreFinish until the
        // current callback returns, and then the gesture ends as succeeded.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        };
        handler.sendEmptyMessageDelayed(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only while it still points here, so a newer instance that
        // has already replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
    }
}
