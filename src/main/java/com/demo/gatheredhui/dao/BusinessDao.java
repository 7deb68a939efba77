/*
 * Parses a business-listing reply object into a BusinessEntity. It reads the top-level "error" and
 * "message", a "content" array of ContentBean items (ids, name, image, times, status, sort,
 * picurl) and an "adv" array of AdvBean items with image and url. Both arrays are optional: a
 * missing or non-array value is skipped, and an empty one leaves the matching list unset. Input
 * that cannot be parsed as a JSON object returns an empty entity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BusinessEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDao {
    public BusinessEntity mapperJson(String json) {
        BusinessEntity dataEntities = new BusinessEntity();
        try {
            JSONObject jsonObject = new JSONObject(json);
            dataEntities.setError(jsonObject.optString("error"));
            dataEntities.setMessage(jsonObject.optString("message"));
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            List<BusinessEntity.ContentBean> contentBeanList = new ArrayList<>();
            // jsonObjects is shared by both loops; each iteration reassigns it before use, so
            // nothing carries over between content and adv.
            JSONObject jsonObjects;
            // optJSONArray gives null for a missing or non-array "content", so this guard lets the
            // reply through with only error and message.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObjects = (JSONObject) jsonArray.get(i);
                    BusinessEntity.ContentBean contentBean = new BusinessEntity.ContentBean();
                    // Numeric fields use optInt and become 0 when absent or unparseable; string
                    // fields become empty strings.
                    contentBean.setId(jsonObjects.optInt("id"));
                    contentBean.setName(jsonObjects.optString("name"));
                    contentBean.setImg_id(jsonObjects.optInt("img_id"));
                    contentBean.setRemark(jsonObjects.optString("remark"));
                    contentBean.setAdd_time(jsonObjects.optString("add_time"));
                    contentBean.setUpdate_time(jsonObjects.optString("update_time"));
                    contentBean.setStatus(jsonObjects.optInt("status"));
                    contentBean.setSort(jsonObjects.optInt("sort"));
                    contentBean.setPicurl(jsonObjects.optString("picurl"));
                    contentBeanList.add(contentBean);
                }
            }
            // Only a non-empty list is stored; the adv section below follows the same rule.
            if (contentBeanList.size()>0)
                dataEntities.setContent(contentBeanList);
            // The adv array is read from the same top-level object, independent of whether content
            // had any entries.
            JSONArray advJsonArray = jsonObject.optJSONArray("adv");
            List<BusinessEntity.AdvBean> contentAdvlist = new ArrayList<>();
            if (advJsonArray != null) {
                for (int i = 0; i < advJsonArray.length(); i++) {
                    jsonObjects = (JSONObject) advJsonArray.get(i);
                    BusinessEntity.AdvBean contentBean = new BusinessEntity.AdvBean();
                    contentBean.setId(jsonObjects.optInt("id"));
                    contentBean.setImg_id(jsonObjects.optInt("img_id"));
                    contentBean.setImg(jsonObjects.optString("img"));
                    contentBean.setUrl(jsonObjects.optString("url"));
                    contentAdvlist.add(contentBean);
                }
            }
            // An empty or absent "adv" leaves the adv list at the entity's default.
            if (contentAdvlist.size() > 0) {
                dataEntities.setAdv(contentAdvlist);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // On failure, error and message are lost too, since the whole entity is replaced.
            dataEntities = new BusinessEntity();
        }
        return dataEntities;

    }
}
