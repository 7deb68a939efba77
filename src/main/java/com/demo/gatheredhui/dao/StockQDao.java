/*
 * Turns a JSON array string of period records into a StockQEntity, one ContentBean per element
 * holding two time strings, a count, a time and a title. A malformed array is logged and replaced
 * by an empty StockQEntity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.StockQEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockQDao {
    public StockQEntity mapperJson(String data) {
        StockQEntity stockQEntityList = new StockQEntity();
        try {
            JSONArray jsonArray = new JSONArray(data);

            List<StockQEntity.ContentBean> contentBeans = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);
                    StockQEntity.ContentBean stockQBeanList = new StockQEntity.ContentBean();

                    stockQBeanList.setFristtime(jsonObjects.optString("fristtime"));
                    stockQBeanList.setLasttime(jsonObjects.optString("lasttime"));
                    // num is the only int field. optInt gives 0 when it is absent or non-numeric
                    // and converts "7" to 7.
                    stockQBeanList.setNum(jsonObjects.optInt("num"));
                    stockQBeanList.setTime(jsonObjects.optString("time"));
                    stockQBeanList.setTitle(jsonObjects.optString("title"));
                    contentBeans.add(stockQBeanList);
                }
            }

            // With no elements, content is never assigned and keeps its default.
            if (contentBeans.size() > 0) {
                stockQEntityList.setContent(contentBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new StockQEntity();
        }

        return stockQEntityList;
    }
}
