/*
 * Collects a search keyword and opens OrderSearchList with it. The back control finishes the page,
 * while the search control trims the input, refuses an empty keyword with a toast, and otherwise
 * forwards the keyword together with the city extra this page was started with.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.util.ToastUtil;

/**
 * 搜索餐厅：输入关键字，在传入的城市 city 里搜索，结果在 OrderSearchList 显示
 */
public class OrderSearchActivity extends Activity implements View.OnClickListener {
    private EditText editSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        editSearch = (EditText) findViewById(R.id.edit_search);
        findViewById(R.id.relative_back).setOnClickListener(this);
        findViewById(R.id.text_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.text_search:
                // Trimming first means input made only of spaces counts as empty and is rejected
                // just below.
                String keyword = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show(this, "请输入搜索内容");
                    break;
                }
                Intent intent = new Intent(this, OrderSearchList.class);
                intent.putExtra("keyword", keyword);
                // The city is passed through unchanged from the incoming intent, since no city is
                // chosen on this page.
                intent.putExtra("city", getIntent().getStringExtra("city"));
                startActivity(intent);
                break;
        }
    }
}
