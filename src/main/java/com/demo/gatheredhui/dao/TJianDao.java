/*
 * Parses a JSON array string of referred members into a TJVipEntity. For each element it reads id,
 * grade and usernum as ints and nickname and phone as strings. Malformed JSON is logged and
 * answered with an empty TJVipEntity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.TJVipEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TJianDao {
    public TJVipEntity mapperJson(String data) {
        TJVipEntity tjVipEntityList = new TJVipEntity();
        try {
            JSONArray jsonArray=new JSONArray(data);

            List<TJVipEntity.ContentBean> contentBeans=new ArrayList<>();

            for (int i=0;i<jsonArray.length();i++) {
                JSONObject jsonObject=(JSONObject) jsonArray.get(i);

                TJVipEntity.ContentBean tjVipEntityBeanList=new TJVipEntity.ContentBean();

                tjVipEntityBeanList.setId(jsonObject.optInt("id"));
                tjVipEntityBeanList.setNickname(jsonObject.optString("nickname"));
                tjVipEntityBeanList.setPhone(jsonObject.optString("phone"));
                // optInt makes grade and usernum 0 when they are missing or non-numeric, and
                // converts a string such as "3" to 3.
                tjVipEntityBeanList.setGrade(jsonObject.optInt("grade"));
                tjVipEntityBeanList.setUsernum(jsonObject.optInt("usernum"));

                contentBeans.add(tjVipEntityBeanList);
            }

            // An empty array leaves content unassigned, which matches the parse-failure result.
            if (contentBeans.size()>0) {
                tjVipEntityList.setContent(contentBeans);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            return new TJVipEntity();
        }

        return tjVipEntityList;
    }
}
