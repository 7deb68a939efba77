/*
 * Shows the user's food categories in a swipeable list and lets the user add, edit or delete them
 * through a remote server. onCreate binds views, builds the adapter over an empty list, shows a
 * loading dialog and requests the category list. jsoncategory and jsonDelete each build a GET URL
 * from the stored user id and pass it to httpClick, whose position argument tells initjson whether
 * the reply is a list load (-1) or the deletion of that row. The shared list, adapter, entity and
 * dialog fields carry state from each request into its callback. Adding or editing opens
 * EditshopmangerActivity with request code 0, and returning from it triggers a reload.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.CategorymangerAdapter;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.CategorymangerDao;
import com.demo.gatheredhui.entity.CategorymangerEntity;
import com.demo.gatheredhui.swipemenu.SwipeMenu;
import com.demo.gatheredhui.swipemenu.SwipeMenuCreator;
import com.demo.gatheredhui.swipemenu.SwipeMenuItem;
import com.demo.gatheredhui.swipemenu.SwipeMenuListView;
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

public class CategorymangerActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.address_add)
    ImageView addressAdd;
    @Bind(R.id.customlistview)
    SwipeMenuListView customlistview;
    @Bind(R.id.text_pro)
    TextView textPro;
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;
    /**
     * Used as the context for intents, dialogs, toasts and the adapter.
     */
    private Activity instance;
    private CategorymangerDao categorymangerDao;
    /**
     * Rows shown by the adapter; replaced by the parsed server data on each successful load and
     * shortened by one row on each successful delete.
     */
    private List<CategorymangerEntity.DataBean> list;
    private CategorymangerAdapter adapter;
    /**
     * Last parsed list reply, written by initjson and read by setData.
     */
    private CategorymangerEntity entity;
    /**
     * The loading dialog currently shown; each request replaces it, and its callback dismisses
     * whatever this field holds at that moment.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorymanger);
        ButterKnife.bind(this);
        instance = this;
        categorymangerDao = new CategorymangerDao();
        list = new ArrayList<>();
        initView();
        // The dialog must exist before jsoncategory runs, since both callbacks in httpClick
        // dismiss it.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsoncategory();
    }


    private void initView() {
        textTitle.setText("分类管理");
        // The add icon is made visible here; its relative_map container opens the editor for a new
        // category.
        addressAdd.setVisibility(View.VISIBLE);
        adapter = new CategorymangerAdapter(instance, list);
        customlistview.setAdapter(adapter);
        customlistview.setOnItemClickListener(onItemClickListener);
        swipeCreator(instance, customlistview);
    }


    @OnClick({R.id.relative_back, R.id.relative_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_map:
                Intent intent = new Intent(instance, EditshopmangerActivity.class);
                // "false" tells the editor to create a new category; it is passed as a string, not
                // a boolean.
                intent.putExtra("isedit", "false");
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * 点击中间listview条目监听
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(instance, EditshopmangerActivity.class);
            intent.putExtra("isedit", "true");
            // The row's id, name and sort order let the editor prefill and update the existing
            // category; request code 0 makes the return reload the list.
            intent.putExtra("goodsid", list.get(position).getId());
            intent.putExtra("categoryname", list.get(position).getFenlei_name());
            intent.putExtra("categorysort", list.get(position).getSort());
            startActivityForResult(intent, 0);
        }
    };


    private void swipeCreator(final Context context, SwipeMenuListView listView) {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        context.getApplicationContext());
                // Each row gets a single red delete button 60 dp wide, which is why menu index 0
                // is the only case handled below.
                deleteItem.setBackground(R.color.red);
                // set item width
                deleteItem.setWidth(dp2px(60, context));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
// set creator
        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Exceptions thrown here, such as an out-of-range position, are only
                        // logged, and true is still returned.
                        try {
                            dialog = new LoadingDialog(instance, "正在加载");
                            dialog.show();
                            jsonDelete(list.get(position).getId(), position);
                        } catch (Exception e) {
                            Log.e("tag", "e:" + e);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Converts dp to pixels for the current display density and truncates toward zero; for
     * example, 60 dp at density 2.0 gives 120 px, and at 1.5 gives 90 px.
     */
    private int dp2px(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context
                .getResources().getDisplayMetrics());
    }


    /**
     * 删除
     */
    private void jsonDelete(String orderid, int position) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // A missing user id reads as 0 and is still sent in the URL.
        int user_id = sharedPreferences.getInt("user_id", 0);
        final String url = "http://www.shop-server.example/appstly/index.php/Home/Appdiancan/delfenlei/uid/" + user_id + "/id/" + orderid + ".html";
        // Passing the row position makes initjson remove that row on success instead of reloading
        // the list.
        httpClick(url, position);
    }


    /**
     * 食品分类
     */
    private void jsoncategory() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = sharedPreferences.getInt("user_id", 0);
        final String url = "http://www.shop-server.example/appstly/index.php/Home/Appdiancan/fenleiindex/uid/" + user_id + ".html";
        // -1 marks a list load, so a successful reply is mapped into entity and shown by setData.
        httpClick(url, -1);
    }


    /**
     * 获取分类请求
     *
     * @param position -1 为普通请求
     */
    private void httpClick(String url, final int position) {
        // A cache expiry of 0 keeps xUtils from answering the GET from its response cache, so a
        // reload after an edit or delete sees fresh server data.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                boolean booljson = initjson(responseInfo.result, position);
                // Only list loads refresh the screen here; a delete has already updated the list
                // inside initjson.
                if (booljson && position == -1) {
                    setData();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                // ConfigErrorInfo turns the HTTP error into feedback for the user, and the list is
                // left as it was.
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    private void setData() {
        // A null data field shows the empty-state panel with a prompt to add a category, instead
        // of the list.
        if (entity.getData() != null) {
            linearNomsg.setVisibility(View.GONE);
            list = entity.getData();
            adapter.updata(list);
            adapter.notifyDataSetChanged();
        } else {
            linearNomsg.setVisibility(View.VISIBLE);
            textPro.setText("您还没有添加分类哟");
        }
    }


    private boolean initjson(String result, int position) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply must carry status, info and data; getInt or getString throws if
                    // any is missing, which lands in the catch below and yields false.
                    int code = jsonObject.getInt("status");
                    String msg = jsonObject.getString("info");
                    String data = jsonObject.getString("data");

                    // Status 1 is success: for a list load the data string is mapped into entity,
                    // and for a delete the server message is shown and the row at position is
                    // removed and redrawn.
                    if (code == 1) {
                        if (position == -1) {
                            if (data != null) {
                                entity = categorymangerDao.mapperJson(data);
                            }
                        } else {
                            ToastUtil.show(instance, msg);
                            list.remove(position);
                            adapter.notifyDataSetChanged();

                        }
                        return true;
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
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从编辑跳转回来数据刷新
        if (resultCode == 0 && requestCode == 0) {
            jsoncategory();
        }
    }
}
