/*
 * Runs the personal-center screen. On creation it lays out the header and fills in the name and
 * membership grade stored in shared preferences, so the screen has content before any request
 * returns. Every resume refetches the profile, repaints the screen from it and writes the grade
 * and nickname back to preferences. Clicks go through one onClick switch that opens other screens.
 * The manager entry either opens the agent screen or fetches shop status first. Both requests pass
 * through httpclick with a type code (1 profile, 2 shop manager), which initjson and the success
 * callback use to choose which entity to fill and which setter to run.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BusinessMangerDao;
import com.demo.gatheredhui.dao.MineDao;
import com.demo.gatheredhui.entity.MineBusinessEntity;
import com.demo.gatheredhui.entity.MineEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.CircleImageView;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/*个人中心*/
public class MineActivity extends  Activity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;
    @Bind(R.id.layout_title_bg)
    RelativeLayout layoutTitleBg;
    @Bind(R.id.relative_mine_top)
    RelativeLayout relativeMineTop;
    @Bind(R.id.mine_infomsg)
    CircleImageView mineInfomsg;
    @Bind(R.id.text_mine_name)
    TextView textMineName;
    @Bind(R.id.img_05)
    ImageView img05;
    @Bind(R.id.text_mine_dj)
    TextView textMineDj;
    @Bind(R.id.tv_manger)
    TextView tvManger;
    @Bind(R.id.shopCartNum)
    TextView shopCartNum;
    /**
     * Grade code, first read from preferences and later replaced by the server's value. It picks
     * the manager label and the branch taken when the manager entry is clicked (6 and 7 are
     * agents).
     */
    private int currgrade;
    private SharedPreferences MyPreferences;
    /**
     * Static handle to the live screen; it is set in onCreate and used as the Context for
     * resources, intents and dialogs throughout.
     */
    public static Activity instance;
    private MineDao mineDao;
    private BusinessMangerDao businessMangerDao;
    /**
     * Stays null until the first profile response is parsed; the About click and setShopManger
     * both check it before use.
     */
    private MineEntity.ContentBean mineEntity;
    /**
     * Filled only by a type 2 (shop manager) response.
     */
    private MineBusinessEntity entity;
    private String TAG = "MineActivity";
    /**
     * Created only for the shop-manager request; the type 2 callbacks dismiss it.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Binding has to follow setContentView, since the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        // Set before initView, because initView reads resources through instance.
        instance = this;
        mineDao = new MineDao();
        businessMangerDao = new BusinessMangerDao();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, not only in onCreate, so changes made on screens opened from
        // here show up when the user returns.
        jsonmine();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this activity, so a newer instance that was
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        imgBack.setVisibility(View.GONE);
        textTitle.setText(instance.getResources().getText(R.string.mine_title));
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText(instance.getResources().getText(R.string.mine_set));
        layoutTitleBg.setBackgroundColor(instance.getResources().getColor(R.color.transparent));

        mineInfomsg.setBorderColor(instance.getResources().getColor(R.color.white));
        mineInfomsg.setBorderWidth(3);
        // Header height is half the screen height minus 180 pixels; on a 1920-pixel-high screen,
        // for example, that is 960 - 180 = 780.
        int width = MyApplication.getWidth(instance);
        int height = MyApplication.getheight(instance);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height/2 -180);
        relativeMineTop.setLayoutParams(layoutParams);

        MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored yet, which falls to the final else below and clears
        // the icon and label.
        currgrade = MyPreferences.getInt("grade", 0);
        String name = MyPreferences.getString("nickname", "");
        textMineName.setText(name);
        // Grades 4 and 5 share the gradefour icon and 6 and 7 share gradefive; only the label text
        // tells them apart here.
        if(currgrade == 1){
            img05.setImageResource(R.drawable.gradeone);
            textMineDj.setText("免费会员");
        }else if(currgrade == 2){
            img05.setImageResource(R.drawable.gradetwo);
            textMineDj.setText("创业会员");
        }else if(currgrade == 3){
            img05.setImageResource(R.drawable.gradethree);
            textMineDj.setText("致富会员");
        }else if(currgrade == 4){
            img05.setImageResource(R.drawable.gradefour);
            textMineDj.setText("商家会员");
        }else if(currgrade == 5){
            img05.setImageResource(R.drawable.gradefour);
            textMineDj.setText("特约商家");
        }else if(currgrade == 6){
            img05.setImageResource(R.drawable.gradefive);
            textMineDj.setText("区域代理");
        }else if(currgrade == 7){
            img05.setImageResource(R.drawable.gradefive);
            textMineDj.setText("行业代理");
        }else{
            img05.setImageDrawable(null);
            textMineDj.setText("");
        }

        showMangerEntry();
    }

    /** 代理（6、7 级）进代理中心，其余进商家管理 */
    private void showMangerEntry() {
        // Uses the same 6-or-7 test as the relative_mine_manger click, so the label and the screen
        // that opens stay in step.
        if(currgrade == 6 || currgrade == 7){
            tvManger.setText("代理中心");
        }else{
            tvManger.setText("商家管理");
        }
    }
    @OnClick({R.id.mine_infomsg,R.id.relative_map,R.id.linear_collect,R.id.relative_mine_follow,
    R.id.linear_message,R.id.relative_mine_vipmsg,R.id.relative_mine_updata,R.id.relative_mine_manger,R.id.relative_mine_tuiguang,
    R.id.relative_mine_information,R.id.relative_mine_about,R.id.relative_mineoffline,R.id.relative_mineorder,R.id.linear_service})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.mine_infomsg:
                intent = new Intent(instance, VipmsgActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_collect:
                intent = new Intent(instance, CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mine_follow:
                intent = new Intent(instance, FollowActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mineoffline:
                intent = new Intent(instance, TransferVoucherActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mineorder:
                intent = new Intent(instance, MineOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_service:
                // The two listeners passed here are the dialog's actions: the first opens a chat
                // link and the second places a phone call.
                new AlertDialog(instance).builder().setTitle("联系客服").setMsg("10000001").setkefu(onClickListener1, onClickListener2).show();
                break;
            case R.id.linear_message:
                intent = new Intent(instance, MsgCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mine_vipmsg:
                intent = new Intent(instance, InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mine_updata:
                intent = new Intent(instance, UpdataActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.relative_mine_manger:
                // Agents go straight to AgentActivity. Everyone else waits behind a loading dialog
                // while shop status is fetched, and setShopManger then picks the screen.
                if(currgrade == 6 || currgrade == 7){
                    intent = new Intent(instance, AgentActivity.class);
                    startActivity(intent);
                }else{
                    dialog = new LoadingDialog(instance, "请稍候");
                    dialog.show();
                    jsonShopManger();
                }
                break;
            case R.id.relative_mine_tuiguang:
                intent = new Intent(instance, PopularizeActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mine_information:
                intent = new Intent(instance, InformationActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mine_about:

               // The prefix carries the user's suid and key from MyApplication; the profile's
               // about path is appended to it below.
               String url = "http://www.mall.example/mobile/index.php?uid="
                       + MyApplication.getIntence(instance).getSuid() + "&password="
                       + MyApplication.getIntence(instance).getKey() + "&url=";
               // Returns without opening anything when the profile has not arrived yet or gives no
               // about path.
               if(mineEntity == null || mineEntity.getAbouturl() == null || mineEntity.getAbouturl().equals("")) return;
                intent = new Intent(instance, AboutActivity.class);
                intent.putExtra("name","about");
                intent.putExtra("abouturl",url + mineEntity.getAbouturl());
                startActivity(intent);
                break;
            case R.id.relative_map:
                intent = new Intent(instance, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }
    /*获取个人详情*/
    private void jsonmine() {
         // Falls back to 0 when no user id is stored, and that 0 is still placed in the request
         // path.
         int userId = MyPreferences.getInt("user_id", 0);
         String url = "http://www.mall.example/appstly/index.php?s=/Home/Appdefault/usercenter/uid/" + userId + ".html";
         httpclick(url,1);
    }
    /*获取商家管理的json*/
    private void jsonShopManger() {
        // Reads preferences again into a local of the same name, which shadows the field here.
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_Id = MyPreferences.getInt("user_id",0);
        String url = "http://www.mall.example/appstly/index.php?s=/Home/Appdefault/shangjiasqbanner/uid/" + user_Id
                + ".html";
        httpclick(url,2);
    }
    private void httpclick(String url, final int type) {
        // A cache expiry of 0 makes each GET go to the network instead of returning an earlier
        // cached response.
        HttpUtils http = new HttpUtils().configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismisses before parsing, so the dialog also closes when the body turns out to
                // be unusable.
                if(type == 2){
                    dialog.dismiss();
              }
                // The setters run only when initjson has parsed and stored an entity for this
                // type.
                if(initjson(responseInfo.result,type)){
                     if(type == 1){
                         setMine();
                     }else if(type == 2){
                         setShopManger();
                     }
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                if(type == 2){
                    dialog.dismiss();
                }
                // Type 1 failures get no dialog to dismiss, since only the shop request shows one;
                // both types then pass the error to ConfigErrorInfo.
                ConfigErrorInfo.getError(MineActivity.this,error);
            }
        });
    }
    //设置数据
    private void setMine() {
        // An empty image URL shows the bundled info drawable instead of loading from the network.
        if(!mineEntity.getUser_img().equals("")){
            ImageLoader.getInstance().displayImage(mineEntity.getUser_img(), mineInfomsg);
        }else{
            mineInfomsg.setImageResource(R.drawable.info);
        }

        textMineName.setText(mineEntity.getNickname());
        // The label text now comes from the server's gradename rather than from the fixed table in
        // initView.
        textMineDj.setText(mineEntity.getGradename());
        // currgrade is updated before showMangerEntry, so both the label and the later click
        // branch follow the server's grade.
        currgrade = mineEntity.getGrade();
        showMangerEntry();
        // Grades outside 1 to 7 leave the current icon untouched here, unlike initView, which
        // clears it.
        if(mineEntity.getGrade() == 1){
            img05.setImageResource(R.drawable.gradeone);
        }else if(mineEntity.getGrade() == 2){
            img05.setImageResource(R.drawable.gradetwo);
        }else if(mineEntity.getGrade() == 3){
            img05.setImageResource(R.drawable.gradethree);
        }else if(mineEntity.getGrade() == 4 || mineEntity.getGrade() == 5){
            img05.setImageResource(R.drawable.gradefour);
        }else if(mineEntity.getGrade() == 6 || mineEntity.getGrade() == 7){
            img05.setImageResource(R.drawable.gradefive);
        }

        // An unread count of 0 hides the badge; any other count is shown as is, so 3 displays "3".
        if(mineEntity.getIs_read() == 0){
            shopCartNum.setVisibility(View.GONE);
        }else{
            shopCartNum.setVisibility(View.VISIBLE);
            shopCartNum.setText(String.valueOf(mineEntity.getIs_read()));
        }

        MyApplication.getIntence(MineActivity.this).setIsread(mineEntity.getIs_read());

        // Stores grade and nickname so that the next onCreate shows them before the network
        // responds; commit writes them synchronously.
        SharedPreferences MyPreferences =  getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = MyPreferences.edit();
        editor.putInt("grade", mineEntity.getGrade());
        editor.putString("nickname", mineEntity.getNickname());
        editor.commit();
    }

    private void setShopManger() {
         // With status "1", category "5" opens order management and any other category opens
         // ApplyforMangerActivity. Any other status opens ApplyforActivity only when an image URL
         // is present; otherwise the click ends with nothing opened.
         if(entity.getStatus().equals("1")){
                  if(mineEntity == null) return;
                  if(mineEntity.getCategoryid().equals("5")){
                      Intent intent = new Intent(MineActivity.this, OrderMangerActivity.class);
                      startActivity(intent);
                  }else{
                      Intent intent = new Intent(MineActivity.this, ApplyforMangerActivity.class);
                      startActivity(intent);
                  }
              }else{
                  if(entity.getImgurl() == null || entity.getImgurl().equals("")) return;
                  Intent intent = new Intent(MineActivity.this, ApplyforActivity.class);
                  startActivity(intent);
              }
    }

    /**
     * Returns true only when error is 1 and content is non-empty, as in
     * {"error":1,"message":"","content":"{...}"}. Error 0 shows the server's message, any other
     * code returns false silently, and a parse failure shows a generic toast.
     */
    private boolean initjson(String result, int type) {
        try {
            if (result != null){
                try {
                    JSONObject object = new JSONObject(result);
                    int error = object.getInt("error");
                    String message = object.getString("message");
                    if (error==1) {
                        String data = object.getString("content");
                        // An empty content leaves the entity unchanged and returns false, so no
                        // setter runs on stale data.
                        if (data != null && !data.equals("")) {
                            if(type == 1){
                               mineEntity = mineDao.mapperJson(data);
                            }else if(type == 2){
                                entity = businessMangerDao.mapperJson(data);
                            }
                            return true;
                        }
                    } else if (error == 0) {
                        Log.e("tag","请求失败");
                        ToastUtil.show(MineActivity.this,message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(MineActivity.this, "请求失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the chat link through ACTION_VIEW; this needs an app that handles the mqqwpa scheme.
     */
    View.OnClickListener onClickListener1 = new View.OnClickListener() {
        public void onClick(View v) {
            String url ="mqqwpa://im/chat?chat_type=wpa&uin=10000001";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    };

    View.OnClickListener onClickListener2 = new View.OnClickListener() {
        public void onClick(View v) {
           // ACTION_CALL dials immediately rather than opening the dialer, and it needs the
           // CALL_PHONE permission.
           Intent phoneIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + "4001234567"));
            startActivity(phoneIntent);
        }
    };
}
