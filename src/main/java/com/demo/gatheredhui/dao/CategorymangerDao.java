/*
 * Turns a JSON array of category rows into a CategorymangerEntity whose data list has one DataBean
 * per element, with all four fields kept as strings. The list is attached only when it is
 * non-empty, and a parse error returns a fresh entity with no data.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.CategorymangerEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategorymangerDao {
    public CategorymangerEntity mapperJson(String jsonString) {

        CategorymangerEntity categorymangerEntity = new CategorymangerEntity();
        try {
            // Throws JSONException unless the text is a JSON array.
            JSONArray tagJson = new JSONArray(jsonString);

            List<CategorymangerEntity.DataBean> object = new ArrayList<>();
            if (tagJson != null) {
                for (int i = 0; i < tagJson.length(); i++) {
                    // Each element must be a JSON object; the cast is not covered by the catch.
                    JSONObject jsonobject = (JSONObject) tagJson.get(i);
                    CategorymangerEntity.DataBean entity = new CategorymangerEntity.DataBean();

                    // Every field goes through optString, so numbers arrive as text (a sort of 3
                    // becomes "3") and missing keys become "".
                    entity.setId(jsonobject.optString("id"));
                    entity.setFenlei_name(jsonobject.optString("fenlei_name"));
                    entity.setSort(jsonobject.optString("sort"));
                    entity.setUid(jsonobject.optString("uid"));
                    object.add(entity);
                }
            }
            if (object.size() > 0) {
                categorymangerEntity.setData(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            categorymangerEntity = new CategorymangerEntity();
        }
        return categorymangerEntity;
    }
}
