/*
 * Lists the user's equity periods in a pull-to-refresh list and opens StockDetailActivity for a
 * tapped period. onCreate binds the views, wraps an empty list in the adapter, shows a loading
 * dialog and calls jsonStock, which builds the URL from the stored user id and hands it to
 * httpclick. The xUtils callback closes the dialog and the active gesture, then asks initjson to
 * parse the body into stockQEntity. On success it appends rows for load-more or replaces the list
 * otherwise. The item click listener reads from the same list field that the callback fills.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.StockQAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.StockQDao;
import com.demo.gatheredhui.entity.StockQEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.pulltorefresh.PullableScrollView;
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

public class StockActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.scoredetail_listview)
    CustomListView scoredetailListview;
    @Bind(R.id.scrollView)
    PullableScrollView scrollView;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    @Bind(R.id.img_nomsg)
    ImageView imgNomsg;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;

    /**
     * Per-activity context handle, passed to the adapter, the dialog, the toasts and the detail
     * intent.
     */
    private Activity instance;
    /**
     * Rows behind the list view; the item click listener indexes this list by position.
     */
    private List<StockQEntity.ContentBean> list;
    private StockQDao stockQDao;
    private StockQEntity stockQEntity;
    private StockQAdapter adapter;
    /**
     * These flags tell the response callback which pull gesture it has to end.
     */
    private boolean isrefresh = false;
    private boolean isloadmore = false;
    private int page = 1;

    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoredetail);
        ButterKnife.bind(this);
        // instance must be assigned before initview and the LoadingDialog, because both use it as
        // their context.
        instance = this;
        list = new ArrayList<>();
        stockQDao = new StockQDao();
        initview();
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonStock();
    }

    private void initview() {
        textTitle.setText("股权期数");
        adapter = new StockQAdapter(instance, list);
        scoredetailListview.setHaveScrollbar(false);
        scoredetailListview.setAdapter(adapter);
        // The listener field is set by its initializer during construction, so it is already
        // non-null when onCreate runs.
        scoredetailListview.setOnItemClickListener(onItemClickListener);
        //下拉或上拉刷新监听
        pullView.setOnRefreshListener(this);
    }

    private void jsonStock() {
        // A missing stored id falls back to 0, which is still sent as the uid path segment.
        int userid = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/guquancate/uid/" + userid;
        httpclick(url);
    }

    private void httpclick(String url) {
        // A cache expiry of 0 keeps a pull-to-refresh from being served an earlier cached body.
        HttpUtils httpUtils=new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();

                // The gesture is closed before parsing, so the spinner stops even if the body
                // cannot be used.
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }

                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }

                // When initjson returns false it has already shown a toast or the empty panel, so
                // the list stays as it was.
                if (initjson(responseInfo.result)) {
                    if (isloadmore) {

                        // Load-more appends the new page to the current rows, and a null or empty
                        // page only toasts that there is no more data.
                        if (stockQEntity.getContent() != null && stockQEntity.getContent().size() > 0) {
                            list.addAll(stockQEntity.getContent());
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtil.show(instance, "没有更多数据");
                        }

                        // Clearing the flag lets the next successful response replace the list
                        // instead of appending to it.
                        isloadmore = false;
                    } else {
                        // Any non-null content, even an empty list, hides the empty panel, and a
                        // null content shows the no-equity-records text instead.
                        if (stockQEntity.getContent() != null) {
                            if (list.size() > 0) {
                                // The previous list object is emptied before the field switches to
                                // the newly parsed list.
                                list.clear();
                            }
                            linearNomsg.setVisibility(View.GONE);
                            list = stockQEntity.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            linearNomsg.setVisibility(View.VISIBLE);
                            textPro.setText("暂无股权记录");
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the dialog closes, a refresh ends as failed, and ConfigErrorInfo
                // shows a message for the exception.
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                }
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    /**
     * Returns true only when "error" is 1 and "content" is a non-empty string, which is then
     * mapped into stockQEntity. An empty content with error 1 shows the empty panel, an "error" of
     * 0 toasts the server message, and other codes return false without any message.
     */
    private boolean initjson(String str) {
        boolean isinit = false;
        try {
            if (str != null) {
                JSONObject jsonObject = new JSONObject(str);
                int errorcode = jsonObject.getInt("error");
                String message = jsonObject.getString("message");
                if (errorcode == 1) {
                    String content = jsonObject.getString("content");
                    if (content != null && !content.equals("")) {
                        stockQEntity = stockQDao.mapperJson(content);
                        isinit = true;
                    } else {
                        linearNomsg.setVisibility(View.VISIBLE);
                        textPro.setText("暂无股权记录");
                    }
                } else if (errorcode == 0) {
                    Log.e("tag", "请求失败");
                    ToastUtil.show(instance, message);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(instance, "数据解析失败");
            // The empty panel appears only if nothing is listed yet, so a failed reload leaves the
            // shown rows in place.
            if (list.isEmpty()) {
                linearNomsg.setVisibility(View.VISIBLE);
                textPro.setText("暂无股权记录");
            }
        }
        return isinit;
    }


    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    /**
     * Starts the detail screen with "stock" passed as the string "true" plus the tapped period's
     * first and last times; tapping the third row gives position 2 and reads list.get(2).
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(instance, StockDetailActivity.class);
            intent.putExtra("stock", "true");
            intent.putExtra("fristtime", list.get(position).getFristtime());
            intent.putExtra("lasttime", list.get(position).getLasttime());
            startActivity(intent);
        }
    };


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh re-runs jsonStock, and the callback then ends the pull-down gesture.
        page = 1;
        isrefresh = true;
        jsonStock();
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Load-more sends no request; the zero-delay message runs loadmoreFinish after the current
        // callback returns, so the gesture ends as succeeded.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        };
        handler.sendEmptyMessageDelayed(0, 0);
    }
}
