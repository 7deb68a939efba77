/*
 * Shows the details of one order, fetched by id from the server. onCreate sets the layout, binds
 * the views, builds the menu adapter over an empty list and then requests the order using the
 * "orderId" intent extra. The GET callback shows a loading dialog while the request runs and hides
 * it on both success and failure. On success, initjson parses the response into detailentity, and
 * only when it returns true are the text fields, the optional code image section and the menu list
 * filled. The fields detailentity, menuList, dialog and adapter are shared between onCreate and
 * the callback.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.MineOrderDetailAdapter;
import com.demo.gatheredhui.dao.MineOrderDetailDao;
import com.demo.gatheredhui.entity.MineOrderDetailEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderMerDetailEdActivity extends Activity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and stay null before that; they
     * cannot be private because the binder assigns them directly.
     */
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_ordersn)
    TextView textOrdersn;
    @Bind(R.id.text_orderStatus)
    TextView textOrderStatus;
    @Bind(R.id.text_orderName)
    TextView textOrderName;
    @Bind(R.id.text_orderloc)
    TextView textOrderloc;
    @Bind(R.id.text_ordertai)
    TextView textOrdertai;
    @Bind(R.id.text_orderpopNum)
    TextView textOrderpopNum;
    @Bind(R.id.text_orderTime)
    TextView textOrderTime;
    @Bind(R.id.text_orderOverTime)
    TextView textOrderOverTime;
    @Bind(R.id.listview_menu)
    CustomListView listviewMenu;
    @Bind(R.id.text_order_remark)
    TextView textOrderRemark;
    @Bind(R.id.text_ordetail_amount)
    TextView textOrdetailAmount;
    @Bind(R.id.img_tgcode)
    ImageView imgTgcode;
    @Bind(R.id.text_ordetail_remark)
    TextView textOrdetailRemark;
    @Bind(R.id.order_mer_scan)
    LinearLayout orderMerScan;

    /**
     * Holds the activity so that code inside the anonymous request callback, where this means the
     * callback, can pass a Context.
     */
    private Activity instance;
    private MineOrderDetailAdapter adapter;
    /**
     * Starts as an empty list given to the adapter; a successful response replaces the reference
     * with the entity's own list.
     */
    private List<MineOrderDetailEntity.DataBean.CailistBean> menuList;
    /**
     * A new dialog is created for each request in onStart and dismissed in onSuccess or onFailure.
     */
    private LoadingDialog dialog;
    private MineOrderDetailDao mineOrderDetailDao;
    /**
     * Set only by initjson, and only when status is 1 and data is non-empty.
     */
    private MineOrderDetailEntity.DataBean detailentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_mer_ed);
        // Must follow setContentView, since the views have to exist before they can be bound.
        ButterKnife.bind(this);
        instance = this;
        mineOrderDetailDao = new MineOrderDetailDao();
        menuList = new ArrayList<MineOrderDetailEntity.DataBean.CailistBean>();
        // Runs before the request is sent, so adapter and listviewMenu are ready when onSuccess
        // uses them.
        initView();

        // If the extra is missing this is null, and string concatenation then appends the text
        // null to the URL.
        String orderId = getIntent().getStringExtra("orderId");
        jsonMerDetail(orderId);
    }

    private void initView() {
        textTitle.setText("\u8ba2\u5355\u8be6\u60c5");
        adapter = new MineOrderDetailAdapter(instance, menuList);
        listviewMenu.setHaveScrollbar(false);
        listviewMenu.setAdapter(adapter);
    }

    @OnClick(R.id.relative_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter holds the order id, which is appended as the last path segment of the URL.
     */
    private void jsonMerDetail(String type) {

        String url = "http://api.example/appstly/index.php?s=/Home/Appdiancan/infoorder/id/" + type;

        httpClick(url);
    }

    private void httpClick(String urlPath) {
        // A cache expiry of 0 keeps the HttpUtils cache from answering this GET, so each open
        // fetches the order again.
        HttpUtils http = new HttpUtils().configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, urlPath, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = new LoadingDialog(instance, "\u6b63\u5728\u52a0\u8f7d");
                dialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();

                // detailentity is non-null here, because initjson returns true only after
                // assigning it.
                if (initjson(responseInfo.result)) {
                    textOrdersn.setText(detailentity.getOrder_sn());
                    textOrderName.setText(detailentity.getNickname());
                    textOrderpopNum.setText(detailentity.getRen_num());
                    textOrderTime.setText(detailentity.getAdd_time());
                    textOrderOverTime.setText(detailentity.getUpadetime());
                    textOrdetailAmount.setText("\uffe5" + detailentity.getPrice());


                    // The section is hidden first, so a response with an empty code value keeps it
                    // hidden and only a non-empty one shows the remark and loads the image.
                    orderMerScan.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(detailentity.getPhpcode())) {
                        orderMerScan.setVisibility(View.VISIBLE);
                        textOrdetailRemark.setText(detailentity.getRemark());
                        ImageLoader.getInstance().displayImage(detailentity.getPhpcode(), imgTgcode);
                    }
                    // A null list leaves the previous menu list and the adapter as they were.
                    if (detailentity.getCailist() != null) {
                        if (menuList.size() > 0) {
                            menuList.clear();
                        }
                        // menuList now refers to the entity's list, so the activity and the
                        // adapter share that list object.
                        menuList = detailentity.getCailist();
                        adapter.updata(menuList);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.e("tag", "" + error);
                ConfigErrorInfo.getError(instance, error);

            }
        });
    }

    /**
     * Returns true only when the JSON has status 1 and a non-empty data string, which is then
     * mapped into detailentity. Status 0 shows info in a toast; any other status returns false
     * silently. info is read before status is checked, so a reply missing info throws even when
     * status is 1. For example, {"status":1,"data":"x"} fails at getString("info"), the inner
     * catch shows a toast, and the method returns false.
     */
    private boolean initjson(String result) {

        try {
            if (result != null) {
                try {
                    JSONObject jsondata = new JSONObject(result);
                    int status = jsondata.getInt("status");
                    String info = jsondata.getString("info");
                    if (status == 1) {
                        String data = jsondata.getString("data");
                        // An empty data string falls through to return false without any toast.
                        if (data != null && !data.equals("")) {
                            detailentity = mineOrderDetailDao.mapperJson(data);
                            return true;
                        }
                    } else if (status == 0) {
                        Log.e("tag", "\u8bf7\u6c42\u5931\u8d25");
                        ToastUtil.show(instance, info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(instance, "请求失败");
                }
            }
        } catch (Exception e) {
            // Catches only what escapes the inner handler, such as an exception thrown while it
            // shows its toast.
            e.printStackTrace();
        }
        return false;
    }


}
