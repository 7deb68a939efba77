/*
 * Parses a JSON array of records into a BlankMsgEntity, one ContentBean per element, each with
 * three int fields and nine string fields.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BlankMsgEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlankMsgDao {
    public BlankMsgEntity mapperJson(String json) {
        BlankMsgEntity dataEntities = new BlankMsgEntity();
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<BlankMsgEntity.ContentBean> contentList = new ArrayList<>();
            if (jsonArray!= null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements are consumed in order; each must be a JSON object for the cast to
                    // succeed.
                    JSONObject jsonObjects = (JSONObject) jsonArray.get(i);
                    BlankMsgEntity.ContentBean contentBean = new BlankMsgEntity.ContentBean();
                    // optInt returns 0 for a missing or non-numeric id, uid or type, so a stored 0
                    // cannot be told apart from an absent value.
                    contentBean.setId(jsonObjects.optInt("id"));
                    contentBean.setUid(jsonObjects.optInt("uid"));
                    contentBean.setType(jsonObjects.optInt("type"));
                    contentBean.setUsername(jsonObjects.optString("username"));
                    contentBean.setKnum(jsonObjects.optString("knum"));
                    contentBean.setKname(jsonObjects.optString("kname"));
                    contentBean.setYinhang(jsonObjects.optString("yinhang"));
                    contentBean.setYhtype(jsonObjects.optString("yhtype"));
                    contentBean.setAdd_time(jsonObjects.optString("add_time"));
                    contentBean.setProvince(jsonObjects.optString("province"));
                    contentBean.setCity(jsonObjects.optString("city"));
                    contentBean.setTown(jsonObjects.optString("town"));
                    contentList.add(contentBean);
                }
                // contentList is created non-null above, so content is set whenever parsing
                // succeeds. An input of "[]" therefore gives an empty list, unlike the mappers
                // that skip empty lists.
                if (contentList!= null) {
                    dataEntities.setContent(contentList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // Malformed or non-array input returns an entity with content unset.
            dataEntities = new BlankMsgEntity();
        }
        return dataEntities;
    }
}
