/*
 * Shows a referrer's nickname, phone, area and address, taken from the serializable "tjmsg" extra.
 * onCreate binds views, records the static instance and fills the text views. The back image
 * finishes the activity, and onDestroy clears the static reference if it still points here.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.PoPularDetailEntity;

public class TJMsgActivity extends Activity {
    private String TAG = "TJMsgActivity";

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.text_tjmsg_name)
    TextView textTjmsgName;

    @Bind(R.id.text_tjmsg_phone)
    TextView textTjmsgPhone;

    @Bind(R.id.text_tjmsg_area)
    TextView textTjmsgArea;

    @Bind(R.id.text_tjmsg_address)
    TextView textTjmsgAddress;

    @Bind(R.id.img_back)
    ImageView imgBack;

    private PoPularDetailEntity.ContentBean contentBean;
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjmsg);
        ButterKnife.bind(this);
        instance = this;
        // The caller must pass this extra, because initView reads from contentBean without
        // checking it.
        contentBean = (PoPularDetailEntity.ContentBean) getIntent().getSerializableExtra("tjmsg");
        initView();
    }

    private void initView() {
        textTitle.setText("推荐人");
        textTjmsgName.setText(contentBean.getNickname());
        textTjmsgPhone.setText(contentBean.getPhone());
        // An address equal to the text "null" leaves the address view unset; getAddress itself
        // must not return null here.
        if (!contentBean.getAddress().equals("null")){
            textTjmsgAddress.setText(contentBean.getAddress());
        }
        textTjmsgArea.setText(contentBean.getPctname());
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still refers to this activity, so a newer instance keeps its
        // reference.
        if (instance == this) {
            instance = null;
        }
    }
}
