/*
 * Reads a JSON array into a FollowFoodEntity holding one DataBean per element, in array order,
 * each with seven string fields. Parsing is all or nothing: a JSONException anywhere returns a
 * fresh entity with no data.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.FollowFoodEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowfoodsDao {

    public FollowFoodEntity mapperJson(String jsonString) {

        FollowFoodEntity followfoodsEntity = new FollowFoodEntity();
        try {
            // Text that is not a JSON array throws here.
            JSONArray tagJson = new JSONArray(jsonString);

            List<FollowFoodEntity.DataBean> object = new ArrayList<>();
            for (int i = 0; i < tagJson.length(); i++) {
                // An element that is not an object throws JSONException, and the rows built so far
                // are dropped.
                JSONObject tagJsonEntity = tagJson.getJSONObject(i);
                FollowFoodEntity.DataBean entity = new FollowFoodEntity.DataBean();

                entity.setId(tagJsonEntity.optString("id"));
                entity.setNickname(tagJsonEntity.optString("nickname"));
                entity.setImg(tagJsonEntity.optString("img"));
                entity.setShang_uid(tagJsonEntity.optString("shang_uid"));
                entity.setName(tagJsonEntity.optString("name"));
                // price is read as a string, so a number 9.5 arrives as "9.5", and a missing price
                // arrives as "".
                entity.setPrice(tagJsonEntity.optString("price"));
                entity.setUnit(tagJsonEntity.optString("unit"));

                object.add(entity);

            }
            // "[]" leaves data unset rather than set to an empty list.
            if (object.size() > 0) {
                followfoodsEntity.setData(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            followfoodsEntity = new FollowFoodEntity();
        }
        return followfoodsEntity;
    }
}
