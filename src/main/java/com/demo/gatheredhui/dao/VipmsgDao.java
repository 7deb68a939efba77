/*
 * Maps a JSON object describing a user profile into a VipmsgEntity.ContentBean, reading id and
 * grade as ints and the other thirteen fields as strings. If the text cannot be parsed, a blank
 * bean is returned.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.VipmsgEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改变转账后，获取用户信息
 * realname    真实名称
 * phone     电话
 */

public class VipmsgDao {

    public VipmsgEntity.ContentBean mapperJson(String info) {

        VipmsgEntity.ContentBean contentBean = new VipmsgEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(info);
            // optInt gives 0 when the key is missing or its value cannot be read as a number, so a
            // missing id and an id of 0 look the same to callers.
            contentBean.setId(jsonObject.optInt("id"));
            contentBean.setNickname(jsonObject.optString("nickname"));
            contentBean.setGrade(jsonObject.optInt("grade"));
            contentBean.setPhone(jsonObject.optString("phone"));
            contentBean.setRealname(jsonObject.optString("realname"));
            contentBean.setIdno(jsonObject.optString("idno"));
            contentBean.setProvince(jsonObject.optString("province"));
            contentBean.setCity(jsonObject.optString("city"));
            contentBean.setTown(jsonObject.optString("town"));
            contentBean.setCategoryid(jsonObject.optString("categoryid"));
            contentBean.setAddress(jsonObject.optString("address"));
            // The key is read exactly as spelled, "procincename"; a payload using any other
            // spelling leaves this field empty.
            contentBean.setProcincename(jsonObject.optString("procincename"));
            contentBean.setCityname(jsonObject.optString("cityname"));
            contentBean.setTownname(jsonObject.optString("townname"));
            contentBean.setCatename(jsonObject.optString("catename"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            contentBean = new VipmsgEntity.ContentBean();
        }

        return contentBean;
    }
}
