/*
 * Shows the user's points detail as a paged list inside a pull-to-refresh layout. onCreate
 * requests page 1. A pull-down resets page to 1 and a pull-up moves to the next page. Both reuse
 * jsonscoredetail, which builds the URL from the stored user id and the current page. The
 * isrefresh and isloadmore flags tell the response handler which animation to finish and whether
 * to append rows or replace them.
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

/**
 *  积分明细
 */
public class ScoreDetailActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {
  private String TAG = "ScoreDetailActivity";
  public static Activity instance;
  @Bind(R.id.text_title) TextView textTitle;
  @Bind(R.id.scoredetail_listview) CustomListView scoredetailListview;
  private List<StartBusinessEntity.ContentBean> list;
  private StartBusinessDetailAdapter adapter;
  @Bind(R.id.text_pro) TextView textPro;
  @Bind(R.id.linear_nomsg) LinearLayout linearNomsg;
  private StartBusinessEntity entity;
  private StartBusinessdetailDao startBusinessdetailDao;
  @Bind(R.id.pull_view) PullToRefreshLayout pullView;
  private boolean isrefresh = false;
  private boolean isloadmore = false;
  /**
   * Page number sent with each request. It starts at 1 and moves back by one when a load-more
   * request fails, so the next pull-up asks for the same page again.
   */
  private int page = 1;
  private LoadingDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scoredetail);
    ButterKnife.bind(this);
    instance = this;
    list = new ArrayList<>();
    startBusinessdetailDao = new StartBusinessdetailDao();
    initView();
    dialog = new LoadingDialog(instance, "请稍候");
    dialog.show();
    // The first request is sent here and not in onResume, so returning to this screen does not
    // reload the list.
    jsonscoredetail();
  }

  private void initView() {
    textTitle.setText("积分明细");
    // The adapter is built on the empty list and receives rows later through updata.
    adapter = new StartBusinessDetailAdapter(instance, list);
    scoredetailListview.setAdapter(adapter);
    scoredetailListview.setHaveScrollbar(false);
    pullView.setOnRefreshListener(this);
  }

  /**
   * 返回
   */
  @OnClick(R.id.relative_back) public void onClick() {
    finish();
  }

  /**
   * 请求数据
   */
  private void jsonscoredetail() {
    SharedPreferences preferences =
        getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
    int user_id = preferences.getInt("user_id", 0);
    String url = "http://api.host.example/appstly/"
        + "index.php?s=/Home/Appdefault/yemoneyinfo/uid/"
        + user_id
        + "/currentpage/"
        + page
        + ".html";
    HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
    httpUtils.send(HttpRequest.HttpMethod.GET, url,
        new RequestCallBack<String>() {

          // Both finishing calls run before parsing, so the animation ends even when the reply is
          // rejected.
          @Override public void onSuccess(ResponseInfo<String> responseInfo) {
            dialog.dismiss();
            if (isrefresh) {
              pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
            if (isloadmore) {
              pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
            boolean result = initjson(responseInfo.result);
            if (result) {
              // Load-more appends the new page to the shown rows; a missing or empty page leaves
              // the rows unchanged and shows a toast instead.
              if (isloadmore) {
                if (entity.getContent() != null
                    && entity.getContent().size() > 0) {
                  list.addAll(entity.getContent());
                  adapter.updata(list);
                  adapter.notifyDataSetChanged();
                } else {
                  ToastUtil.show(ScoreDetailActivity.this, "没有更多数据");
                }
                isloadmore = false;
              } else {
                // The first load and refreshes replace the rows. list is pointed at the parsed
                // content list, so later pages are appended to that list. Null content shows the
                // empty-state panel instead.
                if (entity.getContent() != null) {
                  if (list.size() > 0) {
                    list.clear();
                  }
                  linearNomsg.setVisibility(View.GONE);
                  list = entity.getContent();
                  adapter.updata(list);
                  adapter.notifyDataSetChanged();
                } else {
                  linearNomsg.setVisibility(View.VISIBLE);
                  textPro.setText("暂无记录");
                }
              }
            }
            // Resets the flag on every path, including when initjson returns false and the branch
            // above is skipped.
            isloadmore = false;
          }

          @Override public void onFailure(HttpException e, String s) {
            dialog.dismiss();
            if (isrefresh) {
              pullView.refreshFinish(PullToRefreshLayout.FAIL);
            }
            if (isloadmore) {
              pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
              // Undoes the increment from onLoadMore: a failed request for page 3 leaves page at
              // 2, so the next pull-up asks for 3 again.
              page--;
              isloadmore = false;
            }
            Log.e("tag", e + "");
            ConfigErrorInfo.getError(ScoreDetailActivity.this, e);
          }
        });
  }

  /**
   * 解析json数据
   * @param string
   */
  private boolean initjson(String string) {
    // Reads "content" before checking the code, so a reply without that key throws and returns
    // false without showing the server's message. Returns true only when "error" is 1 and the
    // content is non-empty.
    try {
      if (string != null) {
        try {
          JSONObject jsonObject = new JSONObject(string);
          int code = jsonObject.getInt("error");
          String mess = jsonObject.getString("message");
          String content = jsonObject.getString("content");
          if (code == 1) {
            if (content != null && !content.equals("")) {
              entity = startBusinessdetailDao.mapperJson(content);
              return true;
            }
          } else if (code == 0) {
            Log.e("tag", "请求失败");
            ToastUtil.show(ScoreDetailActivity.this,mess);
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

  @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    page = 1;
    isrefresh = true;
    jsonscoredetail();
  }

  @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    page++;
    isloadmore = true;
    jsonscoredetail();
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this activity, so an older instance
        // being destroyed cannot wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }
}
