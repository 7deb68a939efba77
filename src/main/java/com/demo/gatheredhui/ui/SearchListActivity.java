/*
 * Takes the whole listing from ListActivity and only adds page chrome: it makes the title bar
 * visible, sets its title text, and wires the back control to finish the page.
 */
package com.demo.gatheredhui.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 商家列表（分类下的商家，或 shopcategory 为 "-1" 时搜索结果）：和 ListActivity 一样，另有标题栏和返回键
 */
public class SearchListActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.layout_title_bg).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_title)).setText("商家列表");
        // An anonymous listener is used because this class does not implement OnClickListener
        // itself.
        findViewById(R.id.relative_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
