/*
 * Lets the user pick a city from the cities string array and returns it to the caller. The
 * intent's city extra is shown as the current city. Tapping a row sets RESULT_OK with the chosen
 * name in the city extra and closes the page, while the back area closes it with no result set.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 选择城市：传入当前城市 city；点一个城市后返回 RESULT_OK，city 为去掉末尾"市"的城市名
 */
public class CityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ((TextView) findViewById(R.id.text_title)).setText("选择城市");
        ((TextView) findViewById(R.id.text_city_current)).setText("当前城市：" + getIntent().getStringExtra("city"));
        findViewById(R.id.relative_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so that the click listener indexes the same array the adapter shows.
        final String[] cities = getResources().getStringArray(R.array.cities);
        ListView listView = (ListView) findViewById(R.id.listview_city);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_area, R.id.text_area_name, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = cities[position];
                // A trailing 市 is dropped, so an entry of three characters ending in it returns
                // its first two; other names are returned unchanged.
                if (city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                setResult(RESULT_OK, new Intent().putExtra("city", city));
                finish();
            }
        });
    }
}
