/*
 * Offline bank-transfer page. On start it fetches and shows the receiving account, then lets the
 * user fill in the transfer details, pick a voucher photo and post everything to the server. One
 * send method serves both requests. Photo picking runs through a popup, GalleryFinal and the
 * onResult callback, which stores the chosen path in imgPath, and a commit is refused until that
 * path is set. A successful commit finishes the page; instance is set in onCreate and cleared in
 * onDestroy.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.TransferBlankDao;
import com.demo.gatheredhui.entity.TransferBlankEntity;
import com.demo.gatheredhui.util.InfoCheckUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.Popwindow;
import com.demo.gatheredhui.wight.UILImageLoader;
import com.demo.gatheredhui.wight.UILPauseOnScrollListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * 线下转账：显示收款账户，提交转账凭证（金额、转出银行、卡号、户名、凭证照片、备注）；右上角进转账记录
 */
public class TransferVoucherActivity extends Activity implements View.OnClickListener {

    public static Activity instance = null;
    private static final int REQ_CODE = 1338;
    private static final String HOST = "http://www.service.example/appstly/index.php?s=/Home/Appdefault/";
    private TextView textTitle, textBankname, textBanknum;
    private ImageView imgVoucher;
    private Popwindow popWindow;
    /**
     * Stays empty until a photo is chosen, which is what the commit check tests.
     */
    private String imgPath = "";
    /**
     * Created only when committing, so it is null during the initial account fetch; that is why
     * both callbacks null-check it.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_voucher);
        instance = this;
        ((TextView) findViewById(R.id.text_title)).setText("线下转账");
        TextView textTitleSave = (TextView) findViewById(R.id.text_title_save);
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText("转账记录");
        textTitle = (TextView) findViewById(R.id.text_voucher_title);
        textBankname = (TextView) findViewById(R.id.text_voucher_bankname);
        textBanknum = (TextView) findViewById(R.id.text_voucher_banknum);
        imgVoucher = (ImageView) findViewById(R.id.img_voucher);
        for (int id : new int[]{R.id.relative_back, R.id.relative_map, R.id.img_voucher, R.id.btn_commit}) {
            findViewById(id).setOnClickListener(this);
        }
        // user_id reads as 0 when none is saved, and the id becomes a path segment of the account
        // URL.
        int userId = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
        // Null params mark this call as the account lookup, so the success handler fills the three
        // account text views instead of treating it as a commit.
        send(HttpRequest.HttpMethod.GET, HOST + "zhuanbank/uid/" + userId + ".html", null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_map://转账记录
                startActivity(new Intent(instance, TransferListActivity.class));
                break;
            case R.id.img_voucher:
                // A new popup is built on every tap, and popOnClick dismisses it through this
                // field, so the field must hold the popup currently shown.
                popWindow = new Popwindow(instance, popOnClick);
                popWindow.showAtLocation(findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_commit:
                // Checks run in order: amount, then bank, card and holder, then photo, and only
                // the first failing one is reported. The remark is optional.
                String price = text(R.id.edit_voucher_price);
                if (price.equals("")) {
                    ToastUtil.show(instance, "请输入转账金额");
                } else if (text(R.id.edit_voucher_bank).equals("") || text(R.id.edit_voucher_num).equals("")
                        || text(R.id.edit_voucher_name).equals("")) {
                    ToastUtil.show(instance, "请填写转出银行、卡号和户名");
                } else if (TextUtils.isEmpty(imgPath)) {
                    ToastUtil.show(instance, "请上传转账凭证");
                } else {
                    int userId = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
                    RequestParams rp = new RequestParams();
                    rp.addBodyParameter("uid", userId + "");
                    rp.addBodyParameter("bank_price", price);
                    rp.addBodyParameter("bank", text(R.id.edit_voucher_bank));
                    rp.addBodyParameter("bank_num", text(R.id.edit_voucher_num));
                    rp.addBodyParameter("bank_name", text(R.id.edit_voucher_name));
                    rp.addBodyParameter("remark", text(R.id.edit_voucher_remark));
                    // The voucher image is sent as a file body part read from the path chosen in
                    // onResult.
                    rp.addBodyParameter("bank_img", new File(imgPath));
                    dialog = new LoadingDialog(instance, "正在提交");
                    dialog.show();
                    send(HttpRequest.HttpMethod.POST, HOST + "zhuanadd.html", rp);
                }
                break;
        }
    }

    private String text(int id) {
        // Also works for EditText fields, since EditText extends TextView; trimming makes
        // whitespace-only input count as empty in the commit checks.
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    //rp 为空时取收款账户，否则提交凭证
    private void send(HttpRequest.HttpMethod method, String url, final RequestParams rp) {
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // status equal to 1 means success; otherwise the server's info text is shown
                    // and the page stays open for another try.
                    if (jsonObject.getInt("status") != 1) {
                        ToastUtil.show(instance, jsonObject.getString("info"));
                    } else if (rp == null) {
                        // rp is captured from the enclosing call, so a null rp means this reply
                        // answers the account lookup. data holds the account as a JSON string that
                        // TransferBlankDao maps into title, bank name and account number.
                        TransferBlankEntity.DataBean bank = new TransferBlankDao().mapperJson(jsonObject.getString("data"));
                        textTitle.setText("户名：" + bank.getTitle());
                        textBankname.setText("开户行：" + bank.getBankname());
                        textBanknum.setText("账号：" + bank.getBank_num());
                    } else {
                        // A successful commit shows the server's info text and closes the page.
                        ToastUtil.show(instance, jsonObject.getString("info"));
                        finish();
                    }
                } catch (Exception e) {
                    // Malformed JSON or missing keys end here with a generic retry toast instead
                    // of a crash.
                    e.printStackTrace();
                    ToastUtil.show(instance, "数据异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The dialog is dismissed first, so a failed commit does not leave it on screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(instance, e);
            }
        };
        if (rp == null) {
            // Cache expiry 0 makes each call reach the server rather than reuse a cached reply;
            // the GET lookup uses the overload without params.
            new HttpUtils().configCurrentHttpCacheExpiry(0).send(method, url, callBack);
        } else {
            new HttpUtils().configCurrentHttpCacheExpiry(0).send(method, url, rp, callBack);
        }
    }

    //选图方式：拍照或相册
    View.OnClickListener popOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popWindow.dismiss();
            // GalleryFinal is set up again on every choice, with a default function config, before
            // the picker opens.
            FunctionConfig functionConfig = new FunctionConfig.Builder().build();
            GalleryFinal.init(new CoreConfig.Builder(instance, new UILImageLoader(), ThemeConfig.ORANGE)
                    .setFunctionConfig(functionConfig).setPauseOnScrollListener(new UILPauseOnScrollListener(false, true))
                    .build());
            // The camera item is recognised by its id, and any other item in the popup opens the
            // single-image gallery.
            if (v.getId() == R.id.window_person_head_camer) {
                GalleryFinal.openCamera(REQ_CODE, functionConfig, onResult);
            } else {
                GalleryFinal.openGallerySingle(REQ_CODE, functionConfig, onResult);
            }
        }
    };

    private GalleryFinal.OnHanlderResultCallback onResult = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used; a null or empty result leaves the previous choice in
            // place.
            if (resultList != null && resultList.size() > 0) {
                imgPath = resultList.get(0).getPhotoPath();
                // The preview is only a 160x160 thumbnail, while the full file at imgPath is what
                // gets uploaded.
                imgVoucher.setImageDrawable(new BitmapDrawable(getResources(), InfoCheckUtil.getImageThumbnail(imgPath, 160, 160)));
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.show(instance, errorMsg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
