/*
 * Parses a JSON array of selectable items into a BixuanEntity. It copies seven string fields per
 * element and gives each item a starting count of one.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BixuanEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BixuanDao {
    public BixuanEntity mapperJson(String json) {
        BixuanEntity dataEntities = new BixuanEntity();
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<BixuanEntity.DataBean> alldatabean = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element makes getJSONObject throw, so one bad entry discards every
                // item.
                JSONObject object = jsonArray.getJSONObject(i);
                BixuanEntity.DataBean databean = new BixuanEntity.DataBean();
                databean.setFenlei_id(object.optString("fenlei_id"));
                databean.setId(object.optString("id"));
                databean.setIs_bixuan(object.optString("is_bixuan"));
                databean.setName(object.optString("name"));
                databean.setPrice(object.optString("price"));
                databean.setUid(object.optString("uid"));
                databean.setUnit(object.optString("unit"));
                // Num is not read from the JSON; every parsed item starts at 1, e.g. an array of
                // three items yields three beans each with num 1.
                databean.setNum(1);
                alldatabean.add(databean);
            }
            // An empty array leaves data unset, the same outcome as a parse failure.
            if (alldatabean.size() > 0) {
                dataEntities.setData(alldatabean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            dataEntities = new BixuanEntity();
        }
        return dataEntities;
    }
}
