/*
 * 个人信息: shows the signed-in user's member profile. onCreate binds the views, sets the title bar
 * and decides from the stored grade whether the merchant section is shown. It then fetches the
 * profile over HTTP using the user_id kept in shared preferences. On success initVipmsg parses the
 * JSON envelope into vipmsgEntity, and the callback fills the grade label, badge and text fields
 * only when that parse returns true. The back row closes the screen, and the edit row opens
 * UpdataActivity with type "1".
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.VipmsgDao;
import com.demo.gatheredhui.entity.VipmsgEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 个人信息
 */
public class VipmsgActivity extends Activity {


    private String TAG="VipmsgActivity";
    /**
     * Set in onCreate and used as the Context by initView, onClick and the HTTP callbacks; nothing
     * in this class clears it.
     */
    public static Activity instance = null;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;
    @Bind(R.id.text_msg_gade)
    TextView textMsgGade;
    @Bind(R.id.img_grade)
    ImageView imgGrade;
    @Bind(R.id.text_msg_name)
    TextView textMsgName;
    @Bind(R.id.text_msg_tel)
    TextView textMsgTel;
    @Bind(R.id.text_msg_card)
    TextView textMsgCard;
    @Bind(R.id.text_msg_area)
    TextView textMsgArea;
    @Bind(R.id.text_msg_hang)
    TextView textMsgHang;
    @Bind(R.id.text_msg_address)
    TextView textMsgAddress;
    @Bind(R.id.linear_jinying)
    LinearLayout linearJinying;

    /**
     * Filled only by initVipmsg from a code-1 reply with non-empty content and null until then, so
     * the success callback reads it only after initVipmsg returned true.
     */
    private VipmsgEntity.ContentBean vipmsgEntity;
    private VipmsgDao vipmsgDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipmsg);
        // Must follow setContentView because the binder looks the views up in the inflated layout;
        // initView below relies on these fields being set.
        ButterKnife.bind(this);
        // Assigned before initView, which reads string resources through it.
        instance=this;

        vipmsgDao=new VipmsgDao();
        initView();
        jsonvipmsg();
    }

    private void initView() {
        textTitle.setText(instance.getResources().getText(R.string.vipmsg));
        textTitleSave.setVisibility(View.VISIBLE);
        textTitleSave.setText(instance.getResources().getText(R.string.vipmsg_updata));

        // A grade that was never stored defaults to 0, takes the else branch and hides the
        // section.
        SharedPreferences MyPreferences=getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        int grade=MyPreferences.getInt("grade",0);
        // Only grades 4 and 5 show linearJinying; the success callback labels these same two
        // numbers as merchant levels.
        if(grade==4||grade==5){
            linearJinying.setVisibility(View.VISIBLE);
        }else{
            linearJinying.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.relative_back,R.id.relative_map})
    public void onClick(View view){
        // Only the two ids wired by the binder reach here, and any other id falls through and does
        // nothing.
        switch (view.getId()){
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_map:
                Intent intent=new Intent(instance,UpdataActivity.class);
                // The extra is the string "1", not an int, so it has to be read back as a String.
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }



    private void jsonvipmsg() {
        SharedPreferences MyPreferences=getSharedPreferences(Config.PREFERENCES_NAME, MODE_PRIVATE);
        // A missing user_id defaults to 0, so the request then goes to ".../uid/0.html".
        int id=MyPreferences.getInt("user_id", 0);
        String url = "http://www.backend.example/appstly/index.php?s=/Home/Appdefault/userinfo/uid/"+id+".html";
        // A cache expiry of 0 makes each visit fetch afresh instead of reusing a cached reply.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // initVipmsg returns false for a null body, a parse error, code 0, another code or
                // empty content, and the views then keep their layout defaults.
                boolean tag = initVipmsg(responseInfo.result);
                if(tag){
                    // The badge becomes visible whenever parsing succeeds, but a grade outside 1–7
                    // leaves the label and image unchanged. Grades 4 and 5 share gradefour, and 6
                    // and 7 share gradefive.
                    imgGrade.setVisibility(View.VISIBLE);
                    if(vipmsgEntity.getGrade()==1){
                        textMsgGade.setText("免费会员");
                        imgGrade.setImageResource(R.drawable.gradeone);
                    }else if(vipmsgEntity.getGrade()==2){
                        textMsgGade.setText("创业会员");
                        imgGrade.setImageResource(R.drawable.gradetwo);
                    }else if(vipmsgEntity.getGrade()==3){
                        textMsgGade.setText("致富会员");
                        imgGrade.setImageResource(R.drawable.gradethree);
                    }else if(vipmsgEntity.getGrade()==4){
                        textMsgGade.setText("普通商家");
                        imgGrade.setImageResource(R.drawable.gradefour);
                    }else if(vipmsgEntity.getGrade()==5){
                        textMsgGade.setText("特约商家");
                        imgGrade.setImageResource(R.drawable.gradefour);
                    }else if(vipmsgEntity.getGrade()==6) {
                        textMsgGade.setText("区域代理");
                        imgGrade.setImageResource(R.drawable.gradefive);
                    }else if(vipmsgEntity.getGrade()==7){
                        textMsgGade.setText("行业代理");
                        imgGrade.setImageResource(R.drawable.gradefive);
                    }

                    textMsgName.setText(vipmsgEntity.getNickname());
                    textMsgTel.setText(vipmsgEntity.getPhone());
                    textMsgCard.setText(vipmsgEntity.getIdno());
                    // Joins the three names with hyphens, so "A", "B" and "C" give "A-B-C"; string
                    // concatenation turns a null part into the text "null".
                    textMsgArea.setText(vipmsgEntity.getProcincename()+"-"+vipmsgEntity.getCityname()+"-"+vipmsgEntity.getTownname());
                    textMsgHang.setText(vipmsgEntity.getCatename());
                    textMsgAddress.setText(vipmsgEntity.getAddress());
                }

            }
            @Override
            public void onFailure(HttpException e, String s) {
                // The failure is logged and handed to ConfigErrorInfo with this screen as the
                // Context.
                Log.e("tag",""+e);
                ConfigErrorInfo.getError(instance,e);
            }
        });
    }

    /**
     * The reply is an envelope with an int "error", where 1 means success and 0 means failure,
     * plus a string "message". A missing key makes getInt or getString throw, and the inner catch
     * logs it so the method returns false.
     */
    private boolean initVipmsg(String json) {
        try {
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    if (code == 1) {
                        String content = jsonObject.getString("content");
                        // An empty content string counts as failure and falls through to return
                        // false.
                        if(content!=null&&!content.equals("")){
                            vipmsgEntity=vipmsgDao.mapperJson(content);
                            return true;
                        }
                    }else if (code == 0) {
                        // For code 0 the server's message is shown as a toast; any other code
                        // shows nothing and returns false.
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance,msg);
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
}
