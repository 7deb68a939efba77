/*
 * Converts a JSON array string of point-change records into a StartBusinessEntity, one ContentBean
 * per element, with all seven fields kept as strings. It reads the same keys as the red-score
 * detail mapping, but the result goes into a separate entity type. On malformed JSON the error is
 * logged and a new empty entity is returned.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.StartBusinessEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartBusinessdetailDao {
    public StartBusinessEntity mapperJson(String data) {
        StartBusinessEntity startBusinessEntityList = new StartBusinessEntity();
        try {
            JSONArray jsonArray = new JSONArray(data);

            List<StartBusinessEntity.ContentBean> contentBeans = new ArrayList<>();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements are expected to be JSON objects. Anything else fails the cast with
                    // ClassCastException, which escapes the JSONException handler.
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);
                    StartBusinessEntity.ContentBean startbusinessBeanList = new StartBusinessEntity.ContentBean();


                    startbusinessBeanList.setId(jsonObjects.optString("id"));
                    startbusinessBeanList.setType(jsonObjects.optString("type"));
                    startbusinessBeanList.setPoint(jsonObjects.optString("point"));
                    startbusinessBeanList.setUid(jsonObjects.optString("uid"));
                    startbusinessBeanList.setChangetype(jsonObjects.optString("changetype"));
                    startbusinessBeanList.setRemark(jsonObjects.optString("remark"));
                    startbusinessBeanList.setAddtime(jsonObjects.optString("addtime"));

                    contentBeans.add(startbusinessBeanList);

                }
            }

            // A "[]" input leaves content unset, so callers see the same empty entity as after a
            // parse failure.
            if (contentBeans.size() > 0) {
                startBusinessEntityList.setContent(contentBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new StartBusinessEntity();
        }

        return startBusinessEntityList;
    }
}
