/*
 * Maps one JSON object onto a CodePayEntity.DataBean, reading every field as a string except time,
 * which is read as an int. A parse error returns a new empty bean after logging under the tag
 * "tag".
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.CodePayEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CodePayDao {

    public CodePayEntity.DataBean mapperJson(String jsonString) {

        CodePayEntity.DataBean codepayBean = new CodePayEntity.DataBean();
        try {
            // Only this constructor throws, so a partly filled bean never reaches the caller.
            JSONObject jsonObject = new JSONObject(jsonString);
            codepayBean.setDingdan(jsonObject.optString("dingdan"));
            codepayBean.setGrade(jsonObject.optString("grade"));
            codepayBean.setJine(jsonObject.optString("jine"));
            codepayBean.setName(jsonObject.optString("name"));
            codepayBean.setOrdersn(jsonObject.optString("ordersn"));
            codepayBean.setPrice(jsonObject.optString("price"));
            // time is the only int field: a missing or non-numeric value gives 0, and a numeric
            // string such as "120" converts to 120.
            codepayBean.setTime(jsonObject.optInt("time"));
            codepayBean.setUid(jsonObject.optString("uid"));
            codepayBean.setUrl(jsonObject.optString("url"));
            codepayBean.setWeixinding(jsonObject.optString("weixinding"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+ e);
            codepayBean = new CodePayEntity.DataBean();
        }
        return codepayBean;
    }

}
