/*
 * Lets the user choose a bank from a fixed list and returns the chosen bank's name to the calling
 * activity. Two parallel arrays hold each bank's icon and name resources. These are packed into
 * maps for the adapter, and a tap sends the name back as the "blankname" result extra before
 * finishing. Backing out with the back button finishes without setting a result.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.BlankAdapter;
import com.demo.gatheredhui.wight.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;

public class BlankActivity extends Activity {

    private String TAG = "BlankActivity";
    /**
     * Static handle to the live screen. onDestroy clears it only while it still points to this
     * instance.
     */
    public static Activity instance;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.listview_blank)
    CustomListView listviewBlank;

    private BlankAdapter adapter;

    /**
     * Parallel to blankName: index i in both arrays is the same bank, so both must keep the same
     * length and order (14 entries each).
     */
    private int[] blankPic = {R.drawable.zhaoshang, R.drawable.gongshang, R.drawable.nongye, R.drawable.jianse,
            R.drawable.jiaotong, R.drawable.zhongxin, R.drawable.huaxia, R.drawable.fufa, R.drawable.mingsheng,
            R.drawable.xingye, R.drawable.guangda, R.drawable.china, R.drawable.youzheng, R.drawable.pingan};

    private int[] blankName = {R.string.zhaoshang, R.string.gongshang, R.string.nongye, R.string.jianse,
            R.string.jiaotong, R.string.zhongxin, R.string.huaxia, R.string.pufa, R.string.mingsheng,
            R.string.xingye, R.string.guangda, R.string.china, R.string.youzheng, R.string.pingan};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        ButterKnife.bind(this);
        instance = this;

        initView();
    }

    private void initView() {
        textTitle.setText("银行卡");

        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        adapter = new BlankAdapter(instance, listItem);
        for (int i = 0; i < blankPic.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("blankpic", blankPic[i]);
            // Stores the string resource id, not the text; the click handler turns the id into
            // text.
            map.put("blankname", blankName[i]);
            listItem.add(map);
        }

        listviewBlank.setAdapter(adapter);
        listviewBlank.setHaveScrollbar(false);

        listviewBlank.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // The list has no header view, so the tapped position indexes straight into blankName.
            // The resolved text is returned, not the resource id.
            intent.putExtra("blankname", getString(blankName[position]));
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @OnClick(R.id.relative_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops a newer instance that has already replaced the static reference from
        // being cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
