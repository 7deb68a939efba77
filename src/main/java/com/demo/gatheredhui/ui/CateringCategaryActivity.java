/*
 * Lets the user pick one catering type from a list held by the application object and returns it
 * to the caller. initView fills the adapter from MyApplication. A row tap puts the chosen string
 * under "catering" with RESULT_OK and finishes, while the back image finishes without a result,
 * which the caller receives as RESULT_CANCELED.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.CateringAdapter;
import com.demo.gatheredhui.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class CateringCategaryActivity extends Activity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.listview_category)
    ListView listviewCategory;
    private Activity instance;
    private CateringAdapter adapter;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        instance = this;
        list = new ArrayList<>();
        initView();
    }

    private void initView() {
        textTitle.setText("餐饮分类选择");
        // The rows come from the application-wide instance, so they match whatever it holds when
        // this screen is created.
        list = MyApplication.getIntence(instance).getCateringTypeList();
        adapter = new CateringAdapter(instance, list);
        listviewCategory.setAdapter(adapter);
        listviewCategory.setOnItemClickListener(onItemClickListener);
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // The extra carries the row's string itself, not its position, so the caller needs no
            // access to this list.
            intent.putExtra("catering", list.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };
}
