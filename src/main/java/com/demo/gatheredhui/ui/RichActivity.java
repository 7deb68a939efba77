/*
 * Shows the signed-in user's wealth page: a timed gallery with a row of indicator images, and a
 * list below it, inside a pull-to-refresh scroll view. Each onResume and each pull-down refresh
 * fetches the user's data over HTTP. initjson parses the reply into contentBean, which is stored
 * on the application object and handed to the gallery adapter. The isrefresh and isoncreate flags
 * are set by the refresh and lifecycle callbacks and read in the response handler. The gallery's
 * selection listener moves the highlight among indicator images whose ids are their positions.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.GalleryRichAdapter;
import com.demo.gatheredhui.adapter.RichAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.RichDao;
import com.demo.gatheredhui.entity.RichEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.pulltorefresh.PullableScrollView;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomGallery;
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
 * 我的财富
 */
public class RichActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {
  private String TAG = "RichActivity";
  /**
   * Static handle to the latest created instance, set in onCreate and cleared in onDestroy; it is
   * also the Context used for the dialog, the screen sizes and the drawables.
   */
  public static Activity instance;
  private RichDao richDao;
  private RichEntity.ContentBean contentBean;
  @Bind(R.id.pull_view) PullToRefreshLayout pullView;
  /**
   * Index of the highlighted indicator; it starts at 0, which matches the id given to the first
   * indicator image.
   */
  private int preSelImgIndex = 0;
  private List<String> list;
  private RichAdapter adapter;
  private GalleryRichAdapter galleryAdapter;
  @Bind(R.id.rich_listview) CustomListView richListview;
  @Bind(R.id.rich_gallery) CustomGallery richGallery;
  @Bind(R.id.ll_focus_indicator_container) LinearLayout llFocusIndicatorContainer;
  private List<View> imgList;
  @Bind(R.id.relative_rich_gallery) RelativeLayout relativeRichGallery;
  @Bind(R.id.scrollView) PullableScrollView scrollView;
  private MyApplication application;
  @Bind(R.id.loadmore_view) RelativeLayout loadmoreView;
  /**
   * True from a pull-down refresh until that request succeeds or fails, so only that request ends
   * the refresh animation.
   */
  private boolean isrefresh = false;
  /**
   * True from onCreate until the first onPause, so only a load that finishes before the activity
   * is first paused scrolls the page to the top.
   */
  private boolean isoncreate = false;
  private LoadingDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rich);
    ButterKnife.bind(this);
    instance = this;
    list = new ArrayList<>();
    imgList = new ArrayList<>();
    richDao = new RichDao();
    application = (MyApplication) getApplicationContext();
    isrefresh = false;
    isoncreate = true;
    initView();
    // Shown here and dismissed when the request sent from the following onResume succeeds or
    // fails.
    dialog = new LoadingDialog(instance, "正在加载");
    dialog.show();
  }

  private void initView() {
    loadmoreView.setVisibility(View.GONE);
    int width = MyApplication.getWidth(instance);
    int height = MyApplication.getheight(instance);
    // The gallery area is the screen width by half the screen height less 120 pixels; on a 1080 by
    // 1920 screen that is 1080 by 840.
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(width, height / 2 - 120);
    relativeRichGallery.setLayoutParams(layoutParams);
    pullView.setOnRefreshListener(this);
  }

  @Override protected void onResume() {
    super.onResume();
    jsonRich();
  }

  @Override public void onPause() {
    super.onPause();
    isoncreate = false;
    // Stops the gallery timer while the activity is hidden; the next successful load started from
    // onResume starts it again.
    richGallery.stopTimer();
  }

  /**
   * 初始化底部的选择器ImageView
   */
  private void InitFocusIndicatorContainer() {
    // Old indicators are cleared first because each successful load rebuilds the row, which would
    // otherwise grow by another set.
    llFocusIndicatorContainer.removeAllViews();
    for (int i = 0; i < imgList.size(); i++) {
      ImageView img = new ImageView(RichActivity.this);
      // The id equals the page index, which is how the selection listener finds each indicator
      // with findViewById.
      img.setId(i);
      img.setScaleType(ImageView.ScaleType.FIT_XY);
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.BOTTOM;
      img.setLayoutParams(lp);
      img.setPadding(4, 4, 4, 4);
      img.setImageResource(R.drawable.rich_bg2);
      llFocusIndicatorContainer.addView(img);
    }
  }

  /**
   * 请求数据
   */
  private void jsonRich() {
    SharedPreferences preferences =
        getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
    // A missing user id or grade reads as 0, so the request is still sent, with uid 0.
    int user_id = preferences.getInt("user_id", 0);
    final int currgrade = preferences.getInt("grade", 0);
    String url = "http://api.host.example/appstly/"
        + "index.php?s=/Home/Appdefault/moneyindex/uid/"
        + user_id
        + ".html";
    // A cache expiry of 0 sends every call to the network instead of reusing an earlier reply, so
    // a refresh shows current data.
    HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(
        0);
    httpUtils.send(HttpRequest.HttpMethod.GET, url,
        new RequestCallBack<String>() {
          @Override
          public void onSuccess(ResponseInfo<String> responseInfo) {
            dialog.dismiss();
            // The refresh animation is finished before parsing, so it ends even when the reply is
            // rejected and nothing below runs.
            if (isrefresh) {
              pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
              isrefresh = false;
            }
            boolean result = initjson(responseInfo.result);
            if (result) {
              // Publishes the parsed data on the application object; the balance is turned into a
              // string by concatenating it with an empty string.
              application.setContentBean(contentBean);
              application.setAccountMoney(""+contentBean.getYemoney());
              application.setShmoney(contentBean.getSh_money());
              imgList.clear();
              View view = LayoutInflater.from(RichActivity.this)
                  .inflate(R.layout.layout_richone, null);
              // Four entries, so four indicators and four gallery pages are built, each referring
              // to the one inflated view; the adapter also receives contentBean.
              imgList.add(view);
              imgList.add(view);
              imgList.add(view);
              imgList.add(view);
              InitFocusIndicatorContainer();
              galleryAdapter =
                  new GalleryRichAdapter(RichActivity.this, imgList, contentBean);
              richGallery.setAdapter(galleryAdapter);
              richGallery.setFocusable(true);
              richGallery.startTimer();
              richGallery.setOnItemSelectedListener(selectedListener);
              list.clear();
              list.add("1");
              list.add("1");
              list.add("1");
              list.add("1");
              list.add("1");
              list.add("1");
              // A stored grade of 4 or more adds a seventh row: grade 4 gives 7 rows and grade 3
              // gives 6.
              if (currgrade >= 4) {
                list.add("1");
              }
              adapter = new RichAdapter(RichActivity.this, list);
              richListview.setHaveScrollbar(false);
              richListview.setAdapter(adapter);
              if (isoncreate) {
                scrollView.smoothScrollTo(0, 0);
              }
            }
          }

          @Override
          public void onFailure(HttpException e, String s) {
            dialog.dismiss();
            Log.e("tag", e + "");
            if (isrefresh) {
              pullView.refreshFinish(PullToRefreshLayout.FAIL);
              isrefresh = false;
            }
            ConfigErrorInfo.getError(RichActivity.this, e);
          }
        });
  }

  /**
   * 解析json数据
   * @param string
   */
  private boolean initjson(String string) {
    // Returns true only when "error" is 1 and "content" is a non-empty string, after mapping it
    // into contentBean. When "error" is 0, the server's message is shown as a toast. Any other
    // code, a null reply or any exception returns false.
    try {
      if (string != null) {
        try {
          JSONObject jsonObject = new JSONObject(string);
          int code = jsonObject.getInt("error");
          String mess = jsonObject.getString("message");
          if (code == 1) {
            String content = jsonObject.getString("content");
            if (content != null && !content.equals("")) {
              contentBean = richDao.mapperJson(content);
              return true;
            }
          } else if (code == 0) {
            Log.e("tag", "请求失败");
            ToastUtil.show(RichActivity.this,mess);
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

  /**
   * gallery滚动事件监听
   */
  private AdapterView.OnItemSelectedListener selectedListener =
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
          if (imgList.size() > 0) {
            // The modulo keeps the index within the indicator count; with four pages, position 6
            // selects indicator 2.
            int selItemId = position % imgList.size();
            // 上一次选中的图片变为压暗状态
            ImageView preSelImg =
                (ImageView) llFocusIndicatorContainer.findViewById(preSelImgIndex);
            // Dims the previous indicator before lighting the new one, so only one stays
            // highlighted; on the first selection this dims indicator 0.
            preSelImg.setImageDrawable(instance.getResources().getDrawable(R.drawable.rich_bg2));
            // 当前选中的图片变为高亮状态
            ImageView sel_img = (ImageView) llFocusIndicatorContainer.findViewById(selItemId);
            sel_img.setImageDrawable(instance.getResources().getDrawable(R.drawable.rich_bg1));
            preSelImgIndex = selItemId;
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      };

  /**
   * listview点击事件监听
   */
  private AdapterView.OnItemClickListener itemClickListener =
      new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        }
      };

  /**
   * The flag is set before sending, so the response handler knows to end the refresh animation.
   */
  @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    isrefresh = true;
    jsonRich();
  }

  @Override public void onLoadMore(
      final PullToRefreshLayout pullToRefreshLayout) {
    // Load-more has nothing to fetch here. The message is posted with no delay, so loadmoreFinish
    // runs on a later pass of the main loop rather than inside this callback.
    Handler handler = new Handler() {
      @Override public void handleMessage(Message msg) {
        // 千万别忘了告诉控件加载完毕了哦！
        pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
      }
    };
    handler.sendEmptyMessageDelayed(0, 0);
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this activity, so destroying an
        // older instance does not wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }
}
