/*
 * Profile editing screen. On creation it loads the current user's profile from the server, using
 * the user_id stored in shared preferences, and fills in nickname, phone, ID number, area and the
 * avatar and ID-card images. On commit it validates the form, compresses any locally chosen photos
 * on a background task and then posts the text fields and image files back, closing the screen
 * when the server reports success. picid records which image slot opened the photo popup, so the
 * shared GalleryFinal callback knows where the chosen picture belongs. province, city and town
 * come either from the server or from the area chooser's result. A LoadingDialog is shown before
 * each request and dismissed in that request's callbacks.
 */
package com.demo.gatheredhui.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.demo.gatheredhui.dao.InfoDao;
import com.demo.gatheredhui.entity.InfoEntity;
import com.demo.gatheredhui.util.BitmapUtil;
import com.demo.gatheredhui.util.IDCardUtil;
import com.demo.gatheredhui.util.InfoCheckUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.CircleImageView;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;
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

public class InfoActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity. It
     * serves as the Context for dialogs, toasts, popups and the GalleryFinal configuration.
     */
    public static Activity instance;//当前类对象
    private String TAG="InfoActivity";
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_pic)
    CircleImageView imgPic;
    @Bind(R.id.edit_info_nickname)
    EditText editInfoNickname;
    @Bind(R.id.edit_info_phone)
    TextView editInfoPhone;
    @Bind(R.id.edit_info_card)
    EditText editInfoCard;
    @Bind(R.id.text_info_area)
    TextView textInfoArea;
    @Bind(R.id.img_card_z)
    ImageView imgCardZ;
    @Bind(R.id.img_card_f)
    ImageView imgCardF;


    private ImageLoader imageLoader;
    private InputMethodManager imm;
    private LoadingDialog dialog;
    private ImageLoaderOriginal imageLoaderOriginal;
    private InfoDao infoDao;
    private Popwindow popWindow;
    private int picid; //1head, 2just,3back
    /**
     * Empty strings rather than null, so the startsWith checks in onClick and the TextUtils checks
     * in jsonsave work before any photo is picked.
     */
    private String headFilePath = "", cardJustPath = "", cardBackPath = "";
    /**
     * Holds the latest picker result and is passed back as the preselection. It is replaced
     * wholesale on each success, so only the most recent pick is kept.
     */
    private List<PhotoInfo> mPhotoList;
    /**
     * Kept apart from headFilePath. It also takes the server's avatar URL, so commit validation
     * passes for a user who already has an avatar, even when headFilePath stays empty and no
     * avatar file is uploaded.
     */
    private String headpath;
    private String province, city, town;
    /**
     * Passed to both GalleryFinal open calls; the result callback does not inspect it.
     */
    private static final int REQ_CODE = 1338;
    private InfoEntity.ContentBean contentBean;
    /**
     * ID-card images already on the server. A non-empty list lets commit skip the front and back
     * photo checks.
     */
    private List<InfoEntity.ContentBean.SfpathBean> sfpathBeanList;
    /**
     * Used for both the width and height bounds of the preview thumbnail.
     */
    private static final int THUMB_HEIGHT = 160;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        //判断是否是6.0版本
        if (Build.VERSION.SDK_INT > 22) {
            // Request code 1 here matches the case handled in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
// 没有获取到权限，重新请求
                ActivityCompat
                        .requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA}, 1);
            }

        }


        // Must follow setContentView so the bound ids exist. Everything after it, including
        // initView, dereferences the bound fields.
        ButterKnife.bind(this);
        // Assigned before ImageLoaderOriginal, initView and the dialog, because each of them uses
        // instance as its Context.
        instance = this;
        imageLoader = ImageLoader.getInstance();//获取图片加载实例
        infoDao = new InfoDao();
        mPhotoList = new ArrayList<PhotoInfo>();
        sfpathBeanList = new ArrayList<InfoEntity.ContentBean.SfpathBean>();
        imageLoaderOriginal = new ImageLoaderOriginal(instance);


        initView();
        //加载对话框
        dialog = new LoadingDialog(instance, "请稍候");
        // Stays visible until jsonInfo's request calls back; both the success and failure paths
        // dismiss it.
        dialog.show();

        jsonInfo();
    }

    //初始化界面
    private void initView() {
        // Kept for onTouchEvent, which hides the keyboard through it.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        textTitle.setText(instance.getResources().getText(R.string.infos));
        // Locked by default. jsonInfo unlocks it only when the server has no ID number on record.
        editInfoCard.setEnabled(false);
        imgPic.setBorderColor(instance.getResources().getColor(R.color.transparent));
        // Must run before jsonInfo, whose success path calls displayImage on the same singleton.
        initImageLoader(this);
    }

    //popwindow监听器
    View.OnClickListener popOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // GalleryFinal is reinitialised with a fresh configuration on every popup tap, with
            // the current mPhotoList as its preselection.
            popWindow.dismiss();
            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
            UILImageLoader imageLoader = new UILImageLoader();
            PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);

            // A limit of 10 is configured, but the calls below open the camera or a single-pick
            // gallery, and the callback reads only the first result.
            functionConfigBuilder.setMutiSelectMaxSize(10);//多选数量
            functionConfigBuilder.setEnableEdit(false);//是否编辑
            //设置默认选择
            functionConfigBuilder.setSelected((ArrayList<PhotoInfo>) mPhotoList);
            FunctionConfig functionConfig = functionConfigBuilder.build();


            ThemeConfig themeConfig = ThemeConfig.ORANGE;
            CoreConfig coreConfig = new CoreConfig.Builder(InfoActivity.instance, imageLoader, themeConfig)
                    .setFunctionConfig(functionConfig)
                    .setPauseOnScrollListener(pauseOnScrollListener)
                    .setNoAnimcation(false)
                    .build();
            GalleryFinal.init(coreConfig);

            // Only the camera and album buttons launch a picker. Any other popup view just
            // dismisses the popup, since that happens above.
            switch (v.getId()) {
                case R.id.window_person_head_camer:
                    GalleryFinal.openCamera(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
                case R.id.window_person_head_album:
                    GalleryFinal.openGallerySingle(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
            }
        }
    };

    //GalleryFinal监听回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {//选择
            // A null list leaves every slot and mPhotoList untouched.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);

                // One thumbnail, bounded to 160 by 160, is built from the first picked photo and
                // then given to whichever slot picid names.
                Bitmap bmp = InfoCheckUtil.getImageThumbnail(mPhotoList.get(0).getPhotoPath(),THUMB_HEIGHT,THUMB_HEIGHT);
                Drawable ret = new BitmapDrawable(instance.getResources(), bmp);
                // The avatar updates both paths: headFilePath is what gets uploaded and headpath
                // is what commit validation checks.
                if (picid == 1) {
                    headFilePath = resultList.get(0).getPhotoPath();//原图片
                    headpath = resultList.get(0).getPhotoPath();
                    imgPic.setImageDrawable(ret);

                } else if (picid == 2) {
                    cardJustPath = resultList.get(0).getPhotoPath();
                    imgCardZ.setImageDrawable(ret);
                } else if (picid == 3) {
                    cardBackPath = resultList.get(0).getPhotoPath();
                    imgCardF.setImageDrawable(ret);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(instance, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick({R.id.text_info_area, R.id.img_card_z, R.id.img_card_f,  R.id.btn_info_commit, R.id.relative_back, R.id.linear_head_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_card_z:
                picid = 2;
                if (!cardJustPath.startsWith("http://")) {//检查是否是网络图片
                    popWindow = new Popwindow(instance, popOnClick);
                    popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.img_card_f:
                picid = 3;
                if (!cardBackPath.startsWith("http://")) {//检查是否是网络图片
                    popWindow = new Popwindow(instance, popOnClick);
                    popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.linear_head_pic:
                picid = 1;
                popWindow = new Popwindow(instance, popOnClick);
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.text_info_area:
                // The area chooser opens only while province is empty, so once an area is known,
                // whether from the server or a previous choice, tapping does nothing. Request code
                // 1 matches onActivityResult.
                if (TextUtils.isEmpty(province)) {
                    Intent intent = new Intent(instance, AreaChooseActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_info_commit:
                String nickname = editInfoNickname.getText().toString().trim();
                editInfoPhone.getText().toString().trim();
                String idcard = editInfoCard.getText().toString().trim();
                if (nickname.length() == 0) {
                    Toast.makeText(instance, "请输入名字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cheap length gate before the full check. For example, a 17-character entry stops
                // here, while 15 or 18 characters go on to IDCardUtil.
                if ((idcard.length() != 15) && (idcard.length() != 18)) {
                    Toast.makeText(instance, "请重新输入身份证", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean isIdCard=IDCardUtil.CheckCertificateNo(idcard);
                if(!isIdCard){
                    ToastUtil.show(instance, "请输入正确的身份证号码");
                    return;
                }


                if (TextUtils.isEmpty(province)) {
                    Toast.makeText(instance, "请选择地区", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(headpath)) {
                    Toast.makeText(instance, "请上传头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Front and back ID photos are required only when the server returned no ID
                // images.
                if (sfpathBeanList.size() < 1) {
                    if (TextUtils.isEmpty(cardJustPath)) {
                        Toast.makeText(instance, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(cardBackPath)) {
                        Toast.makeText(instance, "请上传身份证反面照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A new dialog is created because the earlier one was dismissed by jsonInfo.
                // jsonsave's callbacks dismiss this one.
                dialog = new LoadingDialog(instance, "请稍候");
                dialog.show();
                // Validation has passed at this point. Compression finishes on the background task
                // before the upload starts.
                compressPhotoSend(nickname, idcard);//先压缩图片，后发送请求
                break;

            case R.id.relative_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A grant needs no action. A denial, including the empty result arrays of a cancelled
        // request, only shows a toast.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {

                    Toast.makeText(this, "请手动打开相机权限",
                            Toast.LENGTH_SHORT).show();

                }
                return;
        }
    }


    // 初始化图片加载器
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal UI work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache, with file names hashed by
        // Md5FileNameGenerator.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO means the most recently requested image is loaded first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app

        // Initialize ImageLoader with configuration.
        imageLoader.init(config.build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the area chooser's OK result, request code 1, is handled; a cancelled chooser
        // leaves province unset.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                province = data.getStringExtra("pro");
                city = data.getStringExtra("city");
                town = data.getStringExtra("town");
                // An empty town drops the last segment. For example, pro "A", city "B", town ""
                // gives "A-B"; a non-empty town "C" gives "A-B-C".
                if (town.equals("")) {
                    textInfoArea.setText(province + "-" + city);
                } else {
                    textInfoArea.setText(province + "-" + city + "-" + town);
                }
            }
        }
    }

    private void jsonInfo() {
        SharedPreferences sharePref = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // Defaults to 0 when no user_id has been stored.
        int user_id = sharePref.getInt("user_id", 0);
        String url = "http://www.appserver.example/appstly/index.php?s=/Home/Appdefault/editusersindex/uid/" + user_id + ".html";
        // Cache expiry 0 makes every GET go to the server instead of reusing a cached response.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Dismissed before parsing, so the dialog closes even when initjson
                        // returns false.
                        dialog.dismiss();
                        boolean result = initjson(responseInfo.result);
                        if (result) {
                            // An empty user_img leaves headpath unset, so commit will demand a
                            // newly picked avatar.
                            if (!contentBean.getUser_img().equals("")){
                                headpath = contentBean.getUser_img();
                                imageLoader.displayImage(contentBean.getUser_img(), imgPic);
                            }
                            editInfoNickname.setText(contentBean.getNickname());
                            editInfoPhone.setText(contentBean.getPhone());
                            // Once an ID number is on record it is shown read-only; otherwise the
                            // field becomes editable.
                            if (TextUtils.isEmpty(contentBean.getIdno())) {
                                editInfoCard.setEnabled(true);
                            } else {
                                editInfoCard.setEnabled(false);
                                editInfoCard.setText(contentBean.getIdno());
                            }
                            // The label uses as many non-empty levels as exist: province,
                            // province-city or province-city-town. With no province it stays
                            // untouched.
                            if (contentBean.getProvince() != null && !contentBean.getProvince().equals("")) {
                                if (contentBean.getCity() != null && !contentBean.getCity().equals("")) {
                                    if (contentBean.getTown() != null && !contentBean.getTown().equals("")) {
                                        textInfoArea.setText(contentBean.getProvince() + "-" + contentBean.getCity() + "-" + contentBean.getTown());
                                    } else {
                                        textInfoArea.setText(contentBean.getProvince() + "-" + contentBean.getCity());
                                    }

                                } else {
                                    textInfoArea.setText(contentBean.getProvince());
                                }
                            }

                            // Copied even when null or empty. An empty province keeps the area row
                            // tappable and blocks commit until an area is chosen.
                            province = contentBean.getProvince();
                            city = contentBean.getCity();
                            town = contentBean.getTown();
                            // Any non-null list disables taps on both ID images. Index 0 is shown
                            // as the front and index 1 as the back, each only if present.
                            if (contentBean.getSfpath() != null) {
                                imgCardZ.setClickable(false);
                                imgCardF.setClickable(false);
                                sfpathBeanList = contentBean.getSfpath();

                                if(sfpathBeanList.size()>1){
                                    imageLoaderOriginal.DisplayImage(sfpathBeanList.get(1).getPath(), imgCardF, R.drawable.ic_empty);
                                }
                                if(sfpathBeanList.size()>0){
                                    imageLoaderOriginal.DisplayImage(sfpathBeanList.get(0).getPath(), imgCardZ, R.drawable.ic_empty);
                                }
                            } else {
                                imgCardZ.setClickable(true);
                                imgCardF.setClickable(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        dialog.dismiss();
                        Log.e("tag", e + "");
                        ConfigErrorInfo.getError(InfoActivity.this, e);
                    }
                });
    }

    /**
     * Returns true only when error is 1 and content is non-empty; content is then mapped into
     * contentBean. Error 0 toasts the server message. Other codes, missing keys and parse failures
     * return false without telling the user. For example, {"error":1,"message":"","content":""}
     * returns false.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && !data.equals("")) {
                            contentBean = infoDao.mapperJson(data);
                            return true;
                        }
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(InfoActivity.this, msg);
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

    private void compressPhotoSend(final String nickname, final String idcard) {
        // doInBackground runs off the main thread. It rewrites each mPhotoList path to a
        // compressed local copy, or, for http paths, to the file in the image loader's disk cache.
        // It then runs the three slot paths through compressLocal.
        AsyncTask<Object, Object, Object> asyncTask = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                for(int i=0;i<mPhotoList.size();i++){
                    if(!mPhotoList.get(i).getPhotoPath().startsWith("http")){
                        String newPath=BitmapUtil.compressImageAndSave(InfoActivity.this,mPhotoList.get(i).getPhotoPath(),false);
                        mPhotoList.get(i).setPhotoPath(newPath);
                    }else{
                        String path = ImageLoader.getInstance().getDiscCache().get(mPhotoList.get(i).getPhotoPath()).getPath();
                        mPhotoList.get(i).setPhotoPath(path);
                    }
                }
                headFilePath = compressLocal(headFilePath);
                cardJustPath = compressLocal(cardJustPath);
                cardBackPath = compressLocal(cardBackPath);
                return null;
            }
            @Override
            protected void onPostExecute(Object result) {
                // onPostExecute runs on the main thread after the paths are rewritten, so jsonsave
                // reads the compressed files.
                jsonsave(nickname, idcard);
                super.onPostExecute(result);

            }
        };
        // The argument is ignored by doInBackground.
        asyncTask.execute("");
    }

    /**
     * Empty paths and http URLs come back unchanged. Any other path is replaced by the path of its
     * compressed copy.
     */
    private String compressLocal(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return BitmapUtil.compressImageAndSave(InfoActivity.this, path, false);
    }

    private void jsonsave(String nickname, String idcard) {

        SharedPreferences sharePref = getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int user_id = sharePref.getInt("user_id", 0);
        // The user id is sent both in the URL path and as the uid body field. Like jsonInfo, it
        // falls back to 0.
        String url = "http://www.appserver.example/appstly/index.php?s=/Home/Appdefault/editusers/uid/" + user_id;

        RequestParams rp = new RequestParams();
        rp.addBodyParameter("uid", user_id + "");
        rp.addBodyParameter("nickname", nickname);
        // The nickname input fills both nickname and realname.
        rp.addBodyParameter("realname", nickname);
        rp.addBodyParameter("idno", idcard);
        rp.addBodyParameter("province", province);
        rp.addBodyParameter("city", city);
        rp.addBodyParameter("town", town);

        // Each image is attached as a file part only when its path is non-empty. Slots without a
        // local pick, including an avatar known only from the server, are left out of the request.
        File headFile = null, cardJustFile = null, cardBackFile = null;
        if (!TextUtils.isEmpty(headFilePath)) {
            headFile = new File(headFilePath);
        } else {
            Log.e("tag", "head null");
        }
        if (!TextUtils.isEmpty(cardJustPath)) {
            cardJustFile = new File(cardJustPath);
        } else {
            Log.e("tag", "Just null");
        }
        if (!TextUtils.isEmpty(cardBackPath)) {
            cardBackFile = new File(cardBackPath);
        } else {
            Log.e("tag", "Back null");
        }
        if (headFile != null)
            rp.addBodyParameter("user_img", headFile);
        if (cardJustFile != null)
            rp.addBodyParameter("img1", cardJustFile);
        if (cardBackFile != null)
            rp.addBodyParameter("img2", cardBackFile);

        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        Log.d("InfoActivity", "result:" + responseInfo.result);
                        boolean result = initSave(responseInfo.result);
                        if (result) {
                            // The screen closes only when initSave reports error code 1; otherwise
                            // the user stays on the form.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        dialog.dismiss();
                        Log.e("tag", e + "");
                        ConfigErrorInfo.getError(InfoActivity.this, e);
                    }
                });
    }

    /**
     * Same shape as initjson, except that getString("content") throws when the key is absent. A
     * response with error 1 but no content key therefore returns false. Error 1 toasts the message
     * and returns true.
     */
    private boolean initSave(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    jsonObject.getString("content");
                    if (code == 1) {
                        ToastUtil.show(InfoActivity.this, msg);
                        return true;
                    } else if (code == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(InfoActivity.this, msg);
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
        // The check keeps an older activity being destroyed from clearing the reference to a newer
        // one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击屏幕的时候会收起软键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus can be null when no view holds focus, and the token can be null when
            // the view is not attached; both cases are skipped.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Activity.onTouchEvent only sees touches no child view consumed, so only taps on empty
        // areas reach the keyboard hiding above.
        return super.onTouchEvent(event);
    }
}
