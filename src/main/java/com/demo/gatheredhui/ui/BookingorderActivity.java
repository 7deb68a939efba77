/*
 * Runs the meal booking screen: it prefills name and phone from preferences, takes a time back
 * from TimeActivity, a head count and a private-room toggle, then validates the form. The intent
 * extra "isnum" chooses the outcome. With "true", the booking is stored on MyApplication and
 * OrderMenuActivity opens to pick dishes. Otherwise the bill held by MyApplication is totalled and
 * POSTed, the response fills dataBean, and PaymountActivity receives it. The static instance
 * serves as the Context throughout and is cleared in onDestroy.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.BookingEntity;
import com.demo.gatheredhui.entity.CommitOrderEntity;
import com.demo.gatheredhui.entity.OrderListEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingorderActivity extends Activity {
   /* 提交订单*/

    @Bind(R.id.button_bookingorder)
    Button buttonBookingorder;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_isbao)
    ImageView imgIsbao;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.tvGoodsSelectNum)
    TextView tvGoodsSelectNum;
    @Bind(R.id.linear_etnum)
    LinearLayout linearEtnum;
    @Bind(R.id.edit_orderName)
    EditText editOrderName;
    @Bind(R.id.edit_orderPhone)
    EditText editOrderPhone;
    @Bind(R.id.edit_orderRemark)
    EditText editOrderRemark;

    /**
     * Set in onCreate. onDestroy clears it only while it still points at this activity, so a newer
     * instance keeps its reference.
     */
    public static Activity instance;
    private SharedPreferences MyPreferences;
    private String isChoosenum;
    private String suid;
    private String time;
    /**
     * Toggled by img_isbao. The menu branch sends it as "1" or "0"; postOrder sends is_yuding only
     * when it is true.
     */
    private boolean isrooms=false;
    /**
     * Head count from the plus and minus buttons, starting at 1. Only the menu branch uses it;
     * postOrder sends pepNum from the intent instead.
     */
    private int pepoNum=1;
    private String pepNum;
    /**
     * Holds the info text of the latest response, written by initSave and shown as a toast on
     * success.
     */
    private String msg;
    private LoadingDialog dialog;
    /**
     * Filled by setJson from the response data and handed to PaymountActivity. The same object is
     * reused on every submission.
     */
    private CommitOrderEntity.DataBean dataBean = new CommitOrderEntity.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookingorder);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        MyPreferences=getSharedPreferences(Config.PREFERENCES_NAME,
            Context.MODE_PRIVATE);
        String nickname = MyPreferences.getString("nickname",
            "");
        String phone = MyPreferences.getString("account","");
        textTitle.setText("预约就餐");
        editOrderName.setText(nickname);
        editOrderPhone.setText(phone);
        isChoosenum=getIntent().getStringExtra("isnum");
        suid=getIntent().getStringExtra("suid");
        pepNum = getIntent().getStringExtra("pepNum");
        // Callers must supply "isnum"; without it isChoosenum is null and this comparison throws.
        // Only "true" shows the count row and labels the button for ordering dishes.
        if(isChoosenum.equals("true")){
            linearEtnum.setVisibility(View.VISIBLE);
            buttonBookingorder.setText("点餐");
        }else{
            linearEtnum.setVisibility(View.GONE);
            buttonBookingorder.setText("提交订单");
        }
    }
    @OnClick({R.id.relative_back, R.id.img_isbao,R.id.ivGoodsMinus, R.id.ivGoodsAdd, R.id.text_time,
              R.id.button_bookingorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.img_isbao:
                isrooms=!isrooms;
                if(isrooms){
                    imgIsbao.setImageResource(R.drawable.btn_checked);
                }else {
                    imgIsbao.setImageResource(R.drawable.btn_check);
                }
                break;
            case R.id.ivGoodsMinus:
                // The count never drops below 1: at 1 a tap leaves 1 and just redraws the text.
                if(pepoNum>1){
                    pepoNum--;
                }
                tvGoodsSelectNum.setText(String.valueOf(pepoNum));
                break;
            case R.id.ivGoodsAdd:
                // No upper limit is applied to the count.
                pepoNum++;
                tvGoodsSelectNum.setText(String.valueOf(pepoNum));
                break;
            case R.id.text_time:
                // Request code 1 is the one onActivityResult checks for the returned time.
                Intent intent = new Intent(instance, TimeActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.button_bookingorder:
                String orderName = editOrderName.getText().toString().trim();
                String orderPhone = editOrderPhone.getText().toString().trim();
                String orderRemark = editOrderRemark.getText().toString().trim();
                // The checks run in order and only the first failure shows a toast. The phone
                // check sets only a minimum length: a 7-character entry is rejected, while a
                // 12-character one passes.
                if(TextUtils.isEmpty(time)){
                    ToastUtil.show(instance,"亲，您还没有预定时间哟");
                }else if(TextUtils.isEmpty(orderName)){
                    ToastUtil.show(instance,"亲，还没有您的尊名哟");
                }else if(TextUtils.isEmpty(orderPhone)){
                    ToastUtil.show(instance,"亲，还没有您的联系方式哟");
                }else if(orderPhone.length() < 11){
                    ToastUtil.show(instance,"亲，请输入有效的联系方式");
                }else {
                    // No network call in this branch: the booking is parked on the application
                    // object for OrderMenuActivity, which gets suid and the flag.
                    if(isChoosenum.equals("true")){
                        BookingEntity.DataBean dataBean=new BookingEntity.DataBean();
                        dataBean.setOrderNick(orderName);
                        dataBean.setOrderPepnum(String.valueOf(pepoNum));
                        dataBean.setOrderPhone(orderPhone);
                        dataBean.setOrderRemark(orderRemark);
                        dataBean.setOrderTime(time);
                        if (isrooms) {
                            dataBean.setOrderIsroom("1");
                        } else {
                            dataBean.setOrderIsroom("0");
                        }
                        MyApplication.getIntence(instance).setBookingBean(dataBean);
                        Intent intent1=new Intent(instance, OrderMenuActivity.class);
                        intent1.putExtra("isChoosenum","true");
                        intent1.putExtra("suid",suid);
                        startActivity(intent1);
                    }else{
                        // Total and dish string are built from the shared bill. For two items, id
                        // 5 at "12.5" x2 and id 9 at "3" x1, summoney is 28.0 and caidan is
                        // "5:2|9:1". An empty bill posts 0 with caidan null.
                        double summoney=0;
                        String caidan=null;
                        List<OrderListEntity.DataBean> shoppingList=MyApplication.getIntence(instance).getBill();
                        for(int s=0;s<shoppingList.size();s++){
                            double d1= Double.valueOf(shoppingList.get(s).getPrice());
                            summoney=summoney+(shoppingList.get(s).getNum()*d1);
                            if(s==0){
                                caidan=shoppingList.get(s).getId()+":"+shoppingList.get(s).getNum();
                            }else{
                                caidan=caidan+"|"+shoppingList.get(s).getId()+":"+shoppingList.get(s).getNum();
                            }
                        }
                        postOrder(suid, summoney, pepNum, time, orderPhone, orderName, caidan, orderRemark);
                    }
                }
                break;
        }
    }

    /**
     * Only request 1 with RESULT_OK updates the time; a cancelled pick keeps the previous value,
     * so the time check in onClick still sees it.
     */
    @Override//用于接受返回的值
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1&&resultCode==RESULT_OK){
            time=data.getStringExtra("time");
            textTime.setText(time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void postOrder(String shopid, double summoney, String pepNum, String time, String orderPhone,
                           String orderName, String caidan, String orderRemark) {
        // A missing user_id is sent as "0".
        int userid = MyPreferences.getInt("user_id",0);
        String url = "http://www.dining-service.example/appstly/index.php?s=/Home/Appdiancan/orderinfo";  //生成订单
        RequestParams rp=new RequestParams();
        rp.addBodyParameter("user_uid",String.valueOf(userid));
        rp.addBodyParameter("shang_uid",shopid);
        rp.addBodyParameter("price",String.valueOf(summoney));  //订单总价
        rp.addBodyParameter("ren_num",pepNum);
        rp.addBodyParameter("time",time);  //预约时间
        rp.addBodyParameter("order_phone",orderPhone);
        rp.addBodyParameter("order_name",orderName);
        rp.addBodyParameter("caidan",caidan);
        rp.addBodyParameter("remark",orderRemark);
        // When no private room is chosen, is_yuding is left out of the body entirely rather than
        // sent as "0".
        if(isrooms){
            rp.addBodyParameter("is_yuding","1"); //是否预定包间
        }
        httpClick(url, rp);
    }
    /**
     * Sends the POST asynchronously with cache expiry 0, so the reply is fetched fresh. onStart
     * shows the loading dialog, and both onSuccess and onFailure dismiss it before doing anything
     * else.
     */
    private void httpClick(final String url, RequestParams rp) {
        //点击访问网络
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url,rp ,new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // A new dialog is created for each request and replaces the field, so the dismiss
                // calls target this request's dialog.
                dialog = new LoadingDialog(BookingorderActivity.this,"正在提交订单");
                dialog.show();
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                // Payment opens only when initSave returns true, meaning status 1 and data parsed
                // into dataBean; any other outcome has already shown its own toast or none.
                boolean b = initSave(responseInfo.result);
                    if (b) {   //返回订单号
                        ToastUtil.show(BookingorderActivity.this, msg);
                        Intent intent = new Intent(BookingorderActivity.this, PaymountActivity.class);
                        intent.putExtra("order", dataBean);
                        startActivity(intent);
                    }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.e("tag",error +"");
                ConfigErrorInfo.getError(BookingorderActivity.this, error);
            }
        });
    }
    /**
     * Expects an envelope with status, info and data. A missing key throws inside the inner try,
     * which shows a generic failure toast and returns false. With status 1, data must also parse
     * as a JSON object, or the same catch handles it. Status 0 shows the server's info, and any
     * other status returns false silently.
     */
    private boolean initSave(String result) {
        try {
            if(result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    msg = json.getString("info");
                    String data = json.getString("data");
                    if (status == 1) {  //访问成功返回json
                        new JSONObject(data);
                        setJson(data);
                        return true;
                    } else if(status == 0){
                        Log.e("tag", "请求失败");
                        ToastUtil.show(BookingorderActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(BookingorderActivity.this, "订单提交失败，请稍后重试");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies six order fields into dataBean. optString returns its default for a missing key
     * instead of throwing, so a partial object still leads on to payment.
     */
    private void setJson(String data) {
        if(data != null && !data.equals("")){
            try {
                JSONObject jsonObject=new JSONObject(data);
                dataBean.setNickname(jsonObject.optString("nickname"));
                dataBean.setOrder_sn(jsonObject.optString("order_sn"));
                dataBean.setPrice(jsonObject.optString("price"));
                dataBean.setShang_uid(jsonObject.optString("shang_uid"));
                dataBean.setYemoney(jsonObject.optString("yemoney"));
                dataBean.setOrder_id(jsonObject.optString("order_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
