/*
 * Parses a JSON array string of stock point records into a StockEntity, mapping each element to a
 * ContentBean. Besides the id, type, point, uid, changetype, remark and addtime fields, it also
 * reads ttype and nowpoint. Invalid JSON is logged and an empty StockEntity is returned instead.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.StockEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockDao {
    public StockEntity mapperJson(String data) {
        StockEntity stockEntityList = new StockEntity();
        try {
            JSONArray jsonArray = new JSONArray(data);

            List<StockEntity.ContentBean> contentBeans = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);
                    StockEntity.ContentBean stockBeanList = new StockEntity.ContentBean();

                    stockBeanList.setId(jsonObjects.optString("id"));
                    stockBeanList.setType(jsonObjects.optString("type"));
                    stockBeanList.setPoint(jsonObjects.optString("point"));
                    stockBeanList.setUid(jsonObjects.optString("uid"));
                    stockBeanList.setChangetype(jsonObjects.optString("changetype"));
                    stockBeanList.setRemark(jsonObjects.optString("remark"));
                    stockBeanList.setTtype(jsonObjects.optString("ttype"));
                    stockBeanList.setAddtime(jsonObjects.optString("addtime"));
                    // nowpoint is read as text like point, so a value of 120 arrives as "120" and
                    // an absent key as an empty string.
                    stockBeanList.setNowpoint(jsonObjects.optString("nowpoint"));

                    contentBeans.add(stockBeanList);
                }
            }

            // The list is attached only when it is non-empty; with "[]" content stays at the
            // entity's default.
            if (contentBeans.size() > 0) {
                stockEntityList.setContent(contentBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new StockEntity();
        }

        return stockEntityList;
    }
}
