/*
 * Lets the user pick a province, then a city, then a county from three stacked lists, and returns
 * the chosen names to the caller as the result extras "pro", "city" and "town". The province list
 * is fetched when the screen opens. Each tap on a province or city sends the item's id to the same
 * remote endpoint to load the next level. Every response goes through initprovince, which
 * overwrites the shared provincebean that the success callback reads right after it. The field num
 * records which level is showing, and the back button uses it to step back one level at a time.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.Area2Adapter;
import com.demo.gatheredhui.adapter.Area3Adapter;
import com.demo.gatheredhui.adapter.AreaAdapter;
import com.demo.gatheredhui.dao.ProvinceDao;
import com.demo.gatheredhui.entity.CityEntity;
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

//地区选择：逐级选择省、市、县，并把所选名称返回给调用方
public class AreaChooseActivity extends Activity {

    private TextView topCenter;
    private ListView listViewPro;
    private ListView listViewCity;
    private ListView listViewTown;
    /**
     * Backing data for the three adapters; each is replaced by the list parsed from the latest
     * response for its level.
     */
    private List<CityEntity.ContentBean> list;
    private List<CityEntity.ContentBean> cityList;
    private List<CityEntity.ContentBean> townList;
    /**
     * Names of the tapped province and city, kept until the county step builds the result intent.
     */
    private String pro;
    private String city;
    private AreaAdapter adapter;
    private Area2Adapter adapter2;
    private Area3Adapter adapter3;
    private ProvinceDao provinceDao;
    /**
     * Last parsed response, written by initprovince and read immediately by the onSuccess that
     * called it.
     */
    private CityEntity provincebean;
    /**
     * Visible level: -1 until the province response arrives, then 1 for province, 2 for city and 3
     * for county.
     */
    private int num = -1;
    private Activity instance;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_choose);
        instance = this;
        // The lists must exist before initView, because the adapters are constructed with them.
        list = new ArrayList<>();
        cityList = new ArrayList<>();
        townList = new ArrayList<>();
        provinceDao = new ProvinceDao();
        initView();
        jsonprovince();
    }

    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(Onclick);
        topCenter = (TextView) findViewById(R.id.text_title);
        topCenter.setText("地区选择");
        listViewPro = (ListView) findViewById(R.id.listview_area_pro);
        listViewCity = (ListView) findViewById(R.id.listview_area_city);
        listViewTown = (ListView) findViewById(R.id.listview_area_town);
        // 省级适配器adapter
        adapter = new AreaAdapter(this, list);
        listViewPro.setAdapter(adapter);
        listViewPro.setOnItemClickListener(onItemClickListener);
        // 市级适配器adapter2
        adapter2 = new Area2Adapter(this, cityList);
        listViewCity.setAdapter(adapter2);
        listViewCity.setOnItemClickListener(onItemClickListener2);
        // 县级适配器
        adapter3 = new Area3Adapter(this, townList);
        listViewTown.setAdapter(adapter3);
        listViewTown.setOnItemClickListener(onItemClickListener3);
    }

    /**
     * Back steps down one level per press. For example, with num at 3, the first press shows the
     * city list and sets num to 2, the second shows the province list with num 1, and the third
     * closes the screen. Each branch breaks right after changing num, so a single press never
     * cascades through the following checks.
     */
    View.OnClickListener Onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_back:
                    if (num == 3) {
                        num = 2;
                        townList.clear();
                        listViewTown.setVisibility(View.GONE);
                        listViewCity.setVisibility(View.VISIBLE);
                        break;
                    }
                    if (num == 2) {
                        num = 1;
                        cityList.clear();
                        listViewCity.setVisibility(View.GONE);
                        listViewPro.setVisibility(View.VISIBLE);
                        break;
                    }
                    // At level 1, or before any province data has loaded (-1), back closes the
                    // screen without setting a result.
                    if (num == 1) {
                        list.clear();
                        finish();
                    }
                    if (num == -1) {
                        finish();
                    }
                    break;
            }

        }
    };

    // 单击响应
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The id is concatenated with an empty string so it can form the URL path segment. pro
            // is assigned before the async response can arrive.
            jsoncity(list.get(position).getId() + "");
            pro = list.get(position).getName();
        }
    };

    AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Works the same way as the province tap, but for the city level; the county request's
            // response decides whether a county list is shown or the result is returned at once.
            jsontown(cityList.get(position).getId() + "");
            city = cityList.get(position).getName();
        }
    };

    AdapterView.OnItemClickListener onItemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // Returns the county name alongside the previously stored province and city names.
            if (list != null && cityList != null && townList != null) {
                intent.putExtra("pro", pro);
                intent.putExtra("city", city);
                intent.putExtra("town", townList.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    private void jsonprovince() {
        String url = "http://www.region-service.example/appstly/index.php?s=/Home/Appdefault/chinashq.html";
        // A cache expiry of zero keeps the library from reusing an earlier cached response for
        // this GET.
        HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);

        utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog is stored in the shared field so that onSuccess or onFailure can
                // dismiss it.
                dialog = new LoadingDialog(instance,"请稍候");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // num is set on any successful HTTP response, even when parsing fails and the list
                // stays as it was.
                num = 1;
                if (initprovince(responseInfo.result)) {
                    // The field itself is reassigned, so the click listener's list.get(position)
                    // reads the same data the adapter now shows.
                    list = provincebean.getContent();
                    adapter.updata(list);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                // Error reporting for a failed request is handed to ConfigErrorInfo; num and the
                // visible list are left unchanged.
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    private void jsoncity(String regionid) {
        String url = "http://www.region-service.example/appstly/index.php?s=/Home/Appdefault/changeregion/regionid/"
                + regionid + ".html";
        HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Any dialog still showing is closed before its reference is overwritten, since
                // the field holds only one dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new LoadingDialog(instance,"请稍候");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                num = 2;
                if (initprovince(responseInfo.result)) {
                    // The list views are swapped only after a valid parse, so a failed response
                    // keeps the province list on screen.
                    listViewPro.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.VISIBLE);
                    // Null content becomes an empty list, so the adapter and the city click
                    // listener never hold null.
                    cityList = provincebean.getContent() != null ? provincebean.getContent() : new ArrayList<CityEntity.ContentBean>();
                    adapter2.updata(cityList);
                    adapter2.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    private void jsontown(String regionid) {
        String url = "http://www.region-service.example/appstly/index.php?s=/Home/Appdefault/changeregion/regionid/"
                + regionid +".html";
        HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new LoadingDialog(instance,"请稍候");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // num is set to 3 before checking content; when there are no counties the screen
                // finishes anyway.
                num = 3;
                if (initprovince(responseInfo.result)) {
                    if (provincebean.getContent() != null) {
                        listViewCity.setVisibility(View.GONE);
                        listViewTown.setVisibility(View.VISIBLE);
                        townList = provincebean.getContent();
                        adapter3.updata(townList);
                        adapter3.notifyDataSetChanged();
                    } else {// 没有县级地区时，直接返回省、市
                        Intent intent = new Intent();
                        intent.putExtra("pro", pro);
                        intent.putExtra("city", city);
                        intent.putExtra("town", "");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }

            // The failure path is the same as for the province and city requests: dismiss, log and
            // report.
            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    /**
     * Expects a JSON envelope with "error", "message" and "content". It returns true only when
     * error is 1 and content is non-empty, after mapping content into provincebean. For error 0 it
     * shows the message as a toast. Any other code, a missing key (getString throws) or a parse
     * failure returns false and leaves provincebean unchanged. For example,
     * {"error":1,"message":"ok","content":""} returns false.
     */
    private boolean initprovince(String obj) {
        try {
            if (null != obj) {
                try {
                    JSONObject resObj = new JSONObject(obj);
                    int code = resObj.getInt("error");
                    String msg = resObj.getString("message");
                    String data = resObj.getString("content");
                    if (code == 1) {
                        // "请求成功";
                        if (data != null && !data.equals("")) {
                            provincebean = provinceDao.mapperJson(data);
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
        // Any path that does not map content ends here, so callers skip updating their lists.
        return false;
    }

}
