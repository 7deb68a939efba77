/*
 * Maps one JSON object for a news category into an InfomationEntity.ContentBean: first the
 * category id and type_name, then each newsinfo element with its nested newstype object. A
 * JSONException anywhere yields a fresh empty bean instead of a partial one.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.InfomationEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfomationDao {
    public InfomationEntity.ContentBean mapperJson(String json) {
        InfomationEntity.ContentBean listEntity = new InfomationEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            listEntity.setId(jsonObject.optInt("id"));
            listEntity.setType_name(jsonObject.optString("type_name"));

            JSONArray jsonArray = jsonObject.optJSONArray("newsinfo");
            List<InfomationEntity.ContentBean.NewsinfoBean> list = new ArrayList<InfomationEntity.ContentBean.NewsinfoBean>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonArray.get(i);
                    InfomationEntity.ContentBean.NewsinfoBean infoEntity1 = new InfomationEntity.ContentBean.NewsinfoBean();
                    infoEntity1.setId(jsonObjects.optInt("id"));
                    infoEntity1.setTitle(jsonObjects.optString("title"));
                    infoEntity1.setCid(jsonObjects.optInt("cid"));
                    infoEntity1.setAdd_time(jsonObjects.optString("add_time"));
                    infoEntity1.setPath(jsonObjects.optString("path"));
                    infoEntity1.setNewurl(jsonObjects.optString("newurl"));
                    // The newsinfo array is optional, but each of its elements must have a
                    // newstype: getJSONObject throws when it is missing or is not an object.
                    // Example: with three items where only the third lacks newstype, the two beans
                    // already built, the id and the type_name are all dropped, and an empty bean
                    // is returned.
                    JSONObject jsonObjectnew = jsonObjects.getJSONObject("newstype");
                    InfomationEntity.ContentBean.NewsinfoBean.NewstypeBean bean = new InfomationEntity.ContentBean.NewsinfoBean.NewstypeBean();
                    bean.setId(jsonObjectnew.optInt("id"));
                    bean.setType_name(jsonObjectnew.optString("type_name"));
                    infoEntity1.setNewstype(bean);
                    list.add(infoEntity1);
                }
            }
            // newsinfo is set only when at least one item was parsed.
            if (list.size() > 0) {
                listEntity.setNewsinfo(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
            listEntity = new InfomationEntity.ContentBean();
        }
        return listEntity;
    }
}
