/*
 * Turns a JSON array of message headers into a MsgCenterEntity whose content list holds id,
 * add_time and title for each element. Message bodies are not read here. Invalid JSON yields a new
 * empty entity instead of null.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MsgCenterEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgCenterDao {

    public MsgCenterEntity mapperJson(String json){
        MsgCenterEntity entity = new MsgCenterEntity();
        try {
            JSONArray ja = new JSONArray(json);
            List<MsgCenterEntity.ContentBean> list = new ArrayList<>();

            if(ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    // Each element is cast directly to JSONObject, and list order matches array
                    // order.
                    JSONObject o = (JSONObject) ja.get(i);
                    MsgCenterEntity.ContentBean c = new MsgCenterEntity.ContentBean();
                    c.setId(o.optString("id"));
                    c.setAdd_time(o.optString("add_time"));
                    c.setTitle(o.optString("title"));
                    list.add(c);
                }
            }
            // An empty array leaves content unset rather than storing an empty list.
            if(list.size() > 0) {
                entity.setContent(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            entity = new MsgCenterEntity();
        }
        return entity;
    }

}
