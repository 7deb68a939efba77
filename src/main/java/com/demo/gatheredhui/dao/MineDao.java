/*
 * Reads one JSON object of account fields, such as nickname, grade and link text, into a
 * MineEntity.ContentBean. Every field uses an opt accessor, so missing keys give defaults. Only
 * text that does not parse as an object reaches the catch, which returns a fresh empty bean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MineEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MineDao {
    public MineEntity.ContentBean mapperJson(String json) {
        MineEntity.ContentBean listEntity = new MineEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            listEntity.setId(jsonObject.optInt("id"));
            listEntity.setNickname(jsonObject.optString("nickname"));
            listEntity.setGrade(jsonObject.optInt("grade"));
            listEntity.setUser_img(jsonObject.optString("user_img"));
            listEntity.setGradename(jsonObject.optString("gradename"));
            listEntity.setAbouturl(jsonObject.optString("abouturl"));
            listEntity.setIs_read(jsonObject.optInt("is_read"));
            // categoryid is text here, though MapDao reads a key of the same name as an int.
            listEntity.setCategoryid(jsonObject.optString("categoryid"));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
            listEntity = new MineEntity.ContentBean();
        }
        return listEntity;
    }
}
