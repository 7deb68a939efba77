/*
 * Reads a card-summary JSON object into a BlankCardMsgEntity.ContentBean: an integer "num" plus a
 * required nested "ka" object with five string fields.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BlankCardMsgEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BlankCardDao {

    public BlankCardMsgEntity.ContentBean mapperJson(String json) {
        BlankCardMsgEntity.ContentBean entity = new BlankCardMsgEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when "num" is missing or not numeric.
            entity.setNum(jsonObject.optInt("num"));
            // getJSONObject makes "ka" mandatory; without it the catch returns an empty bean,
            // dropping num as well.
            JSONObject ka = jsonObject.getJSONObject("ka");
            BlankCardMsgEntity.ContentBean.KaBean kabean = new BlankCardMsgEntity.ContentBean.KaBean();
            kabean.setUsername(ka.optString("username"));
            kabean.setKnum(ka.optString("knum"));
            kabean.setKname(ka.optString("kname"));
            kabean.setYinhang(ka.optString("yinhang"));
            kabean.setYhtype(ka.optString("yhtype"));
            entity.setKa(kabean);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            entity = new BlankCardMsgEntity.ContentBean();
        }
        return entity;
    }
}
