/*
 * Parses an application reply object into a flat ApplyforEntity. It reads the top-level "error"
 * and "message", then the id, image and text fields from the object under content "0", and a
 * status from the content's "statuss" key.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.ApplyforEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyforDao {

    public ApplyforEntity mapperJson(String json) {
        ApplyforEntity dataEntities = new ApplyforEntity();
        try {
            JSONObject jsonObject = new JSONObject(json);
            dataEntities.setError(jsonObject.optString("error"));
            dataEntities.setMessage(jsonObject.optString("message"));
            JSONObject content = jsonObject.optJSONObject("content");
            // Without a "content" object the returned entity carries only error and message.
            if (content == null) {
                return dataEntities;
            }
            JSONObject jsonObject2 = content.optJSONObject("0");
            // A missing "0" entry is replaced by an empty object, so the four reads below yield
            // empty strings and the status read still runs.
            if (jsonObject2 == null) {
                jsonObject2 = new JSONObject();
            }
                dataEntities.setId(jsonObject2.optString("id"));
                dataEntities.setImg_id(jsonObject2.optString("img_id"));
                dataEntities.setImgurl(jsonObject2.optString("imgurl"));
                dataEntities.setCotent(jsonObject2.optString("content"));
            // Status comes from the content object itself, not from its "0" entry.
            dataEntities.setStatus(content.optString("statuss"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            dataEntities = new ApplyforEntity();
        }
        return dataEntities;
    }
}
