/*
 * Reads a JSON object into a MineBusinessEntity. It takes id, img_id, imgurl and content from the
 * nested object under "0" when present, and a status from the top-level "statuss" key. These are
 * the same fields ApplyforDao reads inside "content", here read from the top level.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MineBusinessEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessMangerDao {
    public MineBusinessEntity mapperJson(String json) {
        MineBusinessEntity dataEntities = new MineBusinessEntity();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The object under "0" may be absent, e.g. in an error reply.
            JSONObject jsonObjects = jsonObject.optJSONObject("0");
            if (jsonObjects != null) {

                        dataEntities.setId(jsonObjects.optString("id"));
                        dataEntities.setImg_id(jsonObjects.optString("img_id"));
                        dataEntities.setImgurl(jsonObjects.optString("imgurl"));
                        dataEntities.setCotent(jsonObjects.optString("content"));
            }
            // Status is read whether or not "0" existed, so a reply without it still carries a
            // status.
            dataEntities.setStatus(jsonObject.optString("statuss"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // Only input that is not a JSON object reaches here, yielding an entity with no fields
            // set.
            dataEntities = new MineBusinessEntity();
        }
        return dataEntities;
    }
}
