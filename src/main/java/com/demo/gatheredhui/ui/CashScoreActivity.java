/*
 * Drives a cashier screen where a member account, purchase amount, safe password and note are
 * entered and a reward is posted to a server. Tapping submit validates the fields in order, turns
 * the amount into a reward using the ratio picked from a dialog, shows a loading dialog and sends
 * a GET request. initjson parses each response and stores the server message and content into the
 * shared msg and data fields, which the request callbacks then display. Leaving the account field
 * looks up the member name the same way, a camera button opens a popup that configures
 * GalleryFinal and shows a thumbnail of the picked photo, and a touch outside a focused EditText
 * hides the soft keyboard.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.util.InfoCheckUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.Dialog;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.Popwindow;
import com.demo.gatheredhui.wight.UILImageLoader;
import com.demo.gatheredhui.wight.UILPauseOnScrollListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CashScoreActivity extends Activity {
    private String TAG = "CashScoreActivity";
    /**
     * Static handle to the live screen, set in onCreate and used as the Context throughout.
     * onDestroy clears it only while it still points at this object, so tearing down an older
     * instance cannot null a newer one.
     */
    public static Activity instance;
    @Bind(R.id.relative_topup)
    RelativeLayout relativeTopup;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;
    @Bind(R.id.layout_title_bg)
    RelativeLayout layoutTitleBg;
    @Bind(R.id.edit_vipaccount)
    EditText editVipaccount;
    @Bind(R.id.edit_buymoney)
    EditText editBuymoney;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_remark)
    EditText editRemark;
    @Bind(R.id.text_current_money)
    TextView textCurrentMoney;
    @Bind(R.id.text_cash)
    TextView textCash;
    @Bind(R.id.img_updataimg)
    ImageView imgUpdataimg;
    @Bind(R.id.linear_updataimg)
    LinearLayout linearUpdataimg;
    @Bind(R.id.vipname)
    TextView vipname;
    @Bind(R.id.text_reward)
    TextView textReward;
    private Popwindow popWindow;
    private LoadingDialog dialog;
    private List<PhotoInfo> mPhotoList;
    /**
     * Request code handed to GalleryFinal for both the camera and the album.
     */
    private final static int REQ_CODE = 1338;
    private final static int THUMB_HEIGHT = 160;
    private InputMethodManager imm;
    /**
     * Written by initjson from the response's message field and read by the callbacks once it
     * returns true; data holds the content field and is set only for submit responses (n == 1).
     */
    String msg;
    String data;
    /**
     * Labels shown by the reward dialog. A dialog item position indexes this array, and the submit
     * branch matches the chosen label against these same literals to pick the multiplier.
     */
    private String[] strings = {"200%", "100%", "75%", "50%", "25%"};
    /**
     * Ratio used when the user never opens the reward dialog.
     */
    private String chooseReward = "100%";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashscore);
        // Binding must run before initView, which reads the bound fields.
        ButterKnife.bind(this);
        // Set before initView, which passes instance to MyApplication and uses it to look up
        // resources.
        instance = this;
        // Created before any photo pick, because popOnClick hands this list to setSelected and the
        // result callback refills it.
        mPhotoList = new ArrayList<PhotoInfo>();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        int width = MyApplication.getWidth(instance);
        int height = MyApplication.getheight(instance);
        // The top panel takes the full width and half the height minus 120 px; a height of 1920
        // gives 1920 / 2 - 120 = 840.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height / 2 - 120);
        relativeTopup.setLayoutParams(layoutParams);
        textTitle.setText("收银积分");
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText("明细");
        layoutTitleBg.setBackgroundColor(instance.getResources().getColor(R.color.transparent));
        textCurrentMoney.setText(MyApplication.getIntence(instance).getCash() + "");
        textCash.setText("可收银" + MyApplication.getIntence(instance).getTocashier());
         // Prefills the account from app state only when a phone is stored there.
         if (MyApplication.getIntence(instance).getCodephone() != null) {
            editVipaccount.setText(MyApplication.getIntence(instance).getCodephone());
        }
        editVipaccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when focus leaves the field. A trimmed entry longer than
                // five characters, such as "123456", triggers a name request, while anything
                // shorter clears the shown name.
                if (!hasFocus) {
                    String phone = editVipaccount.getText().toString().trim();
                    if (phone.length() > 5) {
                        jsonvipname(phone);
                    } else {
                        vipname.setText("");
                    }
                }
            }
        });
        initImageLoader(this);
    }

    @OnClick({R.id.relative_back, R.id.relative_map, R.id.img_camera, R.id.btn_topup, R.id.text_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_map:
                Intent intent = new Intent(instance, CashScoreDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.img_camera:
                popWindow = new Popwindow(instance, popOnClick);
                // The title view is used only to reach the window, and the popup is anchored at
                // its bottom center.
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_topup:
                String vipaccount = editVipaccount.getText().toString().trim();
                String buymoney = editBuymoney.getText().toString().trim();
                String remark = editRemark.getText().toString().trim();
                String pwd = editPwd.getText().toString().trim();
                // Checks run in order and stop at the first failure with a toast, so only one
                // problem is reported per tap. An amount equal to the literal "0" is rejected
                // here.
                if (vipaccount.equals("")) {
                    ToastUtil.show(instance, "账号不能为空！");
                } else if (buymoney.equals("")) {
                    ToastUtil.show(instance, "消费金额不能为空！");
                } else if (buymoney.equals("0")) {
                    ToastUtil.show(instance, "消费金额必须大于0！");
                } else if (pwd.equals("")) {
                    ToastUtil.show(instance, "安全密码不能为空！");
                } else if (remark.equals("")) {
                    ToastUtil.show(instance, "交易说明不能为空！");
                } else {
                    // The reward is the amount times the chosen percent over 100: an amount of
                    // "80" with "75%" gives 80 * 75 / 100 = 60.0, sent as "60.0". Only this reward
                    // goes to the server as totalfree; the entered amount itself is not sent.
                    double rewards = 0;
                    if (chooseReward.equals("200%")) {
                        rewards = Double.valueOf(buymoney) * 200 / 100;
                    } else if (chooseReward.equals("100%")) {
                        rewards = Double.valueOf(buymoney) * 100 / 100;
                    } else if (chooseReward.equals("75%")) {
                        rewards = Double.valueOf(buymoney) * 75 / 100;
                    } else if (chooseReward.equals("50%")) {
                        rewards = Double.valueOf(buymoney) * 50 / 100;
                    } else if (chooseReward.equals("25%")) {
                        rewards = Double.valueOf(buymoney) * 25 / 100;
                    }
                    // Kept in a field so that json's callbacks can dismiss it once the request
                    // ends.
                    dialog = new LoadingDialog(instance, "请稍候");
                    dialog.show();
                    json(vipaccount, pwd, remark, String.valueOf(rewards));
                }
                break;
            case R.id.text_reward:
                new Dialog(instance).builder().setTitle("奖励比例").setMsg(strings).setOnitemClick(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes strings, so the label shown and the ratio used at
                        // submit stay in step.
                        chooseReward = strings[position];
                        textReward.setText(chooseReward);
                    }
                }).setCancelColor(instance.getResources().getColor(R.color.dark_grey))
                        .setSureColor(instance.getResources().getColor(R.color.dark_grey)).show();
                break;
        }
    }

    /**
     * Dismisses the popup, then builds a fresh configuration on every tap that pre-selects the
     * current mPhotoList, and re-initializes GalleryFinal with it. Only the camera and album ids
     * then open a picker; any other id just re-initializes.
     */
    View.OnClickListener popOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popWindow.dismiss();
            //自定义相关配置
            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

            UILImageLoader loader;
            loader = new UILImageLoader();
            PauseOnScrollListener listener = new UILPauseOnScrollListener(false, true);
            functionConfigBuilder.setMutiSelectMaxSize(10);
            functionConfigBuilder.setEnableEdit(false);
            functionConfigBuilder.setSelected(mPhotoList);
            FunctionConfig functionConfig = functionConfigBuilder.build();
            ThemeConfig theme = ThemeConfig.ORANGE;
            CoreConfig coreConfig = new CoreConfig.Builder(instance, loader,theme)
                    .setFunctionConfig(functionConfig).setPauseOnScrollListener(listener)
                    .setNoAnimcation(false).build();
            // Must precede openCamera or openGallerySingle, which rely on the core configuration
            // set here.
            GalleryFinal.init(coreConfig);
            switch (v.getId()) {
                case R.id.window_person_head_camer:
                    GalleryFinal.openCamera(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
                case R.id.window_person_head_album:
                    GalleryFinal.openGallerySingle(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * On success the result replaces the whole list, the preview area is made visible, and the
     * first photo is decoded as a thumbnail bounded by THUMB_HEIGHT in both dimensions, 160 by
     * 160.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                linearUpdataimg.setVisibility(View.VISIBLE);
                Bitmap bmp = InfoCheckUtil.getImageThumbnail(
                        mPhotoList.get(0).getPhotoPath(), THUMB_HEIGHT, THUMB_HEIGHT);
                Drawable ret = new BitmapDrawable(CashScoreActivity.this.getResources(), bmp);
                imgUpdataimg.setImageDrawable(ret);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure shows the library's own message as a short toast.
            Toast.makeText(CashScoreActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sets up the global ImageLoader singleton, which the UILImageLoader given to GalleryFinal
     * uses. Loader threads run at NORM_PRIORITY - 2 (5 - 2 = 3), the memory cache keeps one size
     * per image, disk files are named by the MD5 hash of the URI, and the newest queued task runs
     * first (LIFO).
     */
    private void initImageLoader(Context instance) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(instance);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 提交收银消费
     *
     * @param phone
     * @param safepassword
     * @param remark
     * @param totalfree
     */
    private void json(String phone, String safepassword, String remark, String totalfree) {
        // The user id comes from private preferences and falls back to 0 when none is stored.
        int intusid = instance.getSharedPreferences(Config.PREFERENCES_NAME,
                Activity.MODE_PRIVATE).getInt("user_id", 0);
        // Values travel as path segments. Phone, password and remark are percent-encoded with
        // Uri.encode so that spaces or slashes stay inside one segment, while the numeric reward
        // is appended as is.
        String url = "http://www.app-host.example/appstly/index.php?s=/Home/Collect/getxiaofei/uid/" +
                intusid + "/phone/" + Uri.encode(phone) + "/safepassword/" + Uri.encode(safepassword) + "/remark/" + Uri.encode(remark) + "/totalfree/" + totalfree + ".html";
        // A cache expiry of 0 stops xUtils from answering this GET from its cache, so every submit
        // reaches the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Both branches dismiss the loading dialog first, so it closes whatever the
                // outcome.
                dialog.dismiss();
                // Passing n = 1 makes initjson also read content into data, which is shown before
                // the screen closes. On a non-success code initjson has already shown its own
                // toast.
                if (initjson(responseInfo.result, 1)) {
                    ToastUtil.show(CashScoreActivity.this, data);
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", e + "");
                // Network failures are reported through ConfigErrorInfo instead of the parsing
                // path.
                ConfigErrorInfo.getError(CashScoreActivity.this, e);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param phone 电话号码
     */
    private void jsonvipname(String phone) {
        // The name lookup calls the same host and passes the phone as a path segment.
        String url = "http://www.app-host.example/appstly/index.php?s=/Home/Appdefault/phonename/phone/" + phone + ".html";
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Passing n = 0 reads only the message, which on success is the member name shown
                // beside the account.
                if (initjson(responseInfo.result, 0)) {
                    vipname.setText(msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("tag", e + "");
                ConfigErrorInfo.getError(CashScoreActivity.this, e);
            }
        });
    }

    /**
     * Returns true only when the error field equals 1. Before branching it stores message into
     * msg, and for n == 1 also content into data, so callers read those fields after a true
     * result. Code 0 toasts data (n == 1) or msg (n == 0) when that text is non-empty; any other
     * code returns false silently. Null input returns false with no toast, while a missing key or
     * malformed JSON is caught, shown as a parse-failure toast, and returns false.
     */
    private boolean initjson(String responseInfo, int n) {

        try {
            if (responseInfo != null) {
                try {
                    JSONObject jsobject = new JSONObject(responseInfo);
                    int error = jsobject.getInt("error");
                    msg = jsobject.getString("message");
                    if (n == 1) {
                        data = jsobject.getString("content");
                    }
                    switch (error) {
                        case 1:
                            return true;

                        case 0:
                            Log.e("tag", "请求失败");
                            if (!TextUtils.isEmpty(n == 1 ? data : msg)) {
                                ToastUtil.show(CashScoreActivity.this, n == 1 ? data : msg);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(CashScoreActivity.this, "数据解析失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, me)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(me);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(me)) {
            return true;
        }
        return onTouchEvent(me);

    }

    /**
     * Compares the touch point with the focused EditText's rectangle in window coordinates, edges
     * excluded. For a box at left 40 and top 300 that is 600 wide and 100 tall, a touch at (50,
     * 350) returns false and keeps the keyboard, while (50, 450) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focus, or focus on a view other than an EditText, the keyboard is never hidden.
        return false;
    }

}
