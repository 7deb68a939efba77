/*
 * Parses a top-level JSON array of place records into a MapEntity, copying each element into a
 * MapEntity.ContentBean with contact, address, category, distance and collection fields. The input
 * must be array text. A JSON object or malformed text raises JSONException, and a fresh empty
 * MapEntity is returned.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MapEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapDao {
    public MapEntity mapperJson(String json) {
        MapEntity mapEntity = new MapEntity();
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<MapEntity.ContentBean> list = new ArrayList<MapEntity.ContentBean>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonArray.get(i);
                    MapEntity.ContentBean infoEntity1 = new MapEntity.ContentBean();
                    infoEntity1.setId(jsonObjects.optInt("id"));
                    infoEntity1.setNickname(jsonObjects.optString("nickname"));
                    infoEntity1.setPhone(jsonObjects.optString("phone"));
                    infoEntity1.setAddress(jsonObjects.optString("address"));
                    infoEntity1.setCategoryid(jsonObjects.optInt("categoryid"));
                    infoEntity1.setAddress_code(jsonObjects.optString("address_code"));
                    infoEntity1.setCategoryname(jsonObjects.optString("categoryname"));
                    infoEntity1.setIs_tuijian(jsonObjects.optInt("is_tuijian"));
                    // distance and is_collect are kept as text, while categoryid, is_tuijian and
                    // collect_num are ints that default to 0 when absent.
                    infoEntity1.setDistance(jsonObjects.optString("distance"));
                    infoEntity1.setIs_collect(jsonObjects.optString("is_collect"));
                    infoEntity1.setCollect_num(jsonObjects.optInt("collect_num"));
                    infoEntity1.setUser_img(jsonObjects.optString("user_img"));
                    list.add(infoEntity1);
                }
            }
            // content is set only for a non-empty array, so both [] and a parse failure leave it
            // at its initial value.
            if (list.size() > 0) {
                mapEntity.setContent(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
            mapEntity = new MapEntity();
        }
        return mapEntity;
    }
}
