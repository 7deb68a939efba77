/*
 * Maps a JSON array of member records to a MyextendEntity, copying gradename, nickname and phone
 * for each element. Invalid JSON returns a new empty entity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MyextendEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyextendDao {

    public MyextendEntity mapperJson(String json){
        MyextendEntity entity = new MyextendEntity();
        try {
            JSONArray ja = new JSONArray(json);
            List<MyextendEntity.ContentBean> list = new ArrayList<>();
//[{"nickname":"","gradename":"普通会员",phone:"null"}]
            if(ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject o = (JSONObject) ja.get(i);
                    MyextendEntity.ContentBean c = new MyextendEntity.ContentBean();
                    c.setGradename(o.optString("gradename"));
                    c.setNickname(o.optString("nickname"));
                    // optString copies the text as given, so a phone value of the string "null",
                    // as in the sample above, stays "null".
                    c.setPhone(o.optString("phone"));
                    list.add(c);
                }
            }
            // An empty array leaves content unset; callers see the entity's default, not an empty
            // list.
            if(list.size() > 0) {
                entity.setContent(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            entity = new MyextendEntity();
        }
        return entity;
    }

}
