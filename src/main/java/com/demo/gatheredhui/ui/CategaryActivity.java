/*
 * Lets the user pick an industry category from a server list and hands the choice back to the
 * caller. onCreate binds the views, attaches an adapter to an empty list and sends one GET
 * request. The callback parses the response through initjson into businessEntity and swaps its
 * content into the list. Tapping a row returns that row's name and id to the caller and closes;
 * the back image closes without a result.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.CategoryAdapter;
import com.demo.gatheredhui.dao.BusinessDao;
import com.demo.gatheredhui.entity.BusinessEntity;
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

public class CategaryActivity extends Activity {
    private String TAG = "CategaryActivity";
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.listview_category)
    ListView listviewCategory;
    /**
     * Alias for this activity, used as the Context for the adapter, the dialog and the toasts.
     */
    private Activity instance;
    private BusinessDao businessDao;
    private BusinessEntity businessEntity;
    private List<BusinessEntity.ContentBean> list;
    private CategoryAdapter adapter;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        instance = this;
        businessDao = new BusinessDao();
        list = new ArrayList<>();
        initView();

        dialog = new LoadingDialog(instance, "请稍候");
        dialog.show();
        jsoncategory();


    }

    private void initView() {
        textTitle.setText("行业选择");

        adapter = new CategoryAdapter(instance, list);
        listviewCategory.setAdapter(adapter);
        listviewCategory.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Reads from list, which holds the same rows the adapter shows once a load succeeds; before
     * that the list is empty, so there are no rows to tap.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("category", list.get(position).getName());
            // The id is sent as a String by appending an empty string, so the caller must read it
            // with getStringExtra.
            intent.putExtra("categoryid", list.get(position).getId()+"");
            // RESULT_OK carries both extras; leaving through the back image sets no result, so the
            // caller gets the default RESULT_CANCELED.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    private void jsoncategory() {

        String url = "http://www.points-app.example/appstly/index.php?s=/Home/Appdefault/categorylist.html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean result = initjson(responseInfo.result);
                if (result) {
                    // A null content list leaves the existing empty list and the adapter
                    // untouched.
                    if (businessEntity.getContent() != null) {
                        list = businessEntity.getContent();
                        adapter.updata(list);
                        adapter.notifyDataSetChanged();
                    }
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

    /**
     * Checks only the error code. An error of 1 passes the whole raw response, not a content
     * field, to mapperJson. An error of 0 shows the server message as a toast. Any other code, a
     * missing error or message key, or invalid JSON returns false.
     */
    private boolean initjson(String jsondata) {
        if (jsondata == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            int errno = jsonObject.getInt("error");
            String msg = jsonObject.getString("message");
            if (errno == 1) {
                businessEntity = businessDao.mapperJson(jsondata);
                return true;
            } else if (errno == 0) {
                Log.e("tag", "请求失败");
                ToastUtil.show(instance, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
