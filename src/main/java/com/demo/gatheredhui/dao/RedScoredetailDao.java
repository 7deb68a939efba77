/*
 * Converts a JSON array string of point-change records into a RedscoredetailEntity whose content
 * list holds one ContentBean per element. Every field, including id and point, is copied as text
 * through optString, so numbers arrive in their string forms. Invalid JSON is logged and replaced
 * by a fresh empty entity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.RedscoredetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedScoredetailDao {
    public RedscoredetailEntity mapperJson(String data) {
        RedscoredetailEntity redscoredetailEntityList = new RedscoredetailEntity();
        try {
            JSONArray jsonArray = new JSONArray(data);


            List<RedscoredetailEntity.ContentBean> contentBeans = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);
                        RedscoredetailEntity.ContentBean redscoredetailBeanList = new RedscoredetailEntity.ContentBean();


                        redscoredetailBeanList.setId(jsonObjects.optString("id"));
                        redscoredetailBeanList.setType(jsonObjects.optString("type"));
                        // optString turns a numeric point such as 5 into "5" and a missing key
                        // into an empty string, so no element is skipped for lacking fields.
                        redscoredetailBeanList.setPoint(jsonObjects.optString("point"));
                        redscoredetailBeanList.setUid(jsonObjects.optString("uid"));
                        redscoredetailBeanList.setChangetype(jsonObjects.optString("changetype"));
                        redscoredetailBeanList.setRemark(jsonObjects.optString("remark"));
                        redscoredetailBeanList.setAddtime(jsonObjects.optString("addtime"));

                        contentBeans.add(redscoredetailBeanList);

                }
            }

            // Content is assigned only when at least one element was read. For "[]" the entity
            // keeps whatever default its content field has.
            if (contentBeans.size() > 0) {
                redscoredetailEntityList.setContent(contentBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new RedscoredetailEntity();
        }

        return redscoredetailEntityList;
    }
}
