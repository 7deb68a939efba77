/*
 * Reads a JSON array into a FollowEntity with one DataBean per element, with all five fields read
 * as strings. Any JSONException, including one for an element that is not an object, leaves the
 * caller with a fresh entity whose data is unset.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.FollowEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowDao {

    public FollowEntity mapperJson(String jsonString) {

        FollowEntity collectedEntity = new FollowEntity();
        try {
            JSONArray tagJson = new JSONArray(jsonString);

            List<FollowEntity.DataBean> object = new ArrayList<>();
            for (int i = 0; i < tagJson.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, so one
                // bad element discards every row already built.
                JSONObject tagJsonEntity = tagJson.getJSONObject(i);
                FollowEntity.DataBean shopBean = new FollowEntity.DataBean();

                // Missing keys become "" through optString rather than failing the parse.
                shopBean.setJuli(tagJsonEntity.optString("juli"));
                shopBean.setNickname(tagJsonEntity.optString("nickname"));
                shopBean.setAddress(tagJsonEntity.optString("address"));
                shopBean.setShang_uid(tagJsonEntity.optString("shang_uid"));
                shopBean.setUser_img(tagJsonEntity.optString("user_img"));

                object.add(shopBean);

            }
            // Data is set only when the array had at least one element.
            if (object.size() > 0) {
                collectedEntity.setData(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            collectedEntity = new FollowEntity();
        }
        return collectedEntity;
    }
}
