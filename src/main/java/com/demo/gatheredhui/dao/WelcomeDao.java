/*
 * Builds a WelcomeEntity from a JSON array of splash-screen images, with one ContentBean per
 * element holding id, img_id and imgurl. Every one of these fields is required here.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.WelcomeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页背景图片
 * id
 * img_id
 * imgurl
 */

public class WelcomeDao {

    public WelcomeEntity mapperJson(String info) {

        WelcomeEntity welcomeEntity = new WelcomeEntity();
        try {
            JSONArray jsonArray = new JSONArray(info);
            List<WelcomeEntity.ContentBean> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject demo = (JSONObject) jsonArray.get(i);
                WelcomeEntity.ContentBean contentBean = new WelcomeEntity.ContentBean();
                // getInt and getString throw when a key is missing, so a single incomplete element
                // (for example, the third of five lacking imgurl) empties the whole result through
                // the catch.
                contentBean.setId(demo.getInt("id"));
                contentBean.setImg_id(demo.getInt("img_id"));
                contentBean.setImgurl(demo.getString("imgurl"));
                list.add(contentBean);
            }
            // Content is set even for an empty array, giving an empty list rather than leaving it
            // unset.
            welcomeEntity.setContent(list);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            welcomeEntity = new WelcomeEntity();
        }
        return welcomeEntity;
    }
}
