/*
 * Parses a JSON array of agent records into an AgentDetailEntity, one ContentBean per element,
 * with six string fields read by optString. An empty array, like a JSONException, leaves the
 * content list unset.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.AgentDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentDetailDao {

    public AgentDetailEntity mapperJson(String json) {
        AgentDetailEntity dataEntities = new AgentDetailEntity();
        try {
            JSONArray array = new JSONArray(json);
            List<AgentDetailEntity.ContentBean> contentBeanlist = new ArrayList<>();
                if (array != null) {
                    // Elements are visited in array order, so the resulting list keeps the
                    // server's ordering.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObjects = (JSONObject) array.get(i);
                        AgentDetailEntity.ContentBean contentBean = new AgentDetailEntity.ContentBean();
                        contentBean.setNickname(jsonObjects.optString("nickname"));
                        contentBean.setPhone(jsonObjects.optString("phone"));
                        contentBean.setId(jsonObjects.optString("id"));
                        contentBean.setGrade(jsonObjects.optString("grade"));
                        contentBean.setUsernum(jsonObjects.optString("usernum"));
                        contentBean.setTwon(jsonObjects.optString("town"));
                        contentBeanlist.add(contentBean);
                    }
                }
                // Only a non-empty list is stored; zero elements leave content at the entity's
                // default.
                if (contentBeanlist.size() > 0) {
                    dataEntities.setContent(contentBeanlist);
                }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // A fresh entity drops any partial list when the input is not a valid JSON array.
            dataEntities = new AgentDetailEntity();
        }
        return dataEntities;
    }
}
