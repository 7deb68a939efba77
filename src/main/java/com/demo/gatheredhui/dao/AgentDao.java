/*
 * Turns a JSON object string into an AgentEntity.ContentBean. It copies two top-level strings, a
 * nested "bun" object, a "riqi" array of id/time pairs and a nested "userinfo" object field by
 * field into fresh beans. Every scalar is read with optString, so an absent key becomes an empty
 * string rather than an error. A JSONException discards the partial result and returns a blank
 * bean, for example on unparseable input or a "riqi" element that is not an object.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.AgentEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentDao {



    /**
     * Builds a new bean on every call and never mutates shared state. After a JSONException the
     * caller gets a blank bean, not the partly filled one.
     */
    public AgentEntity.ContentBean mapperJson(String json) {
        AgentEntity.ContentBean entity = new AgentEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            entity.setBjifen(jsonObject.optString("bjifen"));
            entity.setZjifen(jsonObject.optString("zjifen"));

           JSONObject bun = jsonObject.optJSONObject("bun");

            AgentEntity.ContentBean.BunBean bunEntity = new AgentEntity.ContentBean.BunBean();
            bunEntity.setMingzi(bun.optString("mingzi"));
            bunEntity.setPu_num(bun.optString("pu_num"));
            bunEntity.setC_num(bun.optString("c_num"));
            bunEntity.setS_num(bun.optString("s_num"));
            bunEntity.setZ_num(bun.optString("z_num"));
            entity.setBun(bunEntity);
            JSONArray riqiArray = jsonObject.optJSONArray("riqi");
            List<AgentEntity.ContentBean.RiqiBean> riqiList = new ArrayList<>();
            // getJSONObject, unlike the opt* reads, throws when an element is not an object, which
            // sends control straight to the catch block.
            for (int i = 0; i < riqiArray.length(); i++) {
                JSONObject timeobject = riqiArray.getJSONObject(i);
                AgentEntity.ContentBean.RiqiBean timebean = new AgentEntity.ContentBean.RiqiBean();
                timebean.setId(timeobject.optString("id"));
                timebean.setTime(timeobject.optString("time"));
                riqiList.add(timebean);
            }
            // An empty "riqi" array leaves the bean's riqi list as the constructor left it rather
            // than setting an empty list.
            if (riqiList.size() > 0) {
                entity.setRiqi(riqiList);
            }
            JSONObject userinfo = jsonObject.optJSONObject("userinfo");
            AgentEntity.ContentBean.UserinfoBean userinfoBean = new AgentEntity.ContentBean.UserinfoBean();
            userinfoBean.setCategoryid(userinfo.optString("categoryid"));
            userinfoBean.setDcity(userinfo.optString("dcity"));
            userinfoBean.setDprovince(userinfo.optString("dprovince"));
            userinfoBean.setDtown(userinfo.optString("dtown"));
            userinfoBean.setDygrade(userinfo.optString("dygrade"));
            userinfoBean.setGrade(userinfo.optString("grade"));
            userinfoBean.setId(userinfo.optString("id"));
            entity.setUserinfo(userinfoBean);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // Reassigning entity here throws away the fields already set before the failure.
            entity = new AgentEntity.ContentBean();
        }
        return entity;
    }
}
