/*
 * Collects a new bank card for the signed-in user and submits it to the server in one GET request.
 * The bank and the area come back from two child screens through onActivityResult, keyed by
 * request codes 1 and 2. The card type comes from a one-item dialog, and these results fill the
 * province, city, town and type fields that the submit step reads later. Submitting checks the
 * inputs in order, shows a loading dialog, encodes the values into path segments and calls
 * jsonBlankadd. Its callbacks dismiss the dialog and then either close the screen or show the
 * server's reply.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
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
 * 添加银行卡
 */
public class BlankAddActivity extends Activity {


    private String TAG = "BlankAddActivity";

    /**
     * Static reference to the most recently created instance, set in onCreate; the dialogs, toasts
     * and colour lookups below use it as their context.
     */
    public static Activity instance = null;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_blank_num)
    EditText editBlankNum;
    @Bind(R.id.edit_blank_nickname)
    EditText editBlankNickname;
    @Bind(R.id.edit_blank_phone)
    EditText editBlankPhone;
    @Bind(R.id.text_blank)
    TextView textBlank;
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_type)
    TextView textType;

    /**
     * province, city and town are filled only from the area chooser's result (request code 2) and
     * are read when the submit path is built.
     */
    private String province;

    private String city;

    private String town;

    /**
     * Set only when the user picks an item in the card-type dialog.
     */
    private String type;

    /**
     * Created anew on each submit that passes the checks, and dismissed by either request
     * callback.
     */
    private LoadingDialog dialog;

    private boolean isrefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_add);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which writes to textTitle.
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        textTitle.setText("添加银行卡");
    }

    @OnClick({R.id.button_blank_add, R.id.relative_back, R.id.text_blank, R.id.text_area, R.id.text_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.text_blank:
                Intent intent_blank = new Intent(BlankAddActivity.this, BlankActivity.class);
                // Request code 1 marks the bank chooser's result in onActivityResult.
                startActivityForResult(intent_blank, 1);
                break;
            case R.id.text_area:
                Intent intent_area = new Intent(BlankAddActivity.this, AreaChooseActivity.class);
                // Request code 2 marks the area chooser's result, which supplies province, city
                // and town.
                startActivityForResult(intent_area, 2);
                break;
            case R.id.text_type:
                // The list has a single option, so any item click sets that option.
                String[] arry = {"储蓄卡"};
                new Dialog(instance).builder()
                        .setTitle("银行卡类型")
                        .setMsg(arry)
                        .setOnitemClick(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                textType.setText("储蓄卡");
                                // Replacing the placeholder text is what lets the type check on
                                // submit pass.
                                textType.setTextColor(instance.getResources().getColor(R.color.dark_grey));
                                type = "储蓄卡";
                            }
                        })
                        .setCancelColor(instance.getResources().getColor(R.color.dark_grey))
                        .setSureColor(instance.getResources().getColor(R.color.dark_grey))
                        .show();
                break;
            case R.id.button_blank_add:
                String blank = textBlank.getText().toString().trim();
                String num = editBlankNum.getText().toString().trim();
                String nickname = editBlankNickname.getText().toString().trim();
                // The value typed into editBlankPhone is what the request sends as the username
                // segment.
                String name = editBlankPhone.getText().toString().trim();
                String area = textArea.getText().toString().trim();
                String types = textType.getText().toString().trim();
                // Checks run in order, and only the first one that fails shows a toast. The bank,
                // area and type views are compared with their placeholder text, which stays until
                // a choice is made. For example, a filled form whose area was never chosen stops
                // at the area toast.
                if (blank.equals("请选择银行")) {
                    Toast.makeText(this, "银行不能为空！", Toast.LENGTH_SHORT).show();
                } else if (num.equals("")) {
                    Toast.makeText(this, "卡号不能为空！", Toast.LENGTH_SHORT).show();
                } else if (nickname.equals("")) {
                    Toast.makeText(this, "开户行不能为空！", Toast.LENGTH_SHORT).show();
                } else if (name.equals("")) {
                    Toast.makeText(this, "开户名不能为空！", Toast.LENGTH_SHORT).show();
                } else if (area.equals("请选择开户地区")) {
                    Toast.makeText(this, "地区不能为空！", Toast.LENGTH_SHORT).show();
                } else if (types.equals("请选择银行卡类型")) {
                    Toast.makeText(this, "银行卡类型不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    dialog = new LoadingDialog(BlankAddActivity.this, R.style.AlertDialogStyle, "正在加载");
                    dialog.show();
                    // Each value goes through Uri.encode so a space or slash cannot break the
                    // path; for example a name "a b" becomes "/username/a%20b". The order of the
                    // name/value pairs sets the path layout the server receives.
                    String params = "/username/" + Uri.encode(name) + "/knum/" + Uri.encode(num) + "/province/" + Uri.encode(province) + "/city/" + Uri.encode(city) + "/town/" + Uri.encode(town) + "/kname/" + Uri.encode(nickname) + "/yinhang/" + Uri.encode(blank) + "/yhtype/" + Uri.encode(type);
                    jsonBlankadd(params);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any code other than RESULT_OK, such as a back press in the chooser, leaves
        // the fields unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String blankname = data.getStringExtra("blankname");
                textBlank.setText(blankname);
                textBlank.setTextColor(instance.getResources().getColor(R.color.dark_grey));
            }
            if (requestCode == 2) {
                province = data.getStringExtra("pro");
                city = data.getStringExtra("city");
                town = data.getStringExtra("town");
                // An empty town drops the last segment: province "A", city "B" and town "" show
                // "A-B", while town "C" shows "A-B-C".
                if (town.equals("")) {
                    textArea.setText(province + "-" + city);
                } else {
                    textArea.setText(province + "-" + city + "-" + town);
                }
                textArea.setTextColor(instance.getResources().getColor(R.color.dark_grey));
            }
        }
    }


    /**
     * 银行卡添加
     */
    private void jsonBlankadd(String params) {
        SharedPreferences preferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        // Uses the stored user id, or 0 when none is stored. The id goes before the encoded
        // params, and the ".html" suffix closes the path.
        int user_id=preferences.getInt("user_id",0);
        String url = "http://www.appserver.example/appstly/index.php?s=/Home/Appdefault/bdbank/uid/"+user_id+params+".html";
        // A cache expiry of 0 makes xUtils skip its GET cache, so every submit reaches the server.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed first so the loading dialog closes whatever the body contains.
                dialog.dismiss();
                try {
                    if (responseInfo.result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            int error = jsonObject.getInt("error");
                            String message = jsonObject.getString("message");
                            String cotent = jsonObject.getString("content");
                            // The server's error flag decides the outcome. A value of 1 shows the
                            // content text and closes this screen, 0 shows the content text and
                            // stays, and any other value does nothing. A missing key throws and is
                            // only printed.
                            if (error == 1) {
                                ToastUtil.show(instance, cotent);
                                finish();
                            } else if(error == 0){
                                Log.e("tag", "请求失败");
                                ToastUtil.show(instance, cotent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                Log.e("tag", "" + e);
                // On a network failure the exception is passed to ConfigErrorInfo.getError with
                // this activity as context.
                ConfigErrorInfo.getError(instance, e);
            }


        });
    }

}
