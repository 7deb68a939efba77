/*
 * Screen for searching merchants by province, city, district, merchant category and keyword.
 * Provinces load from the server when the screen is created. Tapping a province or city fetches
 * that region's children, and every region response goes through initprovince into the shared
 * provincebean field before it is copied into the row's list. Each tap records the chosen id in a
 * field and resets the ids below it. The finish button sends all current ids with the keyword,
 * stores the hits in MyApplication and opens SearchListActivity. A single dialog field is shown in
 * each request's onStart and dismissed in its success or failure callback.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.GridView2Adapter;
import com.demo.gatheredhui.adapter.GridView3Adapter;
import com.demo.gatheredhui.adapter.GridView4Adapter;
import com.demo.gatheredhui.adapter.GridViewAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.MapDao;
import com.demo.gatheredhui.dao.ProvinceDao;
import com.demo.gatheredhui.entity.BusinessEntity;
import com.demo.gatheredhui.entity.CityEntity;
import com.demo.gatheredhui.entity.MapEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends Activity {
    private String TAG = "SearchActivity";
    /**
     * Static reference to the most recently created instance. It is set in onCreate and used as
     * the Context for the loading dialogs and the application lookup.
     */
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;


    /**
     * 省份列表适配器
     */
    @Bind(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;
    private List<CityEntity.ContentBean> list;
    private GridViewAdapter mAdapter;
    private CityEntity provincebean;
    private ProvinceDao provinceDao;
    /**
     * Stays 0 until a province is tapped, and a search sent before any tap carries 0 for it. The
     * same holds for cityid, townid and categoryid.
     */
    private int provaceid;//省份id


    /**
     * 市列表适配器
     */
    @Bind(R.id.id_recyclerview_horizontal2)
    RecyclerView idRecyclerviewHorizontal2;
    private List<CityEntity.ContentBean> cityList;
    private GridView2Adapter mAdapter2;
    @Bind(R.id.relative_city_two)
    RelativeLayout relativeCityTwo;
    /**
     * Reset to 0 whenever a new province is tapped, so a city from the old province is never sent
     * with the new one.
     */
    private int cityid;  //市id

    /**
     * 区列表适配器
     */
    @Bind(R.id.id_recyclerview_horizontal3)
    RecyclerView idRecyclerviewHorizontal3;
    private List<CityEntity.ContentBean> townList;
    private GridView3Adapter mAdapter3;
    @Bind(R.id.relative_city_three)
    RelativeLayout relativeCityThree;
    /**
     * Reset to 0 when either a province or a city is tapped.
     */
    private int townid;//区id

    /**
     * 商家分类适配器
     */
    @Bind(R.id.id_recyclerview_horizontal4)
    RecyclerView idRecyclerviewHorizontal4;
    private GridView4Adapter mAdapter4;
    /**
     * Unlike the region ids, this is never reset, so a chosen category stays in effect across
     * region changes.
     */
    private int categoryid;
    /**
     * Filled by initsearch and read by the search success callback right after initsearch returns
     * true.
     */
    private MapEntity mapEntity;//查询结果的数据
    private MapDao mapDao;
    private List<MapEntity.ContentBean> searchlist;
    /**
     * Replaced with a new dialog in each request's onStart and dismissed by the success or failure
     * callback of that request.
     */
    private LoadingDialog dialog;
    @Bind(R.id.edit_keyword)
    EditText editKeyword;  //关键字


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Has to follow setContentView so the bound views exist, and has to precede initView,
        // which uses them.
        ButterKnife.bind(this);
        // Set before initView and jsonprovince, because both use instance as a Context: one for
        // MyApplication.getIntence, the other in the dialog built in onStart.
        instance = this;
        list = new ArrayList<>();
        cityList = new ArrayList<>();
        townList = new ArrayList<>();
        provinceDao = new ProvinceDao();
        mapDao = new MapDao();
        searchlist = new ArrayList<>();
        initView();
        // Called after initView, because its success callback pushes the data into mAdapter, which
        // initView creates.
        jsonprovince();

    }


    /**
     * Gives each of the four rows a horizontal LinearLayoutManager and an adapter, and attaches
     * tap handlers that carry the selection down the region levels.
     */
    private void initView() {
        textTitle.setText("商家搜索");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        mAdapter = new GridViewAdapter(this, list);
        // Fetches the tapped province's cities and clears the lower ids. For example, if province
        // 5 is tapped after city 12 and town 30 were chosen, the next search sends province 5,
        // city 0, town 0.
        mAdapter.setOnItemClickLitener(new GridViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (list != null) {
                    // position indexes list, which jsonprovince reassigns to the same content it
                    // gives the adapter. Because of that, the row shown and the id read stay in
                    // step.
                    jsoncity(list.get(position).getId() + "");//解析第二集目录
                    provaceid = list.get(position).getId();
                    cityid = 0;
                    townid = 0;
                }
            }
        });
        idRecyclerviewHorizontal.setAdapter(mAdapter);
        //第二个城市
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal2.setLayoutManager(linearLayoutManager2);
        mAdapter2 = new GridView2Adapter(this, cityList);
        mAdapter2.setOnItemClickLitener(new GridView2Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from cityList, which jsoncity reassigns each time it loads a province's
                // cities.
                jsontown(cityList.get(position).getId() + "");//解析第三集目录
                cityid = cityList.get(position).getId();
                townid = 0;

            }
        });
        idRecyclerviewHorizontal2.setAdapter(mAdapter2);
        //第三个城市
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal3.setLayoutManager(linearLayoutManager3);
        mAdapter3 = new GridView3Adapter(this, townList);
        // The district is the last level, so a tap here only records the id and starts no request.
        mAdapter3.setOnItemClickLitener(new GridView3Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                townid = townList.get(position).getId();
            }
        });
        idRecyclerviewHorizontal3.setAdapter(mAdapter3);
        //商家分类
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal4.setLayoutManager(linearLayoutManager4);
        // The category list comes from MyApplication rather than a request. If it is null or
        // empty, no adapter is set, the row stays blank, and categoryid stays 0.
        final List<BusinessEntity.ContentBean> list2 = MyApplication.getIntence(instance).getCatecorybean();
        if (list2 != null && list2.size() != 0) {
            mAdapter4 = new GridView4Adapter(this, list2);
            mAdapter4.setOnItemClickLitener(new GridView4Adapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    categoryid = list2.get(position).getId();
                }
            });
            idRecyclerviewHorizontal4.setAdapter(mAdapter4);
        }

    }


    /**
     * img_back closes the screen. btn_finish takes the typed keyword and searches with whatever
     * ids are currently selected.
     */
    @OnClick({R.id.img_back, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_finish:
                String keyword = editKeyword.getText().toString();
                jsonkeyword(provaceid, cityid, townid, categoryid, keyword);
                break;
        }

    }

    /**
     * 获取省的数据
     */
    private void jsonprovince() {
        String url = "http://www.shop-server.example/appstly/index.php?s=/Home/Appdefault/chinashq.html";
        // A cache expiry of 0 makes HttpUtils fetch from the network on every call instead of
        // reusing a cached response.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);//立马获取数据
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed before parsing, so it closes even when the response is
                // rejected.
                dialog.dismiss();
                boolean success = initprovince(responseInfo.result);
                if (success) {
                    // Reassigning list keeps the click handler's list.get(position) in step with
                    // what the adapter now shows.
                    list = provincebean.getContent();

                    mAdapter.updata(list);
                    mAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(SearchActivity.this, e);
            }

            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }
        });
    }

    /**
     * 获取市的数据
     */
    private void jsoncity(String regionid) {
        // Uses the same endpoint as jsontown; only regionid differs, so both levels are parsed by
        // initprovince.
        String url = "http://www.shop-server.example/appstly/index.php?s=/Home/Appdefault/changeregion/regionid/" + regionid
                + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);//立马获取数据
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean success = initprovince(responseInfo.result);
                if (success) {
                    // A new province invalidates any shown districts. The row is hidden, the list
                    // is cleared and both highlights are reset to -1 before the cities are shown.
                    relativeCityTwo.setVisibility(View.VISIBLE);
                    relativeCityThree.setVisibility(View.GONE);
                    townList.clear();
                    mAdapter2.setSelected_id(-1);
                    mAdapter3.setSelected_id(-1);
                    cityList = provincebean.getContent();
                    mAdapter2.updata(cityList);
                    mAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(SearchActivity.this, e);
            }

            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }
        });
    }

    /**
     * 获取区的数据
     */
    private void jsontown(String regionid) {
        String url = "http://www.shop-server.example/appstly/index.php?s=/Home/Appdefault/changeregion/regionid/" + regionid
                + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);//立马获取数据
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean success = initprovince(responseInfo.result);
                if (success) {
                    // Only the district row is reset here, because the city row still holds the
                    // city that was just tapped.
                    relativeCityThree.setVisibility(View.VISIBLE);
                    mAdapter3.setSelected_id(-1);
                    townList = provincebean.getContent();
                    mAdapter3.updata(townList);
                    mAdapter3.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(SearchActivity.this, e);
            }

            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }
        });
    }

    /**
     * 解析省、市、区的json数据
     */
    private boolean initprovince(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    // "content" is read before the code is checked, so a failure response without
                    // "content" throws here and returns false without showing its message.
                    String data = jsonObject.getString("content");
                    if (code == 1) {
                        if (data != null && !data.equals("")) {
                            provincebean = provinceDao.mapperJson(data);
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(SearchActivity.this, msg);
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
     * 根据用户选择的条件查询商家信息
     */
    private void jsonkeyword(int province, int city, int twon, int categoryid, String keyword) {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int userId = MyPreferences.getInt("user_id", 0);
        String lontitude = MyPreferences.getString("lontitude", "");
        String latitude = MyPreferences.getString("latitude", "");
        String url = "http://www.shop-server.example/appstly/index.php?s=/Home/Appdefault/saerch_shuser/uid/" + userId + "/province/" + province
                + "/cirt/" + city + "/town/" + twon + "/categoryid/" + categoryid + "/keyword/" + encodePathSegment(keyword) + "/thiscode/" + lontitude
                + "," + latitude + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);//立马获取数据
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean success = initsearch(responseInfo.result);
                if (success) {
                    // A successful response with null content counts as no results, so the list
                    // screen is not opened.
                    if (mapEntity.getContent() == null) {
                        Toast.makeText(SearchActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        searchlist = mapEntity.getContent();
                        // The results go to the list screen through the MyApplication singleton,
                        // not through the Intent; only the "shopcategory" extra is passed in the
                        // Intent.
                        MyApplication.getIntence(SearchActivity.this).setSearchlist(searchlist);
                        Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                        intent.putExtra("shopcategory", "-1");
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(SearchActivity.this, e);
            }

            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
            }
        });
    }

    /**
     * URLEncoder uses form encoding, which turns a space into '+', and '+' is not a space inside a
     * URL path, so it is rewritten as %20. For example, "a b" becomes "a+b" and then "a%20b". A
     * literal '+' in the input is already encoded as %2B before the replace, so it is unaffected.
     * Java always supports UTF-8, so the fallback to the raw value is not reached in practice.
     */
    private static String encodePathSegment(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 解析商家搜索的json数据
     */
    private boolean initsearch(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");

                    if (code == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            mapEntity = mapDao.mapperJson(data);
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(SearchActivity.this, msg);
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
    protected void onDestroy() {
        super.onDestroy();
        // The check ensures that if a newer instance was created before this one is destroyed, the
        // newer instance keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
