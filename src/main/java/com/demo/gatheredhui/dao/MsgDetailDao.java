/*
 * Maps one message JSON object onto a ContentBean. id is read as an int, becoming 0 when missing
 * or non-numeric, and the other fields as strings, becoming "" when missing. Text that is not an
 * object returns an empty ContentBean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MsgDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDetailDao {

    public MsgDetailEntity.ContentBean mapperJson(String json){

        MsgDetailEntity.ContentBean entity = new MsgDetailEntity.ContentBean();
        try {
            JSONObject data = new JSONObject(json);

            entity.setId(data.optInt("id"));
            entity.setTitle(data.optString("title"));
            entity.setContent(data.optString("content"));
            entity.setAdd_time(data.optString("add_time"));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            entity = new MsgDetailEntity.ContentBean();
        }
        return entity;
    }

}
