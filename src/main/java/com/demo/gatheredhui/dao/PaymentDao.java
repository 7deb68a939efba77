/*
 * Parses one JSON object string into a PaymentEntity.ContentBean by copying five string fields by
 * their JSON keys. Text that is not a valid JSON object gives an empty bean instead of an
 * exception.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.PaymentEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDao {
    public PaymentEntity.ContentBean mapperJson(String data){
        PaymentEntity.ContentBean entityList = new PaymentEntity.ContentBean();
        try {
            JSONObject jsonObject=new JSONObject(data);

            // optString gives an empty string for a missing key, so an absent field never fails
            // the parse.
            entityList.setGrade(jsonObject.optString("grade"));
            entityList.setId(jsonObject.optString("id"));
            entityList.setNickname(jsonObject.optString("nickname"));
            entityList.setPhone(jsonObject.optString("phone"));
            entityList.setUser_img(jsonObject.optString("user_img"));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            return new PaymentEntity.ContentBean();
        }

        return entityList;
    }
}
