/*
 * Converts a JSON array of records into a CollectedEntity whose content list has one ContentBean
 * per array element, keeping array order. mapperJson keeps no state and never throws JSONException
 * to its caller. It returns an entity with no content when the text is not a JSON array or the
 * array is empty.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.CollectedEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectedDao {

    public CollectedEntity mapperJson(String jsonString) {

        CollectedEntity collectedEntity = new CollectedEntity();
        try {
            // "{}" or a blank string throws here and goes to the catch.
            JSONArray tagJson = new JSONArray(jsonString);

            List<CollectedEntity.ContentBean> object = new ArrayList<>();
            if (tagJson != null) {
                for (int i = 0; i < tagJson.length(); i++) {
                    // Each element must be a JSON object, because this cast is outside the
                    // JSONException handling.
                    JSONObject jsonobject = (JSONObject) tagJson.get(i);
                    CollectedEntity.ContentBean entity = new CollectedEntity.ContentBean();

                    // id, shid and uid come through optInt, so a missing key or a value such as
                    // "abc" gives 0, while "12" gives 12; the remaining fields are strings and
                    // become "" when absent.
                    entity.setId(jsonobject.optInt("id"));
                    entity.setNickname(jsonobject.optString("nickname"));
                    entity.setPhone(jsonobject.optString("phone"));
                    entity.setAddress(jsonobject.optString("address"));
                    entity.setShid(jsonobject.optInt("shid"));
                    entity.setUid(jsonobject.optInt("uid"));
                    entity.setAdd_time(jsonobject.optString("add_time"));
                    entity.setCatename(jsonobject.optString("catename"));
                    entity.setIs_collect(jsonobject.optString("is_collect"));
                    entity.setUser_img(jsonobject.optString("user_img"));
                    entity.setDistance(jsonobject.optString("distance"));


                    object.add(entity);
                }
            }
            // An empty array leaves content unset.
            if (object.size() > 0) {
                collectedEntity.setContent(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            collectedEntity = new CollectedEntity();
        }
        return collectedEntity;
    }
}
