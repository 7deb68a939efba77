/*
 * Screen for creating a new goods item, or for editing or deleting an existing one, chosen by the
 * "isAdd" intent extra that initView reads once. In edit mode the form is prefilled from a
 * serialized item passed in the intent. Category and unit choices come from lists held by
 * MyApplication and are picked through list dialogs that set categoryId and units. The picture
 * button opens a popup whose buttons configure GalleryFinal and launch the camera or the gallery,
 * and the picked photo lands in mPhotoList. Submitting validates the fields and posts a multipart
 * form, deleting sends a GET, and both share initjson to decide whether to return RESULT_OK and
 * close.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.ShopmangerEntity;
import com.demo.gatheredhui.util.InfoCheckUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.Dialog;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加或编辑商品
 */

public class ShopmangeraddActivity extends Activity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_pic)
    ImageView imgPic;
    @Bind(R.id.edit_shopname)
    EditText editShopname;
    @Bind(R.id.edit_shopcategory)
    TextView editShopcategory;
    @Bind(R.id.edit_shopprice)
    EditText editShopprice;
    @Bind(R.id.edit_shoppro)
    TextView editShoppro;
    @Bind(R.id.edit_sort)
    EditText editSort;
    /**
     * Raw "isAdd" extra, compared as a string: "true" selects add mode, and jsonAddEdit sends the
     * item id only when the value equals "false".
     */
    private String isAdd;
    private Popwindow popWindow;

    private static final int REQ_CODE = 1338;
    private Activity instance;
    /**
     * Photos returned by the picker; replaced as a whole on each successful pick, and only its
     * first entry is shown and uploaded.
     */
    private List<PhotoInfo> mPhotoList;
    private List<ShopmangerEntity.DataBean.FenleiBean> categoryList;
    private List<String> goodcategoryList;
    private ShopmangerEntity.DataBean.ListBean dataBean;
    /**
     * Id of the chosen category, set either by the edit-mode prefill or by the category dialog;
     * submission is refused while it is empty.
     */
    private String categoryId;
    private String units;  //单位名称
    /**
     * Loading dialog created just before each request; both HTTP callbacks dismiss it, so it must
     * be assigned before httpCilck is called.
     */
    private LoadingDialog dialog;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopmangeradd);
        // ButterKnife.bind must follow setContentView so the ids resolve, and must come before
        // initView, which writes to the bound views.
        ButterKnife.bind(this);
        instance = this;
        mPhotoList = new ArrayList<>();
        initView();
    }

    private void initView() {
        isAdd = getIntent().getStringExtra("isAdd");
        categoryList = MyApplication.getIntence(instance).getCategoryList();
        goodcategoryList = MyApplication.getIntence(instance).getGoodsCategotList();
        // Edit mode relies on the "goodedit" extra carrying the item; this branch also shows the
        // delete action in the title bar.
        if (isAdd.equals("true")) {
            textTitle.setText("添加商品");
        } else {
            textTitle.setText("编辑商品");
            textTitleSave.setVisibility(View.VISIBLE);
            textTitleSave.setText("删除");
            dataBean = (ShopmangerEntity.DataBean.ListBean) getIntent().getSerializableExtra("goodedit");
            // An item without an image URL shows the placeholder drawable; otherwise Universal
            // Image Loader loads the URL into the view.
            if (TextUtils.isEmpty(dataBean.getImg())) {
                imgPic.setImageResource(R.drawable.shopadd);
            } else {
                ImageLoader.getInstance().displayImage(dataBean.getImg(), imgPic);
            }
            editShopname.setText(dataBean.getName());
            // Scans the cached categories for the item's fenlei_id. If none matches, categoryId
            // stays null and the user must pick a category again before saving. For example, an
            // item with fenlei_id "7" and categories with ids "3" and "7" prefills the second one.
            if (categoryList != null) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getId().equals(dataBean.getFenlei_id())) {
                        categoryId = categoryList.get(i).getId();
                        editShopcategory.setText(categoryList.get(i).getFenlei_name());
                    }
                }
            }
            editShopprice.setText(dataBean.getPrice());
            editShoppro.setText(dataBean.getUnit());
            // The unit is both displayed and copied into units, because validation and submission
            // read units, not the text view.
            units = dataBean.getUnit();
            editSort.setText(dataBean.getSort());
        }
    }

    @OnClick({R.id.img_pic, R.id.text_title_save, R.id.relative_back, R.id.btn_shopmanger, R.id.edit_shopcategory, R.id.edit_shoppro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_save:        // 删除
                // Deletion is confirmed in a dialog first. Only the positive button creates the
                // loading dialog and sends the delete request; the negative button's handler is
                // empty.
                new AlertDialog(instance).builder().setTitle("提示")
                        .setMsg("您要删除该商品吗？")
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = new LoadingDialog(instance, "正在提交");
                                dialog.show();
                                jsondelgood();
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.btn_shopmanger:     // 提交商品
                String goodName = editShopname.getText().toString().trim();
                String goodPrice = editShopprice.getText().toString().trim();
                String goodSort = editSort.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with a toast, before
                // any dialog or request is created. A picture is mandatory only when adding, so an
                // edit can be submitted without picking a new photo.
                if (isAdd.equals("true")) {
                    if (mPhotoList.size() < 1) {
                        ToastUtil.show(instance, "请选择商品图片");
                        return;
                    }
                }
                if (TextUtils.isEmpty(goodName)) {
                    ToastUtil.show(instance, "请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtil.show(instance, "请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(goodPrice)) {
                    ToastUtil.show(instance, "请输入商品价格");
                    return;
                }
                if (TextUtils.isEmpty(units)) {
                    ToastUtil.show(instance, "请输入商品单位");
                    return;
                }
                if (TextUtils.isEmpty(goodSort)) {
                    ToastUtil.show(instance, "请输入序列号");
                    return;
                }
                dialog = new LoadingDialog(instance, "正在提交");
                dialog.show();
                // Add mode passes an empty id; edit mode passes the existing item's id.
                if (isAdd.equals("true")) {
                    jsonAddEdit(goodName, goodSort, goodPrice, "", categoryId, units);
                } else {
                    jsonAddEdit(goodName, goodSort, goodPrice, dataBean.getId(), categoryId, units);
                }
                break;
            case R.id.relative_back:          //返回
                finish();
                break;
            case R.id.img_pic:               //选择图片
                // A new popup is made on each tap; popOnClick later dismisses this instance
                // through the popWindow field.
                popWindow = new Popwindow(instance, popOnClick);
                //显示窗口
                popWindow.showAtLocation(instance.findViewById(R.id.text_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.edit_shopcategory:       //选择分类
                // With no category list the user is told to add categories and no dialog opens; an
                // empty list still opens the dialog, with no rows.
                if (categoryList == null) {
                    ToastUtil.show(instance, "请添加商品分类");
                    return;
                }
                // Names are copied in list order, so a clicked row position indexes both this
                // array and categoryList; for instance, position 2 yields the third category's id
                // and name.
                final String[] category = new String[categoryList.size()];
                for (int k = 0; k < categoryList.size(); k++) {
                    category[k] = categoryList.get(k).getFenlei_name();
                }
                new Dialog(instance).builder().setTitle("选择分类")
                        .setMsg(category)
                        .setOnitemClick(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                categoryId = categoryList.get(position).getId();
                                editShopcategory.setText(category[position]);
                            }
                        })
                        .setheight(categoryList.size())
                        .setCancelColor(instance.getResources().getColor(R.color.dark_grey))
                        .setSureColor(instance.getResources().getColor(R.color.dark_grey))
                        .show();
                break;
            case R.id.edit_shoppro:              //选择单位
                if (goodcategoryList == null) {
                    ToastUtil.show(instance, "暂无商品单位");
                    return;
                }
                // Units follow the same pattern: the row position picks the string, which is shown
                // and stored in units for validation and submission.
                final String[] unit = new String[goodcategoryList.size()];
                for (int i = 0; i < goodcategoryList.size(); i++) {
                    unit[i] = goodcategoryList.get(i);
                }
                new Dialog(instance).builder().setTitle("选择商品单位")
                        .setMsg(unit)
                        .setOnitemClick(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                editShoppro.setText(unit[position]);
                                units = unit[position];
                            }
                        })
                        .setheight(goodcategoryList.size())
                        .setCancelColor(instance.getResources().getColor(R.color.dark_grey))
                        .setSureColor(instance.getResources().getColor(R.color.dark_grey))
                        .show();
                break;
        }
    }

    private void jsondelgood() {
        // The user id comes from shared preferences and falls back to 0 when not stored. It and
        // the item id are appended as path segments of a GET request.
        int user_id = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdiancan/delgoods/uid/" + user_id + "/id/" + dataBean.getId();
        httpCilck(url);
    }

    private void httpCilck(String url) {
        // Cache expiry 0 keeps xUtils from answering from its HTTP cache, so each request reaches
        // the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The loading dialog is dismissed whatever the outcome. The screen returns
                // RESULT_OK and closes only when initjson reports success; otherwise it stays open
                // for another attempt.
                dialog.dismiss();
                if (initjson(responseInfo.result)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(instance, e);      // 错误的请求
            }
        });
    }

    /**
     * 添加商品/编辑商品提交
     */
    private void jsonAddEdit(String goodName, String sort, String price, String goodId, String fenlei_id, String unit) {
        int user_id = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdiancan/goodadd";
        // All fields go as body parameters of a POST, and uid falls back to 0 as in the delete
        // request.
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("uid", String.valueOf(user_id));
        rp.addBodyParameter("name", goodName);
        rp.addBodyParameter("sort", sort);
        rp.addBodyParameter("price", price);
        rp.addBodyParameter("fenlei_id", fenlei_id);
        rp.addBodyParameter("unit", unit);
        // The item id is added only when isAdd is exactly "false", so an add request carries no id
        // parameter at all.
        if (isAdd.equals("false")) {
            rp.addBodyParameter("id", goodId);
        }
        File file = null;
        // Only the first picked photo is uploaded, under "images". With no pick the request has no
        // file part, which the earlier validation allows in edit mode.
        if (mPhotoList != null && mPhotoList.size() > 0) {
            file = new File(mPhotoList.get(0).getPhotoPath());
        }
        if (file != null) {
            rp.addBodyParameter("images", file);
        }
        httpCilck(url, rp);
    }

    private void httpCilck(String url, RequestParams rp) {
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (initjson(responseInfo.result)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(instance, e);      // 错误的请求
            }
        });
    }


    /**
     * 得到json里面的值
     * @param result 数据
     */
    private boolean initjson(String result) {
        // Expects a JSON object with an int "status" and a string "info". Status 1 toasts info and
        // returns true, and status 0 logs, toasts info and returns false. Any other status, a null
        // result or a parse error (including a missing key, since getInt and getString throw)
        // falls through to false without a toast. For example, {"status":1,"info":"ok"} shows "ok"
        // and lets the caller finish with RESULT_OK.
        try {
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("status");
                String msg = jsonObject.getString("info");
                jsonObject.optString("data");
                if (code == 1) {
                    ToastUtil.show(instance, msg);
                    return true;
                } else if (code == 0) {
                    Log.e("tag", "请求失败");
                    ToastUtil.show(instance, msg);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 点击选择图片
    View.OnClickListener popOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //pop窗口消失
            popWindow.dismiss();
            // Rebuilds the GalleryFinal configuration on every tap, using the Universal Image
            // Loader adapter, an orange theme and a pause-on-scroll listener. It then calls
            // GalleryFinal.init before opening the picker.
            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
            UILImageLoader uilImageLoader = new UILImageLoader();
            PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);

            functionConfigBuilder.setMutiSelectMaxSize(10);
            functionConfigBuilder.setEnableEdit(false);

            functionConfigBuilder.setSelected(mPhotoList);//添加过滤集合
            FunctionConfig functionConfig = functionConfigBuilder.build();
            ThemeConfig themeConfig = ThemeConfig.ORANGE;
            CoreConfig coreConfig = new CoreConfig.Builder(instance, uilImageLoader, themeConfig)
                    .setFunctionConfig(functionConfig)
                    .setPauseOnScrollListener(pauseOnScrollListener)
                    .setNoAnimcation(false)
                    .build();
            GalleryFinal.init(coreConfig);
            // The popup's camera and album buttons share this listener and are told apart by id.
            // Any other id only closes the popup after the configuration has run. Both routes use
            // REQ_CODE and the same callback, which does not check the request code.
            switch (view.getId()) {
                case R.id.window_person_head_camer:         //拍照
                    GalleryFinal.openCamera(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
                case R.id.window_person_head_album:        //相册
                    GalleryFinal.openGallerySingle(REQ_CODE, functionConfig, mOnHanlderResultCallback);
                    break;
                default:
                    break;
            }
        }
    };

    // 选图结果回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A non-null result replaces the previous selection rather than adding to it. The
            // first photo is decoded through InfoCheckUtil as a 160x160 thumbnail for the preview,
            // while jsonAddEdit uploads the full file at that path.
            if (resultList != null) {
                if (mPhotoList.size() > 0) {
                    mPhotoList.clear();
                }
                mPhotoList.addAll(resultList);
                Bitmap bmp = InfoCheckUtil.getImageThumbnail(mPhotoList.get(0).getPhotoPath(), 160, 160);
                Drawable ret = new BitmapDrawable(instance.getResources(), bmp);
                imgPic.setImageDrawable(ret);         //将图片添加上去
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures only show the library's message; mPhotoList and the preview keep
            // their previous values.
            Toast.makeText(instance, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private static final int THUMB_HEIGHT = 160;
}
