/*
 * Shows a news list. onCreate binds the views and gives an adapter an empty list. It then sends a
 * GET request. When the JSON reply is accepted and carries news items, they are parsed into
 * infomationBean and passed to the adapter. Tapping a row opens AboutActivity with a URL built
 * from the user's id and key plus that row's link. The public static instance field points to the
 * live activity, and the adapter and click listener use it.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.InformationAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.dao.InfomationDao;
import com.demo.gatheredhui.entity.InfomationEntity;
import com.demo.gatheredhui.swipemenu.SwipeMenuListView;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 资讯活动
 */
public class InformationActivity extends Activity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.information_listview)
    SwipeMenuListView informationListview;



    private String TAG = "InformationActivity";
    private InfomationDao infomationDao;
    private InfomationEntity.ContentBean infomationBean;
    private List<InfomationEntity.ContentBean.NewsinfoBean> list;
    private InformationAdapter adapter;

    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        // initView passes instance to the adapter, so instance has to be assigned first.
        instance=this;
        // The list is created before initView, so the adapter starts with an empty list that is
        // not null.
        list=new ArrayList<>();
        infomationDao=new InfomationDao();
        initView();
        jsonInfomation();//获取资讯列表
    }

    private void initView() {
        textTitle.setText("资讯中心");
        adapter=new InformationAdapter(instance,list);
        informationListview.setAdapter(adapter);
        informationListview.setOnItemClickListener(onItemClickListener);
    }


    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer InformationActivity may already have replaced instance, and clearing the field
        // then would drop that activity's reference.
        if(instance==this){
            instance=null;
        }
    }
    /**
     * 请求http，获取数据
     */
    private void jsonInfomation() {
        String path="http://www.shopapp.example/appstly/index.php?s=/Home/Appdefault/userzixun.html";
        // A cache expiry of 0 makes xUtils skip cached replies, so each opening of the screen
        // fetches fresh data.
        HttpUtils utils=new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, path,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        // list is replaced only when initjson accepted the reply and the news list
                        // is non-null; otherwise the screen keeps its empty list.
                        if(initjson(responseInfo.result)){
                           if(infomationBean.getNewsinfo()!=null){
                               list=infomationBean.getNewsinfo();
                               adapter.updata(list);
                               adapter.notifyDataSetChanged();
                           }
                        }
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.e("tag",""+error);
                        // On a network failure the error is logged and passed to ConfigErrorInfo
                        // for this activity, and the list stays as it was.
                        ConfigErrorInfo.getError(InformationActivity.this,error);
                    }
                });
    }
    /**
     * 解析json
     */
    private boolean initjson(String json) {
        // Returns true only when the reply parses, error is 1 and content is a non-empty string,
        // after content is mapped into infomationBean. Error 0 shows the server's message as a
        // toast. Any other code, or any exception, returns false. For example,
        // {"error":1,"message":"ok","content":""} returns false and leaves infomationBean
        // unchanged.
        try {
            if(json!=null){
                try {
                    JSONObject jsonObject=new JSONObject(json);

                    int error=jsonObject.getInt("error");
                    // message is read before error is checked, so a reply without a message key
                    // throws, lands in the catch, and returns false even when error is 1.
                    String message=jsonObject.getString("message");
                    if(error==1){
                        String content=jsonObject.getString("content");
                        if(content!=null&&!content.equals("")){
                            infomationBean=infomationDao.mapperJson(content);
                            return true;
                        }
                    }else if(error==0){
                        Log.e("tag","请求失败");
                        ToastUtil.show(InformationActivity.this,message);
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
     * 侦听
     */
    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The prefix ends in url=, so the row's link is appended as the last query parameter;
            // uid and key are read from MyApplication.
            String url="http://www.shopapp.example/mobile/index.php?uid="+MyApplication.getIntence(instance).getSuid()+"&password="+MyApplication.getIntence(instance).getKey()+"&url=";
            Intent intent=new Intent(instance,AboutActivity.class);
            intent.putExtra("name","infomation");
            // This reads infomationBean rather than list. The positions match because list was set
            // from this same getNewsinfo() result.
            intent.putExtra("abouturl",url+infomationBean.getNewsinfo().get(position).getNewurl());
            startActivity(intent);
        }
    };
}
