/*
 * Parses a JSON array string of search results into a SearchEntity, turning each element into a
 * ContentBean with identity, contact, category and distance fields. All nine fields are copied as
 * strings. Malformed JSON is logged and replaced by an empty SearchEntity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchDao {
    public SearchEntity mapperJson(String data) {
        SearchEntity searchEntityList = new SearchEntity();
        try {
            JSONArray jsonArray = new JSONArray(data);

            List<SearchEntity.ContentBean> contentBeans = new ArrayList<>();

            if (jsonArray != null ) {
                for (int i = 0;i<jsonArray.length();i++) {
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);

                    SearchEntity.ContentBean searchBeanList = new SearchEntity.ContentBean();
                    searchBeanList.setId(jsonObjects.optString("id"));
                    searchBeanList.setNickname(jsonObjects.optString("nickname"));
                    searchBeanList.setPhone(jsonObjects.optString("phone"));
                    searchBeanList.setAddress(jsonObjects.optString("address"));
                    searchBeanList.setCategoryid(jsonObjects.optString("categoryid"));
                    searchBeanList.setAddress_code(jsonObjects.optString("address_code"));
                    searchBeanList.setIs_tuijian(jsonObjects.optString("is_tuijian"));
                    searchBeanList.setCategoryname(jsonObjects.optString("categoryname"));
                    // distance is kept as the server's text, so a numeric 1.5 becomes "1.5" and
                    // must be parsed before any sorting or arithmetic.
                    searchBeanList.setDistance(jsonObjects.optString("distance"));
                    contentBeans.add(searchBeanList);
                }
            }

            // Content is set only for a non-empty result. A search that returns "[]" leaves
            // content at its default value, just as a parse failure does.
            if (contentBeans.size()>0) {
                searchEntityList.setContent(contentBeans);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);

            return new SearchEntity();
        }

        return searchEntityList;
    }
}
