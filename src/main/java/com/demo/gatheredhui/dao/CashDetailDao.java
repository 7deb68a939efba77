/*
 * Converts a JSON array of records into a CashEntity with one ContentBean per element, in array
 * order. id, type, uid and changetype are read as ints, and point, remark and addtime as strings.
 * Bad input gives back an entity with no content instead of throwing.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.CashEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashDetailDao {

    public CashEntity mapperJson(String jsonString) {

        CashEntity cashEntity = new CashEntity();
        try {
            // Text that is not a JSON array throws here and reaches the catch.
            JSONArray tagJson = new JSONArray(jsonString);

            List<CashEntity.ContentBean> object = new ArrayList<>();
            if (tagJson != null) {
                for (int i = 0; i < tagJson.length(); i++) {
                    // Elements must be JSON objects, because the cast is not covered by the catch.
                    JSONObject jsonobject = (JSONObject) tagJson.get(i);
                    CashEntity.ContentBean entity = new CashEntity.ContentBean();

                    entity.setId(jsonobject.optInt("id"));
                    // A missing or non-numeric int field becomes 0 through optInt, while a numeric
                    // string such as "2" becomes 2.
                    entity.setType(jsonobject.optInt("type"));
                    entity.setPoint(jsonobject.optString("point"));
                    entity.setUid(jsonobject.optInt("uid"));
                    entity.setChangetype(jsonobject.optInt("changetype"));
                    entity.setRemark(jsonobject.optString("remark"));
                    entity.setAddtime(jsonobject.optString("addtime"));

                    object.add(entity);
                }
            }
            // Content is set only for a non-empty array, so "[]" leaves it unset.
            if (object.size() > 0) {
                cashEntity.setContent(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            cashEntity = new CashEntity();
        }
        return cashEntity;
    }
}
