/*
 * Shows one offline transfer record handed over by the caller. onCreate binds the views and calls
 * initView, which reads a serialized DataBean from the "data" extra, writes its fields into the
 * text views and loads its image through the shared ImageLoader. The back view closes the screen.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.TRansferListEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TransferDetailActivity extends Activity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_transfer_amount)
    TextView textTransferAmount;
    @Bind(R.id.text_transfer_num)
    TextView textTransferNum;
    @Bind(R.id.text_transfer_name)
    TextView textTransferName;
    @Bind(R.id.text_transfer_uptime)
    TextView textTransferUptime;
    @Bind(R.id.text_transfer_blank)
    TextView textTransferBlank;
    @Bind(R.id.text_transfer_cardid)
    TextView textTransferCardid;
    @Bind(R.id.text_transfer_status)
    TextView textTransferStatus;
    @Bind(R.id.text_transfer_why)
    TextView textTransferWhy;
    @Bind(R.id.img_transfer)
    ImageView imgTransfer;
    private TRansferListEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        textTitle.setText("线下转账记录详情");

        // Without a "data" extra, dataBean is null and only the title is shown.
        dataBean = (TRansferListEntity.DataBean) getIntent().getSerializableExtra("data");
        if(dataBean !=null){
            // The amount gets a ￥ prefix and the id a NO. prefix; every other field is shown as
            // its toString text.
            textTransferAmount.setText("￥"+dataBean.getBank_price().toString());
            textTransferNum.setText("NO."+dataBean.getId().toString());
            textTransferName.setText(dataBean.getBank_name().toString());
            textTransferUptime.setText(dataBean.getAddtime().toString());
            textTransferBlank.setText(dataBean.getBank().toString());
            textTransferCardid.setText(dataBean.getBank_num().toString());
            textTransferStatus.setText(dataBean.getStatus().toString());
            textTransferWhy.setText(dataBean.getRemark().toString());

            // The image load is skipped when the image string is empty, so imgTransfer keeps
            // whatever the layout set.
            if(!TextUtils.isEmpty(dataBean.getBank_img().toString())){
                ImageLoader.getInstance().displayImage(dataBean.getBank_img().toString(),imgTransfer);
            }
        }

    }

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }
}
