/*
 * Lists shops for a category, with pull-to-refresh paging and a collect toggle on each row.
 * initData either shows a search list cached in MyApplication (category "-1") or starts a paged
 * GET. Every request goes through httpclick, whose type 1, 2 or 3 picks the loading text, how the
 * reply is parsed and what happens on success. For searches, isrefresh, isloadmore and page record
 * which gesture started the request, so setData or pullFailed can finish the right pull state.
 * collectid remembers which row a collect request belongs to until its reply arrives.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.MapAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.MapDao;
import com.demo.gatheredhui.entity.MapEntity;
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

public class ListActivity extends Activity implements PullToRefreshLayout.OnRefreshListener{
    @Bind(R.id.map_listview)
    CustomListView mapListview;

    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    @Bind(R.id.relative_list)
    RelativeLayout relativeList;

    private String categoryid;

    private MapEntity mapEntity;
    private MapDao mapDao;
    private List<MapEntity.ContentBean>list;
    private MapAdapter adapter;
    private LoadingDialog dialog;
    private Activity instance;
    /**
     * Both flags are false for the first search started by initData, so that reply updates the
     * list without finishing any pull gesture.
     */
    private boolean isrefresh=false;
    private boolean isloadmore=false;
    /**
     * The page number sent with each search. It starts at 1, is reset by onRefresh, is raised by
     * onLoadMore, and is lowered again by pullFailed when a load-more fails.
     */
    private int page=1;
    /**
     * The row index of the pending collect or cancel request; it stays -1 until a row's collect
     * button is first tapped.
     */
    private int collectid=-1;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        instance=this;
        mapDao=new MapDao();
        list=new ArrayList<>();
        initView();
        initData();
    }

    private void initData() {
        categoryid=getIntent().getStringExtra("shopcategory");
        // The shopcategory extra must be present, because equals is called on it. "-1" means show
        // the list saved by the last search instead of requesting one.
        if(categoryid.equals("-1")){
            List<MapEntity.ContentBean>searchlist= MyApplication.getIntence(instance).getSearchlist();
            // If no list is cached, the empty list stays in place and the screen shows no rows.
            if(searchlist!=null) {
                list = searchlist;
                mapEntity=new MapEntity();
                mapEntity.setContent(searchlist);
                adapter.updata(searchlist);
                adapter.notifyDataSetChanged();
            }
        }else{
            jsonkeyword(categoryid);//获取商户分类下的商户家
        }
    }

    private void initView() {
        adapter=new MapAdapter(instance,list);
        adapter.setlistener(adapterOnClick);
        mapListview.setAdapter(adapter);
        mapListview.setOnItemClickListener(onItemClickListener);
        mapListview.setHaveScrollbar(false);
        relativeList.setVisibility(View.VISIBLE);
        pullView.setOnRefreshListener(this);
    }
    /**
     * 侦听到下拉刷新回调
     */

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarting from page 1 with isrefresh set makes setData replace the list rather than
        // append to it.
        page=1;isrefresh=true;isloadmore=false;
        jsonkeyword(categoryid);//获取商户分类下的商户家
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request is sent; pullFailed takes it back if the load
        // fails.
        page++;isloadmore=true;isrefresh=false;
        jsonkeyword(categoryid);//获取商户分类下的商户家
    }

    /**
     * 请求http，获取匹配的商户信息
     */
    private void jsonkeyword(String categoryid) {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // Location and user id come from preferences under Config.PREFERENCES_NAME. Missing values
        // become empty strings and 0 and still go into the path. For example, user 5, category 3
        // and page 2 give .../uid/5/categoryid/3/thiscode/lon,lat/currentpage/2.html.
        String lon=sp.getString("lontitude","");
        String lat=sp.getString("latitude","");
        int userid=sp.getInt("user_id",0);
        String path="http://www.shopapp.example/appstly/index.php?s=/Home/Appdefault/saerch_shuser/uid/"+userid+"/categoryid/"+categoryid+"/thiscode/"+lon+","+lat+"/currentpage/"+page+".html";
        httpclick(path,1);
    }
    /**
     * 请求http，添加商户到收藏夹
     */
    private void jsonaddcollect(int id) {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int userid=sp.getInt("user_id",0);
        String path="http://www.shopapp.example/appstly/index.php?s=/Home/Appdefault/addcollect/shid/"+id+"/uid/"+userid+".html";
        httpclick(path, 2);

    }
    /**
     * 请求http，从收藏夹取消商户
     */
    private void jsoncancelcollect(int id) {
        SharedPreferences sp = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int userid=sp.getInt("user_id",0);
        String path="http://www.shopapp.example/appstly/index.php?s=/Home/Appdefault/delcollect/uid/"+userid+"/shid/"+id+".html";
        httpclick(path,3);
    }
    /*
    请求http，type：1 搜索商户，2 添加收藏，3 取消收藏
     */
    private void httpclick(String path, final int type) {
        HttpUtils utils=new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, path,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(type==1){
                            dialog=new LoadingDialog(instance,"正在加载");
                        }else if(type==2){
                            dialog = new LoadingDialog(instance, "正在收藏");
                        }else if(type==3){
                            dialog = new LoadingDialog(instance, "正在取消收藏");
                        }
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        // initjson decides success; only a search has pull-gesture state to undo
                        // when the reply is rejected.
                        if(initjson(responseInfo.result,type)){
                            if(type==1){
                                        setData();
                            }else if(type==2){
                                // adapterOnClick set collectid when the request started. The row's
                                // flag is flipped locally rather than reloading the list.
                                list.get(collectid).setIs_collect("1");
                                adapter.updata(list);
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(instance,"已关注");
                            }else if(type==3){
                                list.get(collectid).setIs_collect("0");
                                adapter.updata(list);
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(instance,"已取消关注");
                            }
                        }else if(type==1){
                            pullFailed();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        dialog.dismiss();
                        // A transport failure is reported through ConfigErrorInfo; a failed search
                        // also ends the active pull gesture as failed.
                        ConfigErrorInfo.getError(instance,error);
                        if(type==1){
                            pullFailed();
                        }
                    }
                });
    }

    /**
     * 解析json
     */
    private boolean initjson(String json,int type) {
        try {
            if(json!=null){
                try {
                    JSONObject jsonObject=new JSONObject(json);

                    int error=jsonObject.getInt("error");
                    String message=jsonObject.getString("message");
                    if(error==1){
                        String content=jsonObject.getString("content");
                        // A search needs non-empty content, but a collect reply succeeds with any
                        // non-null content. With content "", type 2 returns true and type 1
                        // returns false. Only search content is mapped into mapEntity.
                        if(content!=null&&(type!=1||!content.equals(""))){
                            if(type==1){
                                mapEntity=mapDao.mapperJson(content);
                            }
                            return true;
                        }
                    }else if(error==0){
                        Log.e("tag","请求失败");
                        ToastUtil.show(instance,message);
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
     * Reports failure to whichever gesture is active; when neither flag is set, as on the first
     * load, there is nothing to finish. page-- puts the counter back on the last page that loaded.
     */
    private void pullFailed() {
        if (isrefresh){
            pullView.refreshFinish(PullToRefreshLayout.FAIL);
        }
        if (isloadmore){
            pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
            page--;
        }
    }

    /**
     * 适配数据适配器
     */
    private void setData() {
        // The active gesture is closed as succeeded before the list is updated, even when the new
        // page turns out to be empty.
        if (isrefresh){
            pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
        if (isloadmore){
            pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }
        if(isloadmore){
            // Load-more appends the new page to list and saves the combined list to MyApplication;
            // an empty page only shows a toast.
            if(mapEntity.getContent()!=null&&mapEntity.getContent().size()>0){
                list.addAll(mapEntity.getContent());
                adapter.updata(list);
                adapter.notifyDataSetChanged();
                MyApplication.getIntence(instance).setSearchlist(list);
            }else{
                ToastUtil.show(instance,"没有更多数据");
            }
        }else{
            // A refresh or first load replaces the list and shows the list area. An empty result
            // hides the pull container and shows the no-data text instead.
            if(mapEntity.getContent()!=null&&mapEntity.getContent().size()>0){
                linearNomsg.setVisibility(View.GONE);
                pullView.setVisibility(View.VISIBLE);
                if(list.size()>0){
                    list.clear();
                }
                // list now points at mapEntity's content, so later appends and collect toggles act
                // on that list.
                list=mapEntity.getContent();
                adapter.updata(list);
                adapter.notifyDataSetChanged();
                MyApplication.getIntence(instance).setSearchlist(list);
            }else{
                textPro.setText("暂无相关数据");
                linearNomsg.setVisibility(View.VISIBLE);
                pullView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 侦听
     */
    MapAdapter.OnClick adapterOnClick=new MapAdapter.OnClick() {
        @Override
        public void onclicklisenter(int id) {
            // id is the row position passed by MapAdapter, not a shop id. is_collect "0" adds, "1"
            // cancels, and any other value does nothing; the value must be non-null, since equals
            // is called on it.
            String is_collect=list.get(id).getIs_collect();
        collectid=id;
            if(is_collect.equals("0")){
                jsonaddcollect(list.get(id).getId());//添加商户到收藏夹
            }else if(is_collect.equals("1")){
                jsoncancelcollect(list.get(id).getId());//从收藏夹取消商户
            }
        }
    };

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(instance,BusinessDetailActivity.class);
            // The shop id is sent as a string, and the detail screen is started for a result with
            // request code 0.
            intent.putExtra("shopid", ""+list.get(position).getId());
            startActivityForResult(intent,0);
        }
    };
}
