/*
 * Maps one business-detail JSON object into a BusinessDetailEntity.ContentBean. It reads eleven
 * top-level fields, with id and categoryid as ints and the rest as strings, plus an optional
 * "piclist" array of picture beans carrying uid, img_id and path.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BusinessDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDetailDao {
    public BusinessDetailEntity.ContentBean mapperJson(String json) {
        BusinessDetailEntity.ContentBean entity = new BusinessDetailEntity.ContentBean();
        try {
            JSONObject jsonobject = new JSONObject(json);
            // optInt gives 0 for a missing or non-numeric id; the same holds for categoryid below.
            entity.setId(jsonobject.optInt("id"));
            entity.setNickname(jsonobject.optString("nickname"));
            entity.setPhone(jsonobject.optString("phone"));
            entity.setAddress(jsonobject.optString("address"));
            entity.setCategoryid(jsonobject.optInt("categoryid"));
            entity.setAddress_code(jsonobject.optString("address_code"));
            entity.setCategoryname(jsonobject.optString("categoryname"));
            entity.setSh_content(jsonobject.optString("sh_content"));
            entity.setContenturl(jsonobject.optString("contenturl"));
            entity.setIs_collect(jsonobject.optString("is_collect"));
            entity.setShangjia_url(jsonobject.optString("shangjia_url"));
            // optJSONArray returns null for a missing or non-array "piclist", which the check
            // below turns into an empty list.
            JSONArray piclist = jsonobject.optJSONArray("piclist");
            List<BusinessDetailEntity.ContentBean.PiclistBean> piclistBeanList = new ArrayList<>();
            if (piclist != null) {
                for (int i = 0; i < piclist.length(); i++) {
                    // Each piclist entry is cast to JSONObject, so entries must be objects; order
                    // follows the array.
                    JSONObject jsonObjects = (JSONObject) piclist.get(i);
                    BusinessDetailEntity.ContentBean.PiclistBean piclistBean = new BusinessDetailEntity.ContentBean.PiclistBean();
                    piclistBean.setUid(jsonObjects.optInt("uid"));
                    piclistBean.setImg_id(jsonObjects.optInt("img_id"));
                    piclistBean.setPath(jsonObjects.optString("path"));
                    piclistBeanList.add(piclistBean);
                }
            }
            // Pictures are attached only when at least one was read, so a detail with no pictures
            // keeps the bean's default piclist.
            if (piclistBeanList.size() > 0) {
                entity.setPiclist(piclistBeanList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // Replacing the bean discards the scalar fields already copied before the exception.
            entity = new BusinessDetailEntity.ContentBean();
        }
        return entity;
    }
}
