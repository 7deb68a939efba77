/*
 * Shows the stored user's offline transfer records as a paged list with pull-to-refresh and
 * load-more. onCreate sets up the adapter and requests page one. onRefresh and onLoadMore set
 * pages and a mode flag, then call jsonList, which builds the request. The asynchronous callback
 * passes the body to initjson and, when it succeeds, replaces the list, shows the empty view or
 * appends a page. pages, both flags and listEntity are shared between these methods and the
 * callback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.TransferListAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.TransferListDao;
import com.demo.gatheredhui.entity.TRansferListEntity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @类说明: 线下转账记录
 */
public class TransferListActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    //ui控件
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.listview)
    CustomListView listview;
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    @Bind(R.id.img_nomsg)
    ImageView imgNomsg;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;

    //变量
    private Activity instance;//上下文
    private TransferListDao listDao;//解析
    private TransferListAdapter adapter;//适配器
    /**
     * Holds the last parsed response; the callback reads it right after initjson returns true.
     */
    private TRansferListEntity listEntity;//entity
    /**
     * Backs the adapter and item clicks; a first load or refresh replaces it with the parsed list,
     * and load more extends it.
     */
    private List<TRansferListEntity.DataBean> transferList;//集合
    private boolean isrefresh = false;//是否刷新
    /**
     * True while a load-more request is in flight; the callback resets it on every outcome:
     * parsed, unparsed or failed.
     */
    private boolean isloadmore = false;//是否加载更多
    /**
     * One-based page number sent to the server; refresh sets it to 1, load more raises it, and a
     * load more that fails or does not parse lowers it again, e.g. 3 to 4 and back to 3.
     */
    private int pages = 1;//分页加载
    private LoadingDialog dialog;//对话框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_list);
        // Must follow setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);
        instance = this;
        listDao = new TransferListDao();
        transferList = new ArrayList<TRansferListEntity.DataBean>();
        initView();//控件
        dialog = new LoadingDialog(instance, "正在加载，请稍候..");
        dialog.show();
        jsonList();//初始化数据
    }

    /**
     * 控件
     */
    private void initView() {
        textTitle.setText("线下转账记录");

        // The adapter starts with the same list instance that item clicks index into.
        adapter = new TransferListAdapter(instance, transferList);
        listview.setHaveScrollbar(false);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(onItemClickListener);

        pullView.setOnRefreshListener(this);
    }


    /**
     * 点击事件
     */
    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    /**
     * item单击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(instance, TransferDetailActivity.class);
            // position indexes transferList, the list last handed to the adapter; the item travels
            // under the key data, and the cast throws unless it is Serializable.
            intent.putExtra("data", (Serializable) transferList.get(position));
            startActivity(intent);
        }
    };


    /**
     * 接口url
     */
    private void jsonList() {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);//用户id

        // The user id (0 if none was stored) and the current page go into the request path, so
        // pages must be set before this call.
        String url = "http://www.service.example/appstly/index.php?s=/Home/Appdefault/zhuanlist/uid/" + user_id + "/currentpage/" + pages;
        httpclick(url);
    }

    /**
     * 联网请求
     */
    private void httpclick(String url) {
        // A cache expiry of 0 sends every request, even a repeated page, to the network instead of
        // reusing a cached reply.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0L);
        //发送联网请求
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                //刷新完成
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                //加载更多完成
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }

                // initjson fills listEntity and returns true only for status 1 with a non-empty
                // data string.
                if (initjson(responseInfo.result)) {
                    //加载更多数据
                    if (isloadmore) {

                        // An empty or missing page keeps the list as it is and shows a
                        // no-more-data toast; the page counter is not rolled back here.
                        if (listEntity.getData() != null && listEntity.getData().size() > 0) {

                            transferList.addAll(listEntity.getData());
                            adapter.updata(transferList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(instance, "没有更多数据");
                        }

                        isloadmore = false;
                    } else {

                        // A null data list on a first load or refresh swaps the list for the
                        // empty-state view, while an empty but non-null list keeps the list
                        // visible.
                        if (listEntity.getData() == null) {
                            linearNomsg.setVisibility(View.VISIBLE);
                            pullView.setVisibility(View.GONE);
                        } else {
                            linearNomsg.setVisibility(View.GONE);
                            pullView.setVisibility(View.VISIBLE);
                        }

                        if (listEntity.getData() != null) {
                            if (transferList.size() > 0) {
                                transferList.clear();
                            }
                            // After the clear, the field points at the parsed list itself, so
                            // later load-more pages are appended to that object.
                            transferList = listEntity.getData();
                            adapter.updata(transferList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (isloadmore) {
                    // A load more whose body did not parse gives back its page, e.g. 4 back to 3,
                    // so the next pull asks for the same page again.
                    pages--;
                    isloadmore = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (isrefresh) {
                    pullView.refreshFinish(PullToRefreshLayout.FAIL);
                }
                // A network failure rolls back the load-more page in the same way; ConfigErrorInfo
                // then reports the error for any request.
                if (isloadmore) {
                    pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
                    pages--;
                    isloadmore = false;
                }
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }


    /**
     * 初始化json数据
     */
    private boolean initjson(String result) {
        // Any parse problem, such as a missing status, info or data key, is printed and leads to
        // false.
        try {
            if (null != result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //取出字段
                    int code = jsonObject.getInt("status");//获取状态码
                    String msg = jsonObject.getString("info");//获取状态信息
                    // Status 1 with data present is the only success; status 0 shows the server's
                    // info text, and any other status falls through to false without a message.
                    if (code == 1) {
                        String content = jsonObject.getString("data");//获取json字符串
                        if (null != content && !content.equals("")) {
                            listEntity = listDao.mapperJson(content);
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, msg);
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

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        pages = 1;
        isrefresh = true;
        jsonList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // 加载更多操作
        pages++;
        // pages is raised before the request so that jsonList asks for the next page.
        isloadmore = true;
        jsonList();
    }

}
