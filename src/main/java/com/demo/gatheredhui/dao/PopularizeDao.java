/*
 * Maps a JSON object string onto a PopularizeEntity.ContentBean using strict getters, so each of
 * the eight keys must be present for the parse to succeed.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.PopularizeEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PopularizeDao {
    public PopularizeEntity.ContentBean mapperJson(String data) {
        PopularizeEntity.ContentBean contentBeanList = new PopularizeEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Unlike the opt getters, getString and getInt throw JSONException when a key is
            // missing. The catch then returns a new empty bean, so fields already set here, such
            // as tgcode when img_adv is absent, are dropped.
            contentBeanList.setTgcode(jsonObject.getString("tgcode"));
            contentBeanList.setExtendurl(jsonObject.getString("extendurl"));
            contentBeanList.setId(jsonObject.getInt("id"));
            contentBeanList.setPhpcode(jsonObject.getString("phpcode"));
            contentBeanList.setPhpcodeimg(jsonObject.getString("phpcodeimg"));
            contentBeanList.setUser_img_img(jsonObject.getString("user_img_img"));
            contentBeanList.setNickname(jsonObject.getString("nickname"));
            contentBeanList.setImg_adv(jsonObject.getString("img_adv"));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new PopularizeEntity.ContentBean();
        }

        return contentBeanList;
    }
}
