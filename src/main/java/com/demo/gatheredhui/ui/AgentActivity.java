/*
 * Shows the user's agent grade, the counts of four kinds of agents and two score totals for a
 * selected date, all fetched from the server. onCreate reads the user id from shared preferences,
 * shows a loading dialog and sends a request with an empty time. initMine parses the reply into
 * agentEntity, whose date list later feeds the date picker behind the title's save text. Picking a
 * date stores it in times and requests again, and a reply is applied only if it belongs to the
 * date currently held in times. The other click targets open detail screens with extras that
 * describe what to show.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.AgentDao;
import com.demo.gatheredhui.entity.AgentEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.Dialog;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

/**
 * 代理中心
 */
public class AgentActivity extends Activity {
    /**
     * Self reference used as the Context for intents, dialogs, toasts and error handling inside
     * the anonymous callbacks.
     */
    private Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_agentgrade)
    TextView textAgentgrade;
    @Bind(R.id.text_free)
    TextView textFree;
    @Bind(R.id.text_golden)
    TextView textGolden;
    @Bind(R.id.text_bo)
    TextView textBo;
    @Bind(R.id.text_businesses)
    TextView textBusinesses;
    @Bind(R.id.text_business)
    TextView textBusiness;
    @Bind(R.id.text_remment)
    TextView textRemment;
    @Bind(R.id.text_title_save)
    TextView textTitleSave;
    @Bind(R.id.text_curscore)
    TextView textCurscore;
    private AgentDao agentDao;
    private LoadingDialog dialog;
    private SharedPreferences MyPreferences;
    private AgentEntity.ContentBean agentEntity;
    private int currgrade;//当前身份

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);

        instance = this;
        agentDao = new AgentDao();
        MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME,
                MODE_PRIVATE);
        currgrade = MyPreferences.getInt("grade", 0);
        initView();
        dialog = new LoadingDialog(this, "正在加载");//转圈的进度条
        dialog.show();
        // times is still empty here because field initializers run before onCreate, so the first
        // request has an empty time and its reply sets times to the first date the server lists.
        jsontjvip(times);
    }

    private void initView() {
        textTitle.setText("代理中心");
        textTitleSave.setVisibility(View.VISIBLE);
    }
    /**
     * The date whose data is shown or was last requested. It stays empty until the first reply
     * supplies a date, and it is also passed to the score detail screen.
     */
    private String times = "";

    @OnClick({R.id.relative_back, R.id.text_title_save, R.id.linear_free, R.id.linear_golden, R.id.linear_bo, R.id.linear_bussinesss, R.id.linear_currentscore, R.id.linear_sumscore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back://返回
                finish();
                break;
            case R.id.text_title_save://选择时间
                // Before the first successful reply there is no date list, so the tap does
                // nothing.
                if (agentEntity == null || agentEntity.getRiqi() == null) {
                    break;
                }
                String[] strings = new String[agentEntity.getRiqi().size()];
                for (int i = 0; i < agentEntity.getRiqi().size(); i++) {
                    strings[i] = agentEntity.getRiqi().get(i).getTime().toString();
                }
                new Dialog(instance)
                        .builder()
                        .setTitle("选择时间")
                        .setMsg(strings)
                        .setOnitemClick(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Setting times before sending makes any reply still pending for
                                // an older date fail the match in onSuccess, so that reply is
                                // discarded.
                                times = agentEntity.getRiqi().get(position).getTime().toString();
                                textTitleSave.setText(times);
                                textCurscore.setText(times+"积分");
                                jsontjvip(times);
                            }
                        }).setheight(agentEntity.getRiqi().size())
                        .setCancelColor(instance.getResources().getColor(R.color.dark_grey))
                        .setSureColor(instance.getResources().getColor(R.color.dark_grey)).show();
                break;
            case R.id.linear_free://普通店代理
                Intent intent = new Intent(instance, AgentDetailActivity.class);
                // The four agent areas open the same detail screen and differ only by category,
                // from 1 for this one up to 4 for the business agents.
                intent.putExtra("category", "1");
                startActivity(intent);
                break;
            case R.id.linear_golden://黄金店代理
                Intent intentsverse = new Intent(instance, AgentDetailActivity.class);
                intentsverse.putExtra("category", "2");
                startActivity(intentsverse);
                break;
            case R.id.linear_bo://铂金代理
                Intent intentthree = new Intent(instance, AgentDetailActivity.class);
                intentthree.putExtra("category", "3");
                startActivity(intentthree);
                break;
            case R.id.linear_bussinesss://商家代理
                Intent intentfour = new Intent(instance, AgentDetailActivity.class);
                intentfour.putExtra("category", "4");
                startActivity(intentfour);
                break;
            case R.id.linear_currentscore://黄金积分详情
                Intent intentfive = new Intent(instance, WhiteScoreDetailActivity.class);
                intentfive.putExtra("uid", "false");
                // Only this detail screen receives the selected date; the other score screen is
                // opened without a time.
                intentfive.putExtra("time", times);
                intentfive.putExtra("sname", "currentscore");
                startActivity(intentfive);
                break;
            case R.id.linear_sumscore:  //白积分详情
                Intent intentsix = new Intent(instance, WhiteScoreDetailActivity.class);
                intentsix.putExtra("uid", "false");
                intentsix.putExtra("sname", "sumscore");
                startActivity(intentsix);
                break;
        }
    }

    /**
     * 获取代理信息
     *
     * @param time 时间，为空时取最近的日期
     */
    private void jsontjvip(final String time) {
        int uid = MyPreferences.getInt("user_id", 0);
        // The user id defaults to 0 when none is stored, and the time is placed in the path as
        // given, so an empty time leaves an empty segment.
        String url = "http://www.app.example/appstly/index.php?s=/Home/Appdefault/userdaili/uid/" + uid+"/time/"+time+".html";
        // A cache expiry of 0 makes each call go to the network instead of reusing an earlier
        // reply for the same address.
        HttpUtils utils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed on every reply, even one that is then dropped as stale.
                dialog.dismiss();
                // Example: the picker sets times to date B while the request for date A is still
                // pending. When A's reply arrives, A differs from B, so it is ignored and B's
                // reply fills the screen.
                if (!time.equals(times)) {
                    return;
                }
                boolean flag = initMine(responseInfo.result);//json数据传到方法里面进行解析
                if (flag) {
                    textAgentgrade.setText(agentEntity.getUserinfo().getGrade() + "(" + agentEntity.getBun().getMingzi() + agentEntity.getUserinfo().getDygrade() + ")");
                    textFree.setText(agentEntity.getBun().getPu_num());
                    textGolden.setText(agentEntity.getBun().getC_num());
                    textBo.setText(agentEntity.getBun().getZ_num());
                    textBusinesses.setText(agentEntity.getBun().getS_num());
                    textBusiness.setText(agentEntity.getBjifen());
                    textRemment.setText(agentEntity.getZjifen());
                    // Only the initial empty-time request adopts the first listed date as the
                    // selected one, so later refreshes keep the user's choice.
                    if (time.equals("")&&agentEntity.getRiqi()!=null&&agentEntity.getRiqi().size()>0){
                        times = (agentEntity.getRiqi().get(0).getTime());
                        textTitleSave.setText(times);
                        textCurscore.setText(times+"积分");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                ConfigErrorInfo.getError(instance, e);
            }
        });
    }

    /**
     * 解析json数据
     *
     * @param lines 返回的json字符串
     * @return 解析成功返回true
     */
    private boolean initMine(String lines) {
        // Returns true only when error is 1 and content is a non-empty string. If error is 0, the
        // server message is shown as a toast and the result is false; any other error value
        // returns false without a message.
        boolean flag = false;
        try {
            try {
                if (lines != null) {
                    JSONObject obj = new JSONObject(lines);
                    int error = obj.getInt("error");
                    // message is read before error is checked, so a reply without it throws here
                    // and the result is false even when error is 1.
                    String message = obj.getString("message");
                    if (error == 1) {
                        String content = obj.getString("content");
                        if (content != null && !content.equals("")) {
                            // flag is set before mapping; if mapperJson throws, the catch resets
                            // it to false and agentEntity keeps its previous value.
                            flag = true;
                            agentEntity = agentDao.mapperJson(content);
                        }
                    } else if (error == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(instance, message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
