/*
 * Shows a screen where the merchant whose user id is stored in preferences edits their shop: name,
 * industry, address, phone, description and photos. For the catering industry (category id "5") it
 * also edits a food type, opening hours, average spend, tags and an open switch. On creation it
 * fetches the current profile with a GET, parses it in initVipmsg and copies it into the views and
 * into the string fields that saving reads. Industry and food type come back from child activities
 * through onActivityResult, and photos come from GalleryFinal into mPhotoList. Saving validates
 * the inputs, prepares every photo on a background task, then posts a multipart form and finishes
 * the screen on success.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.ChoosePhotoListAdapter;
import com.demo.gatheredhui.adapter.LabelsAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.ApplyforMangerDao;
import com.demo.gatheredhui.entity.ApplyforMangerEntity;
import com.demo.gatheredhui.util.BitmapUtil;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.Dialog;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MyGridView;
import com.demo.gatheredhui.wight.Popwindow;
import com.demo.gatheredhui.wight.UILImageLoader;
import com.demo.gatheredhui.wight.UILPauseOnScrollListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 商家管理
 */
public class ApplyforMangerActivity extends Activity {
    private static final String TAG = "ApplyforMangerActivity";
    /**
     * Request codes handed to GalleryFinal. onActivityResult here only handles codes 0 and 1;
     * picker results arrive through mOnHanlderResultCallback.
     */
    private static final int REQUEST_CODE_GALLERY = 1403;
    private static final int REQUEST_CODE_CAMERA = 1404;
    /**
     * Photos shown in the grid, shared by the adapter, the picker callback, the compression task
     * and the upload. Entries whose paths start with http came from the server.
     */
    private List<PhotoInfo> mPhotoList;
    /**
     * Chosen tag texts in display order. The label adapter shows this list, and saving joins it
     * with commas.
     */
    private List<String> chooselabel;
    /**
     * Static handle to the live screen, used as the Context for dialogs, intents and toasts. It is
     * set in onCreate and cleared in onDestroy.
     */
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_review_name)
    EditText editReviewName;//名称
    @Bind(R.id.edit_review_detailaddress)
    EditText editReviewDetailaddress;//具体地址
    @Bind(R.id.edit_review_phone)
    EditText editReviewPhone;//联系电话
    @Bind(R.id.edit_review_remark)
    EditText editReviewRemark;//备注
    @Bind(R.id.edit_review_category)
    TextView editReviewCategory;//分类
    @Bind(R.id.lv_photo2)
    MyGridView lvPhoto2;//照片显示
    @Bind(R.id.address_add)
    ImageView addressAdd;
    @Bind(R.id.linear_catering)
    LinearLayout linearCatering;//餐饮相关
    @Bind(R.id.edit_review_cateringtype)
    TextView editReviewCateringtype;//餐饮分类
    @Bind(R.id.img_isopen)
    ImageView imgIsopen;//是否开通
    @Bind(R.id.text_openstore)
    TextView textOpenstore;//开店时间
    @Bind(R.id.text_colsestore)
    TextView textColsestore;//关店时间
    @Bind(R.id.gridviewlabels)
    RecyclerView gridviewlabel;//标签
    @Bind(R.id.edit_review_per_capita)
    EditText editReviewPerCapita;//人均消费
    private Popwindow popWindow;
    private InputMethodManager imm;
    private ChoosePhotoListAdapter mChoosePhotoListAdapter;
    private LoadingDialog dialog;
    private ApplyforMangerEntity.ContentBean contentBean;
    private ApplyforMangerDao applyforMangerDao;
    private int isCatering;
    /**
     * Food type and opening/closing times, either picked or loaded. An empty value blocks saving a
     * catering shop.
     */
    private String catering;
    private String openStore;
    private String colseStore;
    /**
     * The id "5" marks catering. It shows the catering section, adds the catering checks on save
     * and adds the catering fields to the upload.
     */
    private String categoryid = "";//保存商家类型id
    private String categorys = "";//保存商家类型
    private LabelsAdapter labelAdapter;

    /**
     * Tapping a tag removes it from chooselabel by position and redraws the row.
     */
    LabelsAdapter.OnItemClickLitener labelOnClick = new LabelsAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {//删除标签
            chooselabel.remove(position);
            labelAdapter.updata(chooselabel);
            labelAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Open switch state; it is sent as status 1 or 0, and only for catering shops.
     */
    private boolean isopen=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfor_manger);
        // Binding must come before initView, which uses the bound views. Both lists must also
        // exist before it, since the adapters take them.
        ButterKnife.bind(this);
        instance = this;

        applyforMangerDao=new ApplyforMangerDao();
        mPhotoList = new ArrayList<>();
        chooselabel=new ArrayList<>();
        initView();

        // The loading dialog is shown before the fetch; both httpclick callbacks dismiss it.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonvipmsg();
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        textTitle.setText("商家管理");

        // The photo adapter holds mPhotoList itself, and taps on its cells go to photoOnClick.
        mChoosePhotoListAdapter = new ChoosePhotoListAdapter(this, mPhotoList);
        lvPhoto2.setAdapter(mChoosePhotoListAdapter);
        mChoosePhotoListAdapter.setlistener(photoOnClick);
        // Tags are laid out in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridviewlabel.setLayoutManager(linearLayoutManager);
        labelAdapter=new LabelsAdapter(instance,chooselabel);
        gridviewlabel.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickLitener(labelOnClick);

    }


    @OnClick({R.id.img_back, R.id.relative_map,R.id.relative_label, R.id.edit_review_category, R.id.relative_catering,
            R.id.img_isopen, R.id.text_openstore, R.id.text_colsestore,R.id.relative_labels,R.id.btn_save})
    public void onClick(View view) {
        // Every bound clickable view lands here and is dispatched by id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.edit_review_category://分类
                // Request code 0 marks the industry picker; onActivityResult reads its category
                // and categoryid extras.
                Intent intent = new Intent(instance, CategaryActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.relative_catering://餐饮分类
                // Request code 1 marks the food type picker; its catering extra is read back.
                Intent intent2 = new Intent(instance, CateringCategaryActivity.class);
                startActivityForResult(intent2,1);
                break;

            case R.id.img_isopen:
                // Flips the open switch and swaps its drawable to match. The value is only sent on
                // save.
                isopen=!isopen;
                if(isopen){
                    imgIsopen.setImageResource(R.drawable.btn_checked);
                }else{
                    imgIsopen.setImageResource(R.drawable.btn_check);
                }
                break;
            case R.id.text_openstore://时间
                setChooseTime("open");
                break;
            case R.id.text_colsestore://时间
                setChooseTime("colse");
                break;

            case R.id.relative_labels://选择标签
                // Tags to choose from come from the loaded profile, so this click does nothing
                // until the fetch has succeeded.
                if (contentBean == null || contentBean.getShangpubiaoqian() == null) {
                    break;
                }
                String[] label=new String[contentBean.getShangpubiaoqian().size()];
                for (int i=0;i<contentBean.getShangpubiaoqian().size();i++){
                    label[i]=contentBean.getShangpubiaoqian().get(i);
                }
                new Dialog(instance).builder().setTitle("选择标签").setMsg(label).setOnitemClick(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each pick appends the tag, so picking the same tag again adds a second
                        // copy.
                        chooselabel.add(label[position]);
                        labelAdapter.updata(chooselabel);
                        labelAdapter.notifyDataSetChanged();
                    }
                }).setheight(contentBean.getShangpubiaoqian().size()).setCancelColor(instance.getResources().getColor(R.color.dark_grey)).setSureColor(instance.getResources().getColor(R.color.dark_grey))
                        .show();
                break;
            case R.id.btn_save://保存
                // Inputs are trimmed, so a field holding only spaces counts as empty.
                String name= editReviewName.getText().toString().trim();
                String phone=editReviewPhone.getText().toString().trim();
                String address=editReviewDetailaddress.getText().toString().trim();
                String remark=editReviewRemark.getText().toString().trim();
                String perj=editReviewPerCapita.getText().toString().trim();


                // Checks run in order. The first failure shows a toast and leaves the switch
                // without saving.
                if(name.equals("")){
                    ToastUtil.show(instance,"请输入商家名称");
                    break;
                }
                if(TextUtils.isEmpty(categorys)){
                    ToastUtil.show(instance,"请选择行业");
                    break;
                }
                if(address.equals("")){
                    ToastUtil.show(instance,"请输入详细地址");
                    break;
                }
                if(phone.equals("")){
                    ToastUtil.show(instance,"请输入商家电话");
                    break;
                }
                if(remark.equals("")){
                    ToastUtil.show(instance,"请输入商家描述");
                    break;
                }
                String labels=null;
                // The catering checks run only when the industry id is "5". Otherwise labels stays
                // null and the catering inputs are ignored.
                if(categoryid.equals("5")){//是餐饮
                    if(TextUtils.isEmpty(catering)){
                        ToastUtil.show(instance,"请选择餐饮分类");
                        break;
                    }
                    if(TextUtils.isEmpty(openStore)){
                        ToastUtil.show(instance,"请选择营业时间");
                        break;
                    }
                    if(TextUtils.isEmpty(colseStore)){
                        ToastUtil.show(instance,"请选择营业时间");
                        break;
                    }
                    if(TextUtils.isEmpty(perj)){
                        ToastUtil.show(instance,"请输入人均消费价格");
                        break;
                    }
                    if(chooselabel.size()<1){
                        ToastUtil.show(instance,"请选择标签");
                        break;
                    }
                    // Joins the tags with commas and no spaces: ["A", "B", "C"] gives "A,B,C".
                    for (int i=0;i<chooselabel.size();i++){
                        if(i==0){
                            labels=chooselabel.get(i);
                        }else{
                            labels=labels+","+chooselabel.get(i);
                        }

                    }

                }
                int isopens;
                if(isopen){
                    isopens=1;
                }else{
                    isopens=0;
                }
                // A new loading dialog replaces the field; the upload callbacks dismiss it.
                dialog = new LoadingDialog(instance, "正在保存");
                dialog.show();
                compressPhotoSend(name,address,phone,remark,perj,isopens,labels);
                break;

            case R.id.relative_map:
                // Opens the order screen without waiting for a result.
                Intent intent3 = new Intent(instance, OrderMangerActivity.class);
                startActivity(intent3);
                break;

        }
    }

    /**
     * Offers 30 half-hour slots and writes the pick to the opening or closing time, chosen by
     * type. Slot i is hour i/2+7 and minute 00 or 30 by parity: i=0 gives "7:00", i=5 gives "9:30"
     * and i=29 gives "21:30". Hours are not zero-padded.
     */
    private void setChooseTime(final String type) {
        final String[] strings=new String[30];
        for (int i=0;i<30;i++){
            strings[i]=(i/2+7)+":"+(i%2==0?"00":"30");
        }
        new Dialog(instance).builder().setTitle("选择时间").setMsg(strings).setOnitemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any type other than "open" sets the closing time.
                if(type.equals("open")){
                    textOpenstore.setText(strings[position]);
                    openStore = strings[position];
                }else {
                    textColsestore.setText(strings[position]);
                    colseStore = strings[position];
                }
            }
        }).setheight(30).setCancelColor(instance.getResources().getColor(R.color.dark_grey)).setSureColor(instance.getResources().getColor(R.color.dark_grey))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==0){
                categorys=data.getStringExtra("category");
                categoryid=data.getStringExtra("categoryid");
                editReviewCategory.setText(categorys);
                // Choosing an industry shows or hides the catering section at once. Catering
                // inputs entered earlier stay in their fields.
                if (categoryid.equals("5")) {//是餐饮
                    linearCatering.setVisibility(View.VISIBLE);
                }else {
                    linearCatering.setVisibility(View.GONE);
                }
            }

            if(requestCode==1){
                // The food type is kept as the text returned by the picker and sent as type_id on
                // save.
                catering=data.getStringExtra("catering");
                editReviewCateringtype.setText(catering);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPhotoList.clear();
        // The shared photo list is emptied. The static handle is cleared only while it still
        // points at this screen, so a newer instance keeps its own.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 请求申请商家的详细信息
     */
    private void jsonvipmsg() {
        // A missing user id reads as 0 and is still put into the URL path.
        int userId=getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);
        String url = "http://www.shop-manager.example/appstly/index.php?s=/Home/Appdefault/sjinfoindex/uid/" +userId+ ".html";
        // Mode 1 tells httpclick and initVipmsg to treat the reply as the profile load.
        httpclick(url,1);
    }

    /**
     * Sends a GET with a cache expiry of 0, so xUtils does not answer from a cached response. The
     * mode i is passed on to initVipmsg; the shown code calls this only with 1.
     */
    private void httpclick(String url,final int i) {
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        boolean result = initVipmsg(responseInfo.result,i);
                        // The views are filled only when parsing produced a content bean. The
                        // catering part is set first, then the common fields, and the food type
                        // list is stored on the application object. Both setup methods assign
                        // categoryid from the same bean.
                        if (result&&i==1) {
                            if(contentBean.getCategoryid().equals("5")){//是餐饮
                                linearCatering.setVisibility(View.VISIBLE);
                                setCategory();
                            }else {
                                linearCatering.setVisibility(View.GONE);
                            }
                            setDetailData();
                            MyApplication.getIntence(ApplyforMangerActivity.this).setCateringTypeList(contentBean.getFenleicandan());

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the dialog is closed and the error reported, and the form
                        // stays empty.
                        dialog.dismiss();
                        Log.e("tag",""+error);
                        ConfigErrorInfo.getError(ApplyforMangerActivity.this,error);
                    }
                });
    }

    /**
     * Loads the catering part of the profile into the views and into the fields that saving reads.
     */
    private void setCategory() {
        editReviewCateringtype.setText(contentBean.getUser_dian().getType_id());
        catering = contentBean.getUser_dian().getType_id();
        categoryid=contentBean.getCategoryid();
        if(!TextUtils.isEmpty(contentBean.getUser_dian().getYingye())){
            // Hours come as one string split at '-': "9:00-21:30" gives opening "9:00" and closing
            // "21:30". Any other number of pieces leaves both times unset.
            String[] strarray = contentBean.getUser_dian().getYingye().split("[-]");

            if(strarray.length == 2){
                openStore=strarray[0];
                colseStore=strarray[1];
                textOpenstore.setText(strarray[0]);
                textColsestore.setText(strarray[1]);
            }
        }
        editReviewPerCapita.setText(contentBean.getUser_dian().getJunjia());
        if(contentBean.getUser_dian().getLabel()!=null&&contentBean.getUser_dian().getLabel().size()>0){
            // The server list replaces chooselabel itself, so later tag adds and removes act on
            // it. An empty or missing list keeps the current one.
            chooselabel=contentBean.getUser_dian().getLabel();
            labelAdapter.updata(chooselabel);
            labelAdapter.notifyDataSetChanged();
        }
        // Status "1" turns the switch on; anything else turns it off.
        if (contentBean.getUser_dian().getStatus().equals("1")) {
            isopen=true;
            imgIsopen.setImageResource(R.drawable.btn_checked);
        } else {
            isopen=false;
            imgIsopen.setImageResource(R.drawable.btn_check);
        }

    }

    private void setDetailData() {
        editReviewName.setText(contentBean.getNickname());
        editReviewDetailaddress.setText(contentBean.getAddress());
        categoryid= String.valueOf(contentBean.getCategoryid());
        categorys=contentBean.getCategoryname();
        editReviewCategory.setText(categorys);
        editReviewPhone.setText(contentBean.getPhone());
        // The description is parsed as HTML, so markup shows as styling rather than as text.
        editReviewRemark.setText(Html.fromHtml(contentBean.getSh_content()));

        // Server pictures are appended to mPhotoList with their remote paths. compressPhotoSend
        // later tells them apart by the http prefix.
        if (contentBean.getSh_picture()!=null&&!contentBean.getSh_picture().equals("")) {
            List<String> beanList = contentBean.getSh_picture();
            for (int i = 0; i < beanList.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(beanList.get(i));
                mPhotoList.add(photoInfo);
            }
            mChoosePhotoListAdapter.updateAp(mPhotoList);
            mChoosePhotoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses a reply with error, message and content keys, for both the load (mode 1) and the save
     * (mode 2). With error 1 in mode 1, a non-empty content is mapped into contentBean. With error
     * 1 in any other mode, content is toasted and the screen finishes. Error 0 toasts the message.
     * Returns true only when content was accepted: an error of 1 with empty content is false in
     * mode 1 but true in mode 2.
     */
    private boolean initVipmsg(String result,int i) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw on a missing key. That lands in the catch below
                    // and shows the parse-failure toast.
                    int code = jsonObject.getInt("error");
                    String msg=jsonObject.getString("message");
                    if (code == 1) {
                        String data = jsonObject.getString("content");
                        if (data != null && (i != 1 || !data.equals(""))) {
                            if(i==1){
                                contentBean = applyforMangerDao.mapperJson(data);
                            }else {
                                ToastUtil.show(ApplyforMangerActivity.this,data);
                                finish();
                            }
                            return true;
                        }
                    } else if(code==0){
                        Log.e("tag", "请求失败");
                        ToastUtil.show(ApplyforMangerActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(ApplyforMangerActivity.this, "数据解析失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives GalleryFinal picks from both the camera and the album and appends them to
     * mPhotoList. A null list changes nothing, and a failure message is shown as a toast.
     */
    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode,
                                     List<PhotoInfo> resultList) {
            if (resultList != null) {
                mPhotoList.addAll(resultList);
                mChoosePhotoListAdapter.updateAp(mPhotoList);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(instance, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    ChoosePhotoListAdapter.OnClick photoOnClick = new ChoosePhotoListAdapter.OnClick() {

        @Override
        public void onclicklisenter(int position) {
            // A position equal to the photo count is the cell after the last photo. Only that cell
            // opens the camera/album popup; taps on photos do nothing here.
            if (position == mPhotoList.size()) {
                popWindow = new Popwindow(instance, popOnClick);

                popWindow.showAtLocation(
                        instance
                                .findViewById(R.id.text_title),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }

    };
    View.OnClickListener popOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // GalleryFinal is set up again on every pick, so the current mPhotoList is passed in
            // as the selection.
            popWindow.dismiss();
            //配置功能
            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

            ImageLoader imageLoader = new UILImageLoader();
            PauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);
            // Album picks are capped at 7, and editing is turned off.
            functionConfigBuilder.setMutiSelectMaxSize(7);
            functionConfigBuilder.setEnableEdit(false);
            functionConfigBuilder.setSelected((Collection) mPhotoList);
            FunctionConfig functionConfig = functionConfigBuilder.build();
            //配置主题
            ThemeConfig themeConfig = ThemeConfig.ORANGE;

            //配置imageloader
            CoreConfig coreConfig = new CoreConfig.Builder(instance, imageLoader, themeConfig)
                    .setFunctionConfig(functionConfig)
                    .setPauseOnScrollListener(pauseOnScrollListener)
                    .setNoAnimcation(false)
                    .build();
            GalleryFinal.init(coreConfig);

            // The camera and album buttons open the matching picker. Any other view id only closes
            // the popup after the setup.
            switch (v.getId()) {
                case R.id.window_person_head_camer:
                    GalleryFinal.openCamera(
                            REQUEST_CODE_CAMERA, functionConfig,
                            mOnHanlderResultCallback);
                    break;
                case R.id.window_person_head_album:

                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,
                            functionConfig,
                            mOnHanlderResultCallback);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Prepares each photo for upload on a background thread, then posts the form from
     * onPostExecute on the main thread. Local paths are compressed into new files by BitmapUtil.
     * Http paths are swapped for the matching file in Universal Image Loader's disk cache. Paths
     * are overwritten in the shared list, so once this has run every entry holds a local path.
     */
    private void compressPhotoSend(final String nickname,final String address,final String phone,final String remark, final String consumption, final int isopen, final String label) {

        final AsyncTask<Object, Object, Object> asyncTask = new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (!mPhotoList.get(i).getPhotoPath().startsWith("http")) {
                        String newPath = BitmapUtil.compressImageAndSave(
                                ApplyforMangerActivity.this, mPhotoList.get(i)
                                        .getPhotoPath(), false);
                        mPhotoList.get(i).setPhotoPath(newPath);
                    } else {
                        File file = com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiscCache().get(mPhotoList.get(i).getPhotoPath());
                        mPhotoList.get(i).setPhotoPath(file.getPath());
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {

                jsonsave(nickname,address,phone,remark,consumption,isopen,label);
                super.onPostExecute(result);
            }

        };
        // The argument is not read by doInBackground.
        asyncTask.execute("");

    }

    /**
     * Builds a multipart POST with the shop fields and the uid from preferences. The catering
     * fields are added only for industry "5".
     */
    private void jsonsave(String nickname,String address,String telphone,String sh_content, String consumption, int isopen, String label) {

        int userId=getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE).getInt("user_id", 0);

        String url = "http://www.shop-manager.example/appstly/index.php?s=/Home/Appdefault/savesjinfo.html";
        final RequestParams rp = new RequestParams();

        rp.addBodyParameter("uid", userId + "");
        rp.addBodyParameter("sh_content", sh_content);
        rp.addBodyParameter("nickname", nickname);
        rp.addBodyParameter("address", address);
        rp.addBodyParameter("telphone",telphone);
        rp.addBodyParameter("categoryid",categoryid);

        if(categoryid.equals("5")) {//餐饮

            rp.addBodyParameter("type_id", catering);
            // Opening and closing times are joined with '-', the same form that setCategory splits
            // on load.
            rp.addBodyParameter("yingye", openStore+"-"+colseStore);
            rp.addBodyParameter("junjia", consumption);
            rp.addBodyParameter("status", String.valueOf(isopen));
            rp.addBodyParameter("biaoqian", label);
        }

        // Each photo goes as a file part named img1, img2 and so on, in list order.
        for (int i = 0; i < mPhotoList.size(); i++) {
            File file = new File(mPhotoList.get(i).getPhotoPath());
            if (file != null) {
                rp.addBodyParameter("img" + (i + 1), file);
            }

        }
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, rp,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        // Mode 2: on success the reply content is toasted and the screen finishes.
                        // With error 0 the screen stays open and shows the message.
                        initVipmsg(responseInfo.result,2);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        dialog.dismiss();
                        Log.e("tag",""+error);
                        ConfigErrorInfo.getError(ApplyforMangerActivity.this,error);

                    }
                });
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity, because no view consumed it, hides the soft keyboard
        // when a view has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
