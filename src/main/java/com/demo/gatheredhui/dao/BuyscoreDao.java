/*
 * Reads one JSON object into a BuyscoreEntity.ContentBean holding id, grade, kpoint and zpoint,
 * and returns a bean even when parsing fails.
 */
package com.demo.gatheredhui.dao;

import com.demo.gatheredhui.entity.BuyscoreEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyscoreDao {

    public BuyscoreEntity.ContentBean mapperJson(String jsonString) {

        BuyscoreEntity.ContentBean buyscoreBean = new BuyscoreEntity.ContentBean();
        try {
            // Only this constructor can throw; if it does, no setter has run yet, so the bean
            // comes back with none of its fields set.
            JSONObject jsonObject = new JSONObject(jsonString);
            buyscoreBean.setId(jsonObject.optInt("id"));
            buyscoreBean.setGrade(jsonObject.optInt("grade"));
            buyscoreBean.setKpoint(jsonObject.optString("kpoint"));
            buyscoreBean.setZpoint(jsonObject.optString("zpoint"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buyscoreBean;
    }
}
