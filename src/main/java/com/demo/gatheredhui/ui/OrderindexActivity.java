/*
 * Hosts a two-tab screen whose tabs embed a goods-list activity and a map activity. A header icon
 * toggles between the two tabs and swaps its own image. The header also provides back, a city
 * picker and a search screen (both receive the current city), and a QR scanner. A scan result that
 * starts with the app server prefix and contains id/ and type/ segments triggers a GET request. On
 * status 1 the order fields are copied into dataBean, and the payment screen opens with it.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.CommitOrderEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.zxing.activity.QR_code_Activity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderindexActivity extends TabActivity {


    private TabHost tabHost;
    private ImageView address_map;
    private Intent goodslistIntent,mapIntent;
    /**
     * Tracks which tab is showing; it starts true to match tab 0 selected in initView and is
     * flipped on every map-icon tap before the tab switches.
     */
    private boolean isgoodslist=true;

    /**
     * Static reference to the live instance; onDestroy clears it only while it still points to
     * this activity, so a newer instance's reference survives.
     */
    public static Activity instance;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.img_map)
    ImageView imgMap;
    private String city="";

    /**
     * One object, refilled by setJson on each successful scan and passed as the "order" extra to
     * the payment screen.
     */
    private CommitOrderEntity.DataBean dataBean=new CommitOrderEntity.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderindex);
        ButterKnife.bind(this);
        instance=this;

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private SharedPreferences MyPreferences;
    private void initView() {

        MyPreferences=getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // When the stored city is empty, both the label and city take the default, so search and
        // the picker receive a non-empty city.
        city=MyPreferences.getString("city","");
        if (TextUtils.isEmpty(city))
        {
            city="重庆";
            textCity.setText("重庆");
        }
        else
        {
            textCity.setText(city);
        }

        goodslistIntent=new Intent(this, OrderindexListActivity.class);
        mapIntent=new Intent(this, OrderindexMapActivity.class);
        // Same id as the bound imgMap, so the click listener and the icon changes act on one
        // ImageView.
        address_map=(ImageView)findViewById(R.id.img_map); // 进入地图
        address_map.setVisibility(View.VISIBLE);

        tabHost=getTabHost();
        // The tags "index" and "map" are what the toggle passes to setCurrentTabByTag; the list
        // tab is added first so tab 0 is the list.
        tabHost.addTab(tabHost.newTabSpec("index")
                .setIndicator("index").setContent(goodslistIntent)
        );
        tabHost.addTab(tabHost.newTabSpec("map")
                .setIndicator("map").setContent(mapIntent)
        );
        tabHost.setCurrentTab(0); // 打开首页时默认打开第一个标签页

        address_map.setSelected(true);
        imgMap.setImageResource(R.drawable.maptoptwo);// 地图图标


        address_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flip first, then switch: starting from true, the first tap shows the map tab and
                // the list icon, and the second tap returns to the list.
                isgoodslist=!isgoodslist;
                if (isgoodslist)
                {
                    tabHost.setCurrentTabByTag("index");
                    imgMap.setImageResource(R.drawable.maptoptwo);// 地图图标
                }
                else
                {
                    tabHost.setCurrentTabByTag("map");
                    imgMap.setImageResource(R.drawable.toplist);
                }
            }
        });


    }

    @OnClick({R.id.img_back, R.id.relative_search,R.id.linear_city, R.id.img_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
              finish();
                break;
            case R.id.relative_search:
                // 去搜索
                Intent intent=new Intent(instance,OrderSearchActivity.class);
                intent.putExtra("city",city);
                startActivity(intent);

                break;
            case R.id.linear_city:
                Intent cityIntent=new Intent(instance,CityActivity.class);
                cityIntent.putExtra("city",city);
                // Request code 1 marks the city picker result in onActivityResult; the scanner
                // uses 0.
                startActivityForResult(cityIntent,1);

                break;
            case R.id.img_scan:

                Intent i = new Intent();
                i.setClass(this, QR_code_Activity.class);
                // CLEAR_TOP reuses an existing scanner in the task by clearing the activities
                // above it instead of stacking a new scanner.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("title", "我要付款");// 页面顶部标题
                i.putExtra("title_color", getResources().getColor(R.color.red));// 页面顶部的背景颜色
                i.putExtra("title_text_color", Color.WHITE);// 页面顶部标题的字体颜色
                startActivityForResult(i, 0);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored; only request codes 0 (scan) and 1 (city) are
        // handled.
        if (resultCode == Activity.RESULT_OK)
        {
            if(requestCode==0)
            {
                String Url = data.getExtras().getString("result");

                // For a result ending .../id/12/type/3/, idParts[1] starts with "12/type/3/" and
                // its first '/'-segment gives id 12, while typeParts[1] gives type 3. A string
                // missing either marker yields a one-element array and gets the error toast.
                String[] idParts=Url.split("id/");
                String[] typeParts=Url.split("type/");
                if (Url.startsWith("http://www.app-server.example/appstly") && idParts.length>1 && typeParts.length>1)
                {
                    String id=idParts[1].split("/")[0];
                    String type=typeParts[1].split("/")[0];

                    jsonCode(id,type);
                }
                else
                {
                    Toast.makeText(instance,"账号错误",Toast.LENGTH_SHORT).show();
                }

            }
            else if(requestCode==1)
            {
               // The picked city is stored on the application object; an empty pick shows the
               // default label while city itself stays empty.
               city= data.getExtras().getString("city");
                MyApplication.getIntence(instance).setOrdercity(city);
                if (TextUtils.isEmpty(city))
                {
                    textCity.setText("重庆");
                }

                else
                {
                    textCity.setText(city);
                }


            }


        }
    }
    /**
     * 二维码扫描，调用结果进行加载
     */
    private String msg;
    private void jsonCode(String codeId,String codetype){

        MyPreferences=instance.getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // The uid falls back to 0 when none is stored; the id and type are inserted exactly as
        // they were cut from the scanned text.
        int uid=MyPreferences.getInt("user_id",0);
        String url="http://www.app-server.example/appstly/index.php?s=/Home/Appdiancan/awayorder/user_id/"+uid+
                "/id/" +codeId +"/type/"+codetype ;


        httpClick(url);


    }



    private LoadingDialog dialog;
    private void httpClick(String url){

        HttpUtils httpUtils=new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog field is assigned when this request starts, so the dismiss calls in
                // the later callbacks close this request's dialog.
                dialog=new LoadingDialog(OrderindexActivity.this,"正在加载");
                dialog.show();

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();

                if (initSave(responseInfo.result)) {


                    // msg was filled from the info key by initSave just before this toast.
                    ToastUtil.show(OrderindexActivity.this, msg);

                    Intent intent=new Intent(OrderindexActivity.this,PaymountActivity.class);
                    intent.putExtra("order",dataBean);
                    startActivity(intent);

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag",""+e);
                ConfigErrorInfo.getError(OrderindexActivity.this,e);
            }
        });


    }



    /**
     * Returns true only for status 1 when setJson succeeds. setJson's IllegalArgumentException for
     * empty or malformed data is caught by the inner catch, so that case returns false silently.
     * Status 0 toasts the info message.
     */
    private boolean initSave(String result){

        boolean ok=true;
        try{
            if(result != null){
                try{
                    JSONObject json=new JSONObject(result);
                    int status=json.getInt("status");
                    msg=json.getString("info");
                    String data=json.optString("data");
                    if(status==1)
                    {
                       setJson(data);

                        return ok;
                    }else if(status==0){
                        Log.e("tag", "请求失败");
                        ToastUtil.show(OrderindexActivity.this, msg);

                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private void setJson(String data) {

        // optString gives an empty string when data is absent; throwing here is how initSave
        // learns the payload cannot be used.
        if(data==null ||data.equals(""))
        {
            throw new IllegalArgumentException("data");
        }
        try {
            JSONObject dataJson=new JSONObject(data);
            // optString stores empty strings for absent keys, so only data that is not a JSON
            // object stops the copy.
            dataBean.setNickname(dataJson.optString("nickname"));
            dataBean.setOrder_sn(dataJson.optString("order_sn"));
            dataBean.setPrice(dataJson.optString("price"));
            dataBean.setShang_uid(dataJson.optString("shang_uid"));
            dataBean.setYemoney(dataJson.optString("yemoney"));
            dataBean.setOrder_id(dataJson.optString("order_id"));
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }

    }



}
