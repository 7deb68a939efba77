/*
 * Shows the shops that match a search keyword within a city; the keyword and city arrive as intent
 * extras. onCreate binds the views, attaches an adapter to an empty list, shows a loading dialog
 * and sends one GET request. initjson parses the response's status envelope and stores the parsed
 * entity in a field, which the success callback then reads to either fill the adapter or show the
 * empty-result panel. Tapping a row opens the detail screen with that row's shop uid.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.Ordersearchdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.OrderListDao;
import com.demo.gatheredhui.entity.OrderIndexlistEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderSearchList extends Activity {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.shopListview)
    ListView shopListview;
    @Bind(R.id.img_nomsg)
    ImageView imgNomsg;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    private LoadingDialog dialog;
    private Activity instance;
    private OrderIndexlistEntity indexlistEntity;
    /**
     * Backing data for the adapter and for row clicks; the success callback replaces it with the
     * server list it also hands to the adapter, so click positions match the rows shown.
     */
    private List<OrderIndexlistEntity.DataBean> list;
    private OrderListDao listDao;
    private Ordersearchdapter adapter;
    /**
     * Overwritten by the "city" extra in onCreate and placed into the request path as given.
     */
    private String city="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_searchlist);
        // Binding has to come before initView, which dereferences the bound textTitle and
        // shopListview.
        ButterKnife.bind(this);
        instance=this;
        list=new ArrayList<>();
        listDao=new OrderListDao();

        String keyword=getIntent().getStringExtra("keyword");
        city=getIntent().getStringExtra("city");

        // initView must create the adapter before the request starts, because the success callback
        // calls updata on it.
        initView();
        dialog=new LoadingDialog(instance,"正在加载");
        // The dialog is shown before the request so that both callbacks have an instance to
        // dismiss.
        dialog.show();
        jsonIndexList(keyword);


    }

    private void initView() {
        textTitle.setText("店铺列表");
        adapter=new Ordersearchdapter(instance,list);
        shopListview.setAdapter(adapter);
        shopListview.setOnItemClickListener(onItemClickListener);

    }

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent=new Intent(instance,GoodsDetailActivity.class);
            // The position indexes the same list the adapter was last given, so the detail screen
            // receives the shop uid of the tapped row.
            intent.putExtra("goodsid",list.get(position).getShang_uid());
            startActivity(intent);

        }
    };




    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    /**
     * 加载商家列表
     */
    private void jsonIndexList(String keyname){
        // The user id falls back to 0 when none is stored. Only page 1 is requested, and only the
        // keyword is percent-encoded. For example, uid 7, city X and keyword "a b" produce
        // .../uid/7/currentpage/1/city/X/keyname/a%20b.html.
        SharedPreferences preferences=getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id=preferences.getInt("user_id",0);
        String url="http://www.app-server.example/appstly/index.php?s=/Home/Appdiancan/index/uid/"
               + user_id +"/currentpage/1" +"/city/"+city +"/keyname/"+android.net.Uri.encode(keyname) +".html";

        httpclick(url);

    }


    private void httpclick(String url){

        // A cache expiry of 0 stops xUtils from answering a repeated GET to the same URL from its
        // cache.
        HttpUtils httpUtils=new HttpUtils()
                .configCurrentHttpCacheExpiry(0);

        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // Dismissed first so the dialog closes on every success outcome, including a parse
                // failure or a non-1 status.
                dialog.dismiss();
                if (initjson(responseInfo.result))
                {
                    // indexlistEntity was just set by initjson; a null data list shows the
                    // no-result panel and hides the list.
                    if (indexlistEntity.getData()!=null)
                    {
                        linearNomsg.setVisibility(View.GONE);
                        shopListview.setVisibility(View.VISIBLE);
                        // The activity field and the adapter now refer to the new list, and
                        // notifyDataSetChanged redraws the rows.
                        list=indexlistEntity.getData();
                        adapter.updata(list);
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        linearNomsg.setVisibility(View.VISIBLE);
                        textPro.setText("没有搜索到相关商家店铺");
                        shopListview.setVisibility(View.GONE);
                    }

                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                ConfigErrorInfo.getError(instance,e);
            }
        });


    }

    /**
     * Returns true only when status is 1. Status 0 toasts the server's info text, and malformed
     * JSON or a missing key toasts a parse-failure message; both return false. A null result, or
     * any other status value, returns false without a message.
     */
    private boolean initjson(String result){

        boolean ok = true;
        try{
            if(result !=null){
                try{
                    JSONObject json = new JSONObject(result);
                    int status =json.getInt("status");
                    String msg = json.getString("info");
                    if(status==1)
                    {
                        String data=json.getString("data");
                        if(data==null&&data.equals(""))
                        {
                            return ok;
                        }
                        // mapperJson turns the data string into the entity field that the success
                        // callback reads next.
                        indexlistEntity=listDao.mapperJson(data);
                        return ok;

                    }else if(status == 0){
                        Log.e("tag","请求失败");
                        ToastUtil.show(instance, msg);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtil.show(instance, "数据解析失败");
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
