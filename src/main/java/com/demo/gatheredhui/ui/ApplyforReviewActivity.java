/*
 * Collects a merchant application (name, phone, industry category, region, street address and four
 * photos) and posts it as a multipart request. Taps reach onClick. It either opens the category or
 * area picker, whose answers return through onActivityResult under request codes 0 and 1, or
 * records the tapped photo slot in isphoto and shows a bottom popup. The popup starts the camera
 * or gallery, and the result callback stores the chosen path in the field matching isphoto. Save
 * validates the form, then compressPhotoSend leads to jsonsave, and a reply that initSave accepts
 * closes this screen and ApplyforActivity.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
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
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 申请入驻
 */
public class ApplyforReviewActivity extends Activity {
    private String TAG = "ApplyforReviewActivity";
    /**
     * Static handle to the live screen, used as the Context throughout this class. onDestroy
     * clears it only if it still points at the instance being destroyed, so a newer screen's
     * handle survives.
     */
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_review_name)
    EditText editReviewName;
    @Bind(R.id.edit_review_phone)
    EditText editReviewPhone;
    /**
     * Shows the chosen category name. Tapping it opens CategaryActivity instead of taking typed
     * text; the id itself is kept in categoryid.
     */
    @Bind(R.id.edit_review_detailcategory)
    TextView editReviewDetailcategory;
    @Bind(R.id.edit_review_detailaddress)
    TextView editReviewDetailaddress;
    @Bind(R.id.edit_review_remark)
    EditText editReviewRemark;
    @Bind(R.id.img_card_z)
    ImageView imgCardZ;
    @Bind(R.id.img_card_f)
    ImageView imgCardF;
    @Bind(R.id.img_card_y)
    ImageView imgCardY;
    @Bind(R.id.img_card_m)
    ImageView imgCardM;
    @Bind(R.id.edit_review_addresss)
    EditText editReviewAddresss;


    private Popwindow popWindow;
    /**
     * Starts as "" instead of null because the save check compares it with "". It stays empty
     * until the category picker returns.
     */
    private String categoryid = "";
    /**
     * Set to one of four tags by the image taps just before the popup opens. The gallery callback
     * reads it to choose which path field and ImageView receive the photo, so it follows the last
     * slot tapped.
     */
    private String isphoto;
    /**
     * Each of these four paths stays null until a photo is picked for that slot. Save refuses to
     * submit while any is null, and jsonsave attaches them as img1 to img4 in this order.
     */
    private String oneFilePath;        // 上传身份证正面
    private String twoJustPath;        // 上传身份证反面
    private String threeBackPath;      // 上传营业执照副本
    private String fourBackPath;      // 上传门头照的路径
    /**
     * One list shared by all four slots. It is handed to the picker as the preselected list and
     * replaced by each result, so after a pick it holds only the latest selection.
     */
    private List<PhotoInfo> mPhotoList;
    /**
     * A cache expiry of 0 keeps xUtils from serving a stored response in place of a fresh one.
     */
    HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);

    private LoadingDialog dialog;
    /**
     * Filled only by the area picker. province stays null until then, and the save check reads
     * that as no region chosen.
     */
    private String province, city, town;
    private InputMethodManager imm;    // 软键盘

    /**
     * Passed to GalleryFinal and handed back to the result callback, which does not branch on it.
     */
    private static final int REQ_CODE = 1338;
    /**
     * Used as both the width and height bound for the slot preview thumbnail.
     */
    private static final int THUMB_HEIGHT = 160;  // 缩略图的高

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfor_review);
        // Binding must follow setContentView so the views exist. instance is assigned before
        // initView because initView and the handlers use it as their Context.
        ButterKnife.bind(this);
        instance = this;
        mPhotoList = new ArrayList<>();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        textTitle.setText("申请审核");
        // 初始化ImageLoader
        initImageLoader(instance);
    }


    @OnClick({R.id.edit_review_detailaddress,
            R.id.btn_save,
            R.id.edit_review_detailcategory,
            R.id.img_card_z,
            R.id.img_card_f,
            R.id.img_card_y,
            R.id.img_card_m,
            R.id.relative_back})
    public void onClick(View view) {
        // Each branch keys on the id of the tapped view. The four image cases differ only in the
        // tag they store before showing the same popup.
        switch (view.getId()) {
            case R.id.edit_review_detailcategory:
                Intent intent = new Intent(instance, CategaryActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.img_card_z:
                isphoto = "cardZheng";
                // A new Popwindow is built on every tap, all sharing popOnClick. Only isphoto
                // carries which slot the later photo belongs to. It is anchored to the title
                // view's window and shown at the bottom, centred.
                popWindow = new Popwindow(instance, popOnClick);
                //设置Popupwindow显示位置（从底部弹出）
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.img_card_f:
                isphoto = "cardFan";
                popWindow = new Popwindow(instance, popOnClick);
                //设置Popupwindow显示位置（从底部弹出）
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.img_card_y:
                isphoto = "cardYing";
                popWindow = new Popwindow(instance, popOnClick);
                //设置Popupwindow显示位置（从底部弹出）
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.img_card_m:
                isphoto = "cardMen";
                popWindow = new Popwindow(instance, popOnClick);
                //设置Popupwindow显示位置（从底部弹出）
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // The inputs are trimmed, so whitespace-only text counts as empty in the checks
                // below.
                String nickname = editReviewName.getText().toString().trim();
                String phone = editReviewPhone.getText().toString().trim();
                String detailAddress = editReviewAddresss.getText().toString().trim();
                // The checks run in order and stop at the first failure, so one tap shows at most
                // one message. Example: with a name filled in but no category and an empty phone,
                // only the category message appears.
                if (nickname.equals("")) {
                    Toast.makeText(instance, "请输入商家名称", Toast.LENGTH_SHORT).show();
                } else if (categoryid.equals("")) {
                    Toast.makeText(instance, "请选择行业类型", Toast.LENGTH_SHORT).show();
                } else if (province == null || (province.equals("") && city.equals("") && town.equals(""))) {
                    Toast.makeText(instance, "请选择地区", Toast.LENGTH_SHORT).show();
                } else if (detailAddress.equals("")) {
                    Toast.makeText(instance, "请输入详细地址", Toast.LENGTH_SHORT).show();
                } else if (phone.equals("")) {
                    Toast.makeText(instance, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else if (phone.length() < 8) {
                    ToastUtil.show(instance, "请输入正确的电话");
                } else if (oneFilePath == null) {
                    Toast.makeText(instance, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                } else if (twoJustPath == null) {
                    Toast.makeText(instance, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                } else if (threeBackPath == null) {
                    Toast.makeText(instance, "请上传营业执照", Toast.LENGTH_SHORT).show();
                } else if (fourBackPath == null) {
                    Toast.makeText(instance, "请上传门头照片", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is kept in a field so jsonsave's success and failure callbacks
                    // can dismiss it.
                    dialog = new LoadingDialog(instance, "正在提交");
                    dialog.show();
                    compressPhotoSend(nickname, province, city, town, phone, categoryid, detailAddress);
                }
                break;
            case R.id.edit_review_detailaddress:
                Intent intent2 = new Intent(instance, AreaChooseActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.relative_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier category or region untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {     // 行业
                String categorys = data.getStringExtra("category");
                categoryid = data.getStringExtra("categoryid");
                editReviewDetailcategory.setText(categorys);
            }
            if (requestCode == 1) {     // 地区
                province = data.getStringExtra("pro");
                city = data.getStringExtra("city");
                town = data.getStringExtra("town");
                // With an empty town the label reads "P-C", otherwise "P-C-T", built from the
                // three extras.
                if (town.equals("")) {
                    editReviewDetailaddress.setText(province + "-" + city);
                } else {
                    editReviewDetailaddress.setText(province + "-" + city + "-" + town);
                }
            }
        }
    }

    /**
     * 底部弹出的PopupWindow的点击事件
     */
    View.OnClickListener popOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed first. GalleryFinal is then initialised again with a fresh
            // config on every tap, and this must precede openCamera or openGallerySingle, which
            // use it.
            popWindow.dismiss();

            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
            UILImageLoader imageLoader = new UILImageLoader();
            PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);
            functionConfigBuilder.setMutiSelectMaxSize(10);
            functionConfigBuilder.setEnableEdit(false);
            // The previous pick is passed as preselected. The callback below uses only the first
            // entry of any result.
            functionConfigBuilder.setSelected(mPhotoList);
            FunctionConfig functionConfig = functionConfigBuilder.build();

            ThemeConfig themeConfig = ThemeConfig.ORANGE;
            CoreConfig coreConfig = new CoreConfig.Builder(instance, imageLoader, themeConfig)
                    .setFunctionConfig(functionConfig)
                    .setPauseOnScrollListener(pauseOnScrollListener)
                    .setNoAnimcation(false)
                    .build();
            GalleryFinal.init(coreConfig);
            // Only the camera and album buttons start a picker. Any other id closes the popup and
            // does nothing more.
            switch (v.getId()) {
                // 拍照
                case R.id.window_person_head_camer:
                    GalleryFinal.openCamera(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
                // 从相册中选取
                case R.id.window_person_head_album:
                    GalleryFinal.openGallerySingle(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
            }
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result is ignored, so the stored paths and previews stay as they were.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                // The preview shows a small thumbnail, but the full photo path is what gets
                // stored, so the upload sends the original file.
                Bitmap bmp = InfoCheckUtil.getImageThumbnail(mPhotoList.get(0).getPhotoPath(), THUMB_HEIGHT, THUMB_HEIGHT);
                Drawable ret = new BitmapDrawable(instance.getResources(), bmp);
                if (isphoto.equals("cardZheng")) {
                    oneFilePath = mPhotoList.get(0).getPhotoPath();
                    imgCardZ.setImageDrawable(ret);
                } else if (isphoto.equals("cardFan")) {
                    twoJustPath = mPhotoList.get(0).getPhotoPath();
                    imgCardF.setImageDrawable(ret);
                } else if (isphoto.equals("cardYing")) {
                    threeBackPath = mPhotoList.get(0).getPhotoPath();
                    imgCardY.setImageDrawable(ret);
                } else if (isphoto.equals("cardMen")) {
                    fourBackPath = mPhotoList.get(0).getPhotoPath();
                    imgCardM.setImageDrawable(ret);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure only shows the library's message; no slot field changes.
            Toast.makeText(instance, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader(Context mContext) {
        // Settings: lower thread priority, one cached size per image in memory, MD5-named disk
        // files, a 50 × 1024 × 1024 = 52,428,800-byte disk cache, and LIFO order so the most
        // recently requested images load first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(mContext);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }


    private void compressPhotoSend(final String nickname, final String province, final String city, final String town, final String phone, final String categoryid, final String address) {
        AsyncTask<Object, Object, Object> asyncTask = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... objects) {
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // onPostExecute runs on the UI thread, so jsonsave and its dialog handling start
                // from there.
                jsonsave(nickname, province, city, town, phone, categoryid, address);
                super.onPostExecute(o);
            }
        };
        asyncTask.execute("");
    }

    private void jsonsave(String nickname, String province, String city, String town, String phone, String categoryid, String address) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // The user id defaults to 0 if none was stored. It is sent both in the request path and as
        // the uid body field.
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://api.example/appstly/index.php?s=/Home/Appdefault/sqonline/uid/" + user_id;
        File oneFile = null;
        File twoFile = null;
        File threeFile = null;
        File fourFile = null;
        // Each path becomes a File only if set. When reached from save, all four are set, so all
        // four files are attached.
        if (oneFilePath != null) {
            oneFile = new File(oneFilePath);
            Log.e("tag", "oneFilePath:" + oneFilePath);
        } else {
            Log.e("tag", "head null");
        }
        if (twoJustPath != null) {
            twoFile = new File(twoJustPath);
            Log.e("tag", "twoJustPath:" + twoJustPath);
        } else {
            Log.e("tag", "Just null");
        }
        if (threeBackPath != null) {
            threeFile = new File(threeBackPath);
            Log.e("tag", "threeBackPath:" + threeBackPath);
        } else {
            Log.e("tag", "Back null");
        }
        if (fourBackPath != null) {
            fourFile = new File(fourBackPath);
            Log.e("tag", "fourBackPath:" + fourBackPath);
        } else {
            Log.e("tag", "Back null");
        }
        // Text fields go under fixed names, and the files go under img1 to img4 in slot order: ID
        // front, ID back, business licence, storefront.
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("uid", user_id + "");
        rp.addBodyParameter("username", nickname);
        rp.addBodyParameter("province", province);
        rp.addBodyParameter("city", city);
        rp.addBodyParameter("town", town);
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("address", address);
        rp.addBodyParameter("categoryid", categoryid);
        if (oneFile != null) rp.addBodyParameter("img1", oneFile);
        if (twoFile != null) rp.addBodyParameter("img2", twoFile);
        if (threeFile != null) rp.addBodyParameter("img3", threeFile);
        if (fourFile != null) rp.addBodyParameter("img4", fourFile);

        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed on both success and failure, so it does not stay open
                // after the request ends.
                dialog.dismiss();
                boolean result = initSave(responseInfo.result);
                // Only a reply that initSave accepts closes this screen and, if still open,
                // ApplyforActivity. Otherwise the form stays open for another try.
                if (result) {
                    finish();
                    if (ApplyforActivity.instance != null) ApplyforActivity.instance.finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(ApplyforReviewActivity.this, e);
            }
        });

    }

    /**
     * Expects a JSON object with an int "error" plus "message" and "content" strings. Code 1
     * toasts content and returns true. Code 0 toasts content and returns false. Any other code, a
     * missing key, non-JSON text or a null reply returns false with no toast. Example:
     * {"error":1,"message":"","content":"ok"} shows "ok" and returns true.
     */
    private boolean initSave(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    // The value is discarded, but getString throws when the key is absent, so a
                    // reply without "message" lands in the catch and returns false.
                    jsonObject.getString("message");
                    String data = jsonObject.getString("content");
                    Log.e(TAG, "data:" + data);
                    if (code == 1) {
                        ToastUtil.show(ApplyforReviewActivity.this, data);
                        return true;
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(ApplyforReviewActivity.this, data);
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

    // 监听Touch的方法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method. A press on empty space hides
        // the soft keyboard of whichever view has focus, after checking that a focused view and
        // its window token exist.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (ApplyforReviewActivity.this.getCurrentFocus() != null) {
                if (ApplyforReviewActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(ApplyforReviewActivity.this.getCurrentFocus().getWindowToken(), 2);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
