/*
 * Shows the saved user's messages under three tabs (unread, read and all), loads further pages as
 * the list is scrolled to its end, and deletes a message from a swipe menu. onCreate binds the
 * views, sets up the adapter and the scroll and swipe handlers, then requests page 1 of unread
 * messages. Every load goes through jsoninformation, whose callback uses initjson to parse the
 * reply into contentBean and then either appends to list or replaces it. The fields type, currpage
 * and isload are shared between the tab clicks, the scroll handler and onActivityResult, so each
 * of them must leave these three consistent before it requests data.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.MsgCenterAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.MsgCenterDao;
import com.demo.gatheredhui.entity.MsgCenterEntity;
import com.demo.gatheredhui.swipemenu.SwipeMenu;
import com.demo.gatheredhui.swipemenu.SwipeMenuCreator;
import com.demo.gatheredhui.swipemenu.SwipeMenuItem;
import com.demo.gatheredhui.swipemenu.SwipeMenuListView;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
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

public class MsgCenterActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_news_all)
    TextView textNewsAll;
    @Bind(R.id.text_news_wei)
    TextView textNewsWei;
    @Bind(R.id.text_news_yi)
    TextView textNewsYi;
    @Bind(R.id.top_menu_bgimgs)
    ImageView topMenuBgimgs;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.listview_msg)
    SwipeMenuListView listviewMsg;

    /**
     * Static handle to the live activity, used as the Context for dialogs, the adapter and
     * intents.
     */
    public static Activity instance;
    /**
     * Values used are 0 for unread, one tab width for read and two widths for all, matching the
     * targets passed to MoveBg in onClick.
     */
    private int startLeft;//起始x坐标，也是移动的左padding
    private LoadingDialog dialog;
    private MsgCenterEntity contentBean;
    private List<MsgCenterEntity.ContentBean> list;
    private MsgCenterAdapter adapter;
    private MsgCenterDao msgCenterDao;
    private String TAG = "MsgCenterActivity";

    private String type = "";//全部或者已读 或者未读
    private boolean isweidu = false;
    /**
     * Page sent with each request; reset to 1 on every tab switch or reload, raised by one per
     * scroll to the end.
     */
    private int currpage = 1;

    /**
     * Set only by the scroll handler, so the success callback appends the page instead of
     * replacing the list; cleared once that response is handled or fails to parse.
     */
    private boolean isload = false;
    /**
     * Seeded from the application object in initView and lowered by one on each return from the
     * detail screen while the unread tab is shown.
     */
    private int isread;//未读数量
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgcenter);
        // Must run before initView, which reads the bound fields.
        ButterKnife.bind(this);
        // Set before initView because initView passes it as the Context for the adapter and the
        // swipe menu.
        instance = this;
        list = new ArrayList<>();
        msgCenterDao = new MsgCenterDao();
        initView();
        // Starting on the unread tab matches startLeft of 0, so the highlight begins at the left.
        type = "2";//"2"表示未读，"3"表示已读，空为全部
        jsoninformation(type, currpage);
    }

    private void initView() {
        textTitle.setText("消息中心");
        // Example: a count of 3 labels the tab "未读(3)", while 0 gives just "未读".
        isread = MyApplication.getIntence(instance).getIsread();
        if (isread == 0){
            textNewsWei.setText("未读");
        }else {
            textNewsWei.setText("未读("+isread+")");
        }
        adapter = new MsgCenterAdapter(instance, list);
        listviewMsg.setAdapter(adapter);
        listviewMsg.setOnItemClickListener(onItemClick);
        listviewMsg.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops, so one fling to the end sends one page
                // request, not one per scroll callback.
                if (scrollState == SCROLL_STATE_IDLE) {
                    //判断是否在列表底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        isload = true;
                        currpage++;
                        jsoninformation(type,currpage);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }

        });
        swipeCreator(instance, listviewMsg);//swipeListview制造函数,创建删除按钮
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.img_back, R.id.linear_news_all, R.id.linear_news_wei, R.id.linear_news_yi})
    public void onClick(View view) {
        // Width of the "all" tab container measured at click time, used as the step between tab
        // positions.
        int distance = findViewById(R.id.linear_news_all).getWidth();//移动距离
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                // When no MainActivity instance is alive, a new one is started so leaving this
                // screen lands on the main screen.
                if (MainActivity.instance == null) {
                    SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
                    String username = preferences.getString("username", "");
                    String password = preferences.getString("password", "");
                    Intent intent = new Intent(MsgCenterActivity.instance, MainActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_news_all://全部文字
                // Example: with a tab width of 200px and the unread tab selected (startLeft 0),
                // the highlight slides from 0 to 400 and 400 becomes the new start.
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance * 2, 0, 0);
                startLeft = distance * 2;
                textNewsAll.setTextColor(instance.getResources().getColor(R.color.red));
                textNewsWei.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                textNewsYi.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                type = "";//空表示全部
                // Resetting the page and clearing rows before the request makes the new tab's
                // first page replace the old tab's rows.
                currpage = 1;
                list.clear();
                jsoninformation(type, currpage);//请求消息数据
                break;
            case R.id.linear_news_wei:
                //文字移动
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, 0, 0, 0);
                startLeft = 0;
                textNewsAll.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                textNewsWei.setTextColor(instance.getResources().getColor(R.color.red));
                textNewsYi.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                type = "2";//"2"表示未读
                currpage = 1;
                list.clear();
                jsoninformation(type, currpage);//请求消息数据
                break;
            case R.id.linear_news_yi://已读内容
                //文字移动
                MoveBg.moveFrontBg(topMenuBgimgs, startLeft, distance, 0, 0);
                startLeft = distance;
                textNewsAll.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                textNewsWei.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                textNewsYi.setTextColor(instance.getResources().getColor(R.color.red));
                type = "3";//"3"表示已读
                currpage = 1;
                list.clear();
                jsoninformation(type, currpage);//请求消息数据
                break;
        }
    }

    /**
     * //swipeListview制造函数,创建删除按钮
     * @param context
     * @param listView
     */
    private void swipeCreator(Context context, SwipeMenuListView listView) {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Runs per row; it adds a single red 80dp delete button, so index 0 in the click
            // handler is that button.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        context.getApplicationContext());
                // set item background
                deleteItem.setBackground(R.color.red);
                // set item width
                deleteItem.setWidth(dp2px(80,context));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(Color.WHITE);
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item create adds, the delete button.
                switch (index) {
                    case 0:
                        //删除消息
                        try {
                            // The row stays in list until the server confirms, in jsondelete's
                            // callback; the catch only logs errors such as a stale position.
                            jsondelete(list.get(position).getId());
                        } catch (Exception e) {
                            Log.e("tag", "e:" + e);
                        }
                        break;
                }
                // false : close the menu; true : not close the menu
                return true;
            }
        });
    }

    private int dp2px(int dp,Context context) {
        // Example: 80dp at display density 2.0 gives 160px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 删除指定id的消息
     */
    private void jsondelete(String id) {
        SharedPreferences setting = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);//获取保存的用户id
        // Defaults to 0 when no user id was saved.
        int uid = setting.getInt("user_id", 0);
        // The user id and message id go into the request path as segments.
        String url = "http://www.msgcenter.example/appstly/index.php?s=/Home/Appdefault/delnewscenter/"
                + "uid/" + uid + "/id/"+id+".html";
        // Cache expiry 0 keeps the GET from being answered from the HTTP cache.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                // Each request creates a new dialog in the shared field; the callbacks dismiss
                // whichever dialog the field holds at that time.
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed first so the spinner closes whatever the body contains.
                dialog.dismiss();
                try {
                    if (responseInfo.result != null) {
                        int error;
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(responseInfo.result);
                            error = jsonObject.getInt("error");
                            String message = jsonObject.getString("message");
                            String content = jsonObject.getString("content");

                            // error 1 means success: the server's content text is shown, then the
                            // first row whose id matches is removed and the list redrawn.
                            if (error == 1) {
                                ToastUtil.show(MsgCenterActivity.this,content);
                                for (int i = 0; i < list.size(); i++) {
                                    // Stops at the first match, so duplicate ids lose only one
                                    // row.
                                    if (id.equals(list.get(i).getId())) {
                                        list.remove(i);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else if (error == 0) {
                                Log.e("tag", "请求失败");
                                ToastUtil.show(MsgCenterActivity.this, content);
                            }
                        } catch (Exception e) {
                            // A malformed body is only printed and the list is left unchanged.
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                // The exception is passed on to ConfigErrorInfo.getError, which receives this
                // activity as its context.
                ConfigErrorInfo.getError(MsgCenterActivity.this, e);
            }
        });

    }
    /*
     获取消息
	 */
    private void jsoninformation(String type, int currpage) {
        SharedPreferences setting = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);//获取保存的用户id
        // Same saved user id as in jsondelete, defaulting to 0.
        int uid = setting.getInt("user_id", 0);
        // Example: uid 5, type "3" and page 2 give the path segments uid/5/type/3/page/2; an empty
        // type for "all" leaves the type segment empty.
        String url = "http://www.msgcenter.example/appstly/index.php?s=/Home/Appdefault/newscenters/"
                + "uid/" + uid + "/type/" + type +
                "/page/" + currpage + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "正在加载");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // initjson returns true only when error is 1 and content is non-empty, and it has
                // just stored the parsed reply in contentBean.
                if (initjson(responseInfo.result)) {
                    if (isload) {
                        // A page with no content leaves the list as it is.
                        if (contentBean.getContent() == null || contentBean.getContent().equals("")) {
                            //没有数据了,不需要插入
                        } else {
                            for (int i = 0; i < contentBean.getContent().size(); i++) {//添加数据
                                list.add(contentBean.getContent().get(i));
                            }
                            // The adapter is handed the grown list and redrawn.
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        }
                        // Cleared so the next request counts as a fresh load unless the scroll
                        // handler sets it again.
                        isload = false;
                    } else {
                        //判断下数据
                        if (list.size() > 0) {
                            // Old rows are dropped before the new first page is put in.
                            list.clear();//清空数据
                        }
                        if (contentBean.getContent() == null || contentBean.getContent().equals("")) {
                        } else {
                            // The field now refers to the parsed list itself, so later page
                            // appends go into that same list object.
                            list = contentBean.getContent();
                            adapter.updata(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // The empty-state panel follows the final list after either branch.
                    if (list == null || list.size() == 0) {//数据为空
                        linearNomsg.setVisibility(View.VISIBLE);
                    } else {
                        linearNomsg.setVisibility(View.GONE);
                        listviewMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reset even on failure, so a later tab switch or reload is not treated as an
                    // append.
                    isload = false;
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same failure handling as in jsondelete.
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(MsgCenterActivity.this, e);
            }
        });

    }

    /**
     * 解析json数据
     */
    private boolean initjson(String json) {
        // Returns true only for error 1 with non-empty content; it returns false for null input,
        // for error 0 after showing the message, for empty content after showing the no-message
        // panel, for any other error code, and for any parse exception.
        try {
            if (json != null) {
                int error;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    error = jsonObject.getInt("error");
                    String message = jsonObject.getString("message");
                    if (error == 1) {
                        String content = jsonObject.getString("content");
                        if (content == null || content.equals("")) {
                            // The panel is switched here because the caller skips its own
                            // visibility update when false is returned.
                            listviewMsg.setVisibility(View.GONE);//隐藏，显示无数据提示
                            linearNomsg.setVisibility(View.VISIBLE);
                            return false;
                        } else {
                            // The parsed reply is left in contentBean for jsoninformation's
                            // callback to read.
                            contentBean = msgCenterDao.mapperJson(content);
                            return true;
                        }

                    } else if (error == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(MsgCenterActivity.this, message);
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached for null input or an error code other than 0 and 1.
        return false;
    }

    /**
     * Opens the detail screen for the tapped row.
     */
    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {//点击listviwe监听事件
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            //跳转
            Intent intent = new Intent(MsgCenterActivity.instance, MsgDetailActivity.class);
            // The id goes as a string extra, and request code 1 is what onActivityResult checks
            // for.
            intent.putExtra("msgid", list.get(position).getId()+"");//传递消息的id
            startActivityForResult(intent,1);

        }
    };

    /**
     * 接受ActivityResult返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a return from the detail screen while the unread tab is shown, whatever the
        // resultCode; each such return lowers the count by one, for example from 1 to 0, which
        // shows the plain label.
        if(requestCode==1 && type.equals("2")){//从当前页面跳转到详情页面
            type = "2";//"2"表示未读
            isread--;
            if (isread == 0){
                textNewsWei.setText("未读");
            }else {
                textNewsWei.setText("未读("+isread+")");
            }
            //重新加载未读消息
            currpage = 1;
            jsoninformation(type, currpage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps the destruction of an older instance from clearing a reference that a
        // newer instance has already set.
        if (instance == this) {
            instance = null;
        }
    }
}
