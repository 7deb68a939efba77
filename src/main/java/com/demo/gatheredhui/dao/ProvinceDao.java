/*
 * Parses a JSON array string of region records into a CityEntity, building one ContentBean per
 * element with id, pid, name and type. A malformed array is logged and answered with an empty
 * CityEntity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceDao {
    public CityEntity mapperJson(String data) {
        CityEntity cityEntityList = new CityEntity();
        try {
            JSONArray jsonArray=new JSONArray(data);

            List<CityEntity.ContentBean> contentBeans=new ArrayList<>();

            if (jsonArray != null) {
                for (int i=0;i<jsonArray.length();i++) {
                    // Each element must be a JSON object. Any other value makes this cast throw
                    // ClassCastException, which the JSONException handler below does not catch.
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);

                    CityEntity.ContentBean cityBeanList = new CityEntity.ContentBean();

                    cityBeanList.setId(jsonObjects.optInt("id"));
                    cityBeanList.setPid(jsonObjects.optString("pid"));
                    cityBeanList.setName(jsonObjects.optString("name"));
                    cityBeanList.setType(jsonObjects.optString("type"));

                    contentBeans.add(cityBeanList);
                }
            }

            // An empty array leaves content unset, so "[]" returns the same shape as a parse
            // failure.
            if (contentBeans.size()>0) {
                cityEntityList.setContent(contentBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            return new CityEntity();
        }

        return cityEntityList;
    }
}
