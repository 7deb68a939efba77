/*
 * Turns a JSON array of records into a BusinessTJEntity whose content list holds one ContentBean
 * per array element, in array order. mapperJson keeps no state between calls. A parse failure is
 * not thrown to the caller, who gets an entity with no content set.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BusinessTJEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessTJDao {

    public BusinessTJEntity mapperJson(String jsonString) {

        BusinessTJEntity businessTJEntity = new BusinessTJEntity();
        try {
            // Throws JSONException when the text is not a JSON array, for example "{}" or an empty
            // string, and that sends control to the catch below.
            JSONArray tagJson = new JSONArray(jsonString);

            List<BusinessTJEntity.ContentBean> object = new ArrayList<>();
            if (tagJson != null) {
                for (int i = 0; i < tagJson.length(); i++) {
                    // Each element must be a JSON object, because this cast is not covered by the
                    // JSONException catch.
                    JSONObject jsonobject = (JSONObject) tagJson.get(i);
                    BusinessTJEntity.ContentBean entity = new BusinessTJEntity.ContentBean();

                    // optInt yields 0 for a missing or non-numeric value, and optString yields ""
                    // for a missing key, so absent fields never stop the parse; {"id":"7"} gives
                    // id 7, and {"id":"x"} gives 0.
                    entity.setId(jsonobject.optInt("id"));
                    entity.setNickname(jsonobject.optString("nickname"));
                    entity.setPhone(jsonobject.optString("phone"));
                    entity.setAddress(jsonobject.optString("address"));
                    entity.setCategoryid(jsonobject.optInt("categoryid"));
                    entity.setAddress_code(jsonobject.optString("address_code"));
                    entity.setCategoryname(jsonobject.optString("categoryname"));
                    entity.setDistance(jsonobject.optString("distance"));
                    entity.setUser_img(jsonobject.optString("user_img"));
                    entity.setCollect_num(jsonobject.optInt("collect_num"));
                    entity.setIs_collect(jsonobject.optString("is_collect"));
                    object.add(entity);
                }
            }
            // For "[]" the list stays empty, and content is left unset rather than set to an empty
            // list.
            if (object.size() > 0) {
                businessTJEntity.setContent(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // The caller gets a fresh entity in place of the one built so far.
            businessTJEntity = new BusinessTJEntity();
        }
        return businessTJEntity;
    }
}
