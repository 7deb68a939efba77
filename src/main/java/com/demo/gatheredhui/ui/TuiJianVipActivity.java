/*
 * Shows the logged-in user's recommended members under five tabs, and each tab sends the server
 * its own type code. onCreate reads the starting type from the intent, sizes a slider to one fifth
 * of the screen and calls setDefault, which selects that tab and requests the first page. Tab
 * clicks, pull-to-refresh and load-more all end in jsontjvip, which sends a GET carrying the type
 * and the shared page counter. Its callback parses the reply through initJson and then either
 * replaces the list or appends to it. The isrefresh and isloadmore flags tell the callback which
 * pull indicator to close and whether to append.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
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

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.TuijianAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.TJianDao;
import com.demo.gatheredhui.entity.TJVipEntity;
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

public class TuiJianVipActivity extends Activity implements PullToRefreshLayout.OnRefreshListener{
    private ImageView top_menu_bgimg;
    private LinearLayout linearLayout01, linearLayout02, linearLayout03, linearLayout04, linearLayout05;
    private TextView textTitle,textleft, textcenter, textright, textshop, textagent;//标题和5个选项卡名字
    /**
     * distance is one tab's width in pixels. startLeft is the slider's current left offset, and
     * the next slide animation starts from it.
     */
    private int distance,startLeft;//移动的距离.初始值
    /**
     * Holds the server code of the selected tab: "1" common, "3" diamond, "2" golden, "4" shop,
     * "5" agent.
     */
    private String type;
    private TJianDao tJianDao;
    private CustomListView listView;
    private SharedPreferences MyPreferences;//sharedpreferences声明
    /**
     * The adapter shows this list and item clicks index into it. The field is later pointed at the
     * parsed page, so it does not always keep this first ArrayList.
     */
    private  List<TJVipEntity.ContentBean> list;
    private  TJVipEntity tjVipEntity;
    private TuijianAdapter adapter;
    private  LoadingDialog dialog;
    private int userId;//登陆用户id
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    private LinearLayout nomsglinearLayout;//没有内容
    private  Activity instance;
    private   boolean isrefresh = false;//一开始不刷新
    private   boolean isloadmore = false;//一开始不加载更多
    /**
     * Holds the page number the next request asks for. Tab clicks and refresh reset it to 1,
     * load-more raises it, and a failed load-more lowers it back.
     */
    private  int pages = 1;//一开始页数为1
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_vip);
        ButterKnife.bind(this);
        instance  = this;
        list = new ArrayList<TJVipEntity.ContentBean>();
        tJianDao = new TJianDao();
        // Only "1" to "5" select a tab in setDefault. Any other string leaves every tab unselected
        // and sends no request.
        type = getIntent().getStringExtra("type");
        //获得屏幕相关信息
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        // Five equal tabs fill the width, so a 1080 px screen gives distance 216.
        distance = width/5;
        // initView must run after distance is set, because it sizes the slider from it. loading
        // must run before setDefault so the dialog exists when the response dismisses it.
        initView();//初始化页面
        loading();//弹窗
        setDefault();
    }
    private void initView() {
        MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);//首选项文件
        // Falls back to 0 when no user id is stored.
        userId =  MyPreferences.getInt("user_id", 0);//登陆用户id
        //返回
        findViewById(R.id.img_back).setOnClickListener(Onclick);
        textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText("我的推荐会员");
        //5个选项卡
        textleft =(TextView)findViewById(R.id.text_tuijian_common);//普通会员
        textcenter =(TextView)findViewById(R.id.text_tuijian_bo);//钻石会员
        textright = (TextView)findViewById(R.id.text_tuijian_golden);//金牌会员
        textshop = (TextView)findViewById(R.id.text_tuijian_shop);//商家
        textagent = (TextView)findViewById(R.id.text_tuijian_agent);//代理
        //添加滑块
        top_menu_bgimg = (ImageView) findViewById(R.id.top_menu_bgimgs);
        linearLayout01 = (LinearLayout) findViewById(R.id.linear_tuijian_common);//普通会员
        linearLayout01.setOnClickListener(Onclick);
        linearLayout02 = (LinearLayout) findViewById(R.id.linear_tuijian_bo);//钻石会员
        linearLayout02.setOnClickListener(Onclick);
        linearLayout03 = (LinearLayout) findViewById(R.id.linear_tuijian_golden);//金牌会员
        linearLayout03.setOnClickListener(Onclick);
        linearLayout04 = (LinearLayout) findViewById(R.id.linear_tuijian_shop);//商家
        linearLayout04.setOnClickListener(Onclick);
        linearLayout05 = (LinearLayout) findViewById(R.id.linear_tuijian_agent);//代理
        linearLayout05.setOnClickListener(Onclick);
        //列表
        listView = (CustomListView) findViewById(R.id.listview);//列表
        nomsglinearLayout = (LinearLayout) findViewById(R.id.linear_nomsg);//没有内容
        // The adapter is built on the same list object that onSuccess later appends to or
        // replaces.
        adapter = new TuijianAdapter(this,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setHaveScrollbar(false);//去滚动栏
        //设置滑块的初始宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)top_menu_bgimg.getLayoutParams();
        // Makes the slider one tab wide, for example 216 px on a 1080 px screen.
        layoutParams.width = distance;//滑块为1份的宽度
        top_menu_bgimg.setLayoutParams(layoutParams);
        //刷新加载
        pullView.setOnRefreshListener(this);//刷新，加载更多
    }
    /*设置默认内容*/
    private void setDefault() {
        // The codes do not follow tab order: "2" selects the third tab (golden) through ChangeUI3,
        // and "3" selects the second (diamond) through ChangeUI2.
        if(type.equals("1")){//普通会员
            ChangeUI1();
            jsontjvip(userId,type);
        }else if(type.equals("2")){//金牌会员
            ChangeUI3();
            jsontjvip(userId,type);
        }else if(type.equals("3")){//钻石会员
            ChangeUI2();
            jsontjvip(userId,type);
        }else if(type.equals("4")){//商家
            ChangeUI4();
            jsontjvip(userId,type);
        }else if(type.equals("5")){//代理
            ChangeUI5();
            jsontjvip(userId,type);
        }

    }

    /**
     * 按钮点击事件
     **/
    View.OnClickListener Onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This runs before the switch, so every click, the back button included, resizes the
            // slider and resets the page.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top_menu_bgimg.getLayoutParams();
            layoutParams.width = distance;//滑块为1份的宽度
            top_menu_bgimg.setLayoutParams(layoutParams);
            // A newly chosen tab always starts from page 1, whatever page the previous tab had
            // reached.
            pages = 1;//点击选项卡的时候 回到原始页数
            switch (v.getId()) {
                case R.id.img_back://返回
                    finish();
                    break;
                case R.id.linear_tuijian_common://普通
                    // The dialog is shown before the request so that onSuccess or onFailure has
                    // one to dismiss.
                    loading();
                    ChangeUI1();
                    type  ="1";//1表示普通
                    jsontjvip(userId,type);//请求接口
                    break;
                case R.id.linear_tuijian_bo://钻石
                    loading();
                    ChangeUI2();
                    type  ="3";//3表示钻石
                    jsontjvip(userId,type);//请求接口
                    break;
                case R.id.linear_tuijian_golden://金牌
                    loading();
                    ChangeUI3();
                    type  ="2";//2表示金牌
                    jsontjvip(userId,type);//请求接口
                    break;
                case R.id.linear_tuijian_shop://商家
                    loading();
                    ChangeUI4();
                    type  ="4";//4表示商家
                    jsontjvip(userId,type);//请求接口
                    break;
                case R.id.linear_tuijian_agent://代理
                    loading();
                    ChangeUI5();
                    type  ="5";//5表示代理
                    jsontjvip(userId,type);//请求接口
                    break;
                default:
                    break;
            }
        }
    };
    //点击跳转
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          Intent intent = new Intent(instance,MyextentActivity.class);
            // The next screen gets the member id as a string along with the nickname, both taken
            // from the row's position in list.
            intent.putExtra("id",String.valueOf(list.get(i).getId()));
            intent.putExtra("name",list.get(i).getNickname());
          startActivity(intent);
        }
    };
    /*loading*/
    private void loading() {
        // Each call makes a new dialog and overwrites the field. A response dismisses whichever
        // dialog the field holds when it arrives.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
    }
    /**请求推荐会员列表*/
    private void jsontjvip(int uid, final String type) {
                SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
                int user_id = sp.getInt("user_id", 0);//用户的ID号
                // The path carries the user id stored in preferences, the type code and the
                // current pages value.
                String url = "http://www.app-server.example/appstly/index.php?s=/Home/Appdefault/mytguserinfo/uid/"+user_id+"/type/"+type+"/currentpage/"+pages+".html";
                // A cache expiry of 0 makes repeated requests for the same page go to the server.
                HttpUtils http = new HttpUtils().configCurrentHttpCacheExpiry(0L);//设置当前请求的缓存时间为0
                http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        // Clearing isrefresh here keeps a later tab or load-more response from
                        // closing the refresh header a second time.
                        if (isrefresh) {
                            pullView.refreshFinish(PullToRefreshLayout.SUCCEED);//刷新隐藏（成功）
                            isrefresh = false;
                        }
                        if (isloadmore) {
                            // This closes the load-more footer as succeeded before the body is
                            // parsed. isloadmore stays set so the code below knows to append.
                            pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);//加载更多隐藏（成功）
                        }
                        // initJson returns true only when "error" is "1", and it stores the parsed
                        // page in tjVipEntity.
                        if (initJson(responseInfo.result)) {
                            if (isloadmore) {//加载更多
                                // Appending a page with rows adds them after the existing items.
                                // An absent or empty page only shows a toast.
                                if (tjVipEntity.getContent() != null&&tjVipEntity.getContent().size() > 0) {//有内容
                                    list.addAll(tjVipEntity.getContent());
                                    adapter.updata(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.show(instance, "没有更多数据");
                                }
                                isloadmore = false;//点击一次加载更多而已，
                            } else {
                                //判断是否有数据
                                if (tjVipEntity.getContent()==null ) {
                                    nomsglinearLayout.setVisibility(View.VISIBLE);//显示没有内容
                                    pullView.setVisibility(View.GONE);//隐藏列表
                                } else {
                                    nomsglinearLayout.setVisibility(View.GONE);//隐藏没有内容
                                    pullView.setVisibility(View.VISIBLE);//显示列表
                                }
                                if(tjVipEntity.getContent()!=null) {
                                    if (list.size() > 0) {//数据列表量不为0
                                        list.clear();//先清空
                                    }
                                    // The field now points at the parsed list itself, so a later
                                    // load-more appends into it and item clicks read from it.
                                    list = tjVipEntity.getContent();//获取返回来的数据
                                    adapter.updata(list);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (isloadmore) {
                            // A rejected or unparsable load-more reply undoes the increment, for
                            // example from 3 back to 2, so the same page is asked for next time.
                            pages--;//请求失败，页数回退
                            isloadmore = false;
                        }
                    }
                @Override
                public void onFailure(HttpException e, String s) {// 返回faile则提示
                        dialog.dismiss();
                        Log.e("tag", e + "");
                        // Closes whichever pull indicator the request came from as failed and
                        // resets its flag.
                        if (isrefresh) {
                            pullView.refreshFinish(PullToRefreshLayout.FAIL);//刷新隐藏（失败）
                            isrefresh = false;
                        }
                        if (isloadmore) {
                            pullView.loadmoreFinish(PullToRefreshLayout.FAIL);//加载更多隐藏（失败）
                            // On a network failure the page counter is rolled back in the same way
                            // as a rejected reply.
                            pages--;//请求失败，页数回退
                            isloadmore = false;
                        }
                        // Reports the error to the user from the HttpException.
                        ConfigErrorInfo.getError(instance,e);
                }
            });
    }
    /**解析json**/
    private boolean initJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string for a missing key, so a reply without "error"
            // takes the failure branch.
            String code = jsonObject.optString("error");// 获取状态码
            String msg = jsonObject.optString("message");// 获取msg信息
            String data = jsonObject.optString("content");// 获取data里数据
            // Any status other than "1" shows the server's message as a toast and returns false,
            // and tjVipEntity keeps its previous value.
            if (code.equals("1")) {
                if(data!=null) {//注意判空
                    tjVipEntity = tJianDao.mapperJson(data);//返回数据
                }
                return true;
            } else {
                Log.e("tag", "请求失败");
                ToastUtil.show(instance, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A malformed JSON reply also ends up here and returns false.
        return false;
    }
    /**
     * 点击事件之后UI页面变化
     **/
    private void ChangeUI1() {//普通会员
        // Slides from the current offset back to 0. startLeft is updated only after the move, so
        // the animation starts from where the slider was.
        MoveBg.moveFrontBg(top_menu_bgimg, startLeft, 0, 0, 0);//移动的距离为初始位置到距离0
        startLeft = 0;//起始位置为0
        textleft.setTextColor(getResources().getColor(R.color.red));//点击之后的颜色
        textcenter.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textright.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textshop.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textagent.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
    }
    private void ChangeUI2() {//钻石会员
        // Slides to one tab width. Coming from the shop tab on a 1080 px screen, that is from 648
        // to 216.
        MoveBg.moveFrontBg(top_menu_bgimg, startLeft,  distance, 0, 0);//移动的距离为初始位置到1份的宽度
        startLeft =  distance;//起始位置为1份的宽度值
        textleft.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textcenter.setTextColor(getResources().getColor(R.color.red));//点击之后的颜色
        textright.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textshop.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textagent.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
    }
    private void ChangeUI3() {//金牌会员
        // The golden tab sits third, so its target is 2 * distance, 432 px on a 1080 px screen.
        MoveBg.moveFrontBg(top_menu_bgimg, startLeft, 2 * distance, 0, 0);//移动的距离为初始位置到2份的宽度
        startLeft = 2 * distance;//起始位置为两份的宽度值
        textleft.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textcenter.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textright.setTextColor(getResources().getColor(R.color.red));//点击之后的颜色
        textshop.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textagent.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
    }
    private void ChangeUI4() {//商家
        // The shop tab's target is 3 * distance, 648 px on a 1080 px screen.
        MoveBg.moveFrontBg(top_menu_bgimg, startLeft, 3 * distance, 0, 0);//移动的距离为初始位置到3份的宽度
        startLeft = 3 * distance;//起始位置为三份的宽度值
        textleft.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textcenter.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textright.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textshop.setTextColor(getResources().getColor(R.color.red));//点击之后的颜色
        textagent.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
    }
    private void ChangeUI5() {//代理
        // The agent tab is last, so its target is 4 * distance, 864 px on a 1080 px screen, with
        // the slider's right edge at the screen edge.
        MoveBg.moveFrontBg(top_menu_bgimg, startLeft, 4 * distance, 0, 0);//移动的距离为初始位置到4份的宽度
        startLeft = 4 * distance;//起始位置为四份的宽度值
        textleft.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textcenter.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textright.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textshop.setTextColor(getResources().getColor(R.color.text_bg2));//没有点击的颜色
        textagent.setTextColor(getResources().getColor(R.color.red));//点击之后的颜色
    }
    /**
     * 刷新
     * @param pullToRefreshLayout
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh reloads page 1 of the current type through setDefault. No new dialog is made, so
        // the response dismisses the one the field already holds.
        pages = 1;//回到初始的第一页哦
        isrefresh = true;//启动刷新
        setDefault();
    }
    /**
     * 加载更多
     * @param pullToRefreshLayout
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advances to the next page, for example from 1 to 2, before setDefault repeats the
        // request for the current type.
        pages++;//页数加一
        isloadmore = true;//启动加载更多
        setDefault();
    }
}
