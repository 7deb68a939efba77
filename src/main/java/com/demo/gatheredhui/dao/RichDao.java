/*
 * Reads one JSON object string of account balance and profile values into a
 * RichEntity.ContentBean. Only id is read as an int; the other twenty fields are copied as
 * strings, which leaves any numeric handling to later code. On invalid JSON the error is logged
 * and an empty bean is returned.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.RichEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RichDao {
    public RichEntity.ContentBean mapperJson(String data) {
        RichEntity.ContentBean contentBeanList = new RichEntity.ContentBean();

        try {
            JSONObject jsonObject = new JSONObject(data);


            // optInt yields 0 when id is missing or not numeric, so here 0 cannot be told apart
            // from an absent id.
            contentBeanList.setId(jsonObject.optInt("id"));
            contentBeanList.setBpoint(jsonObject.optString("bpoint"));
            contentBeanList.setHpoint(jsonObject.optString("hpoint"));
            contentBeanList.setZpoint(jsonObject.optString("zpoint"));
            contentBeanList.setYepoint(jsonObject.optString("yepoint"));
            contentBeanList.setYemoney(jsonObject.optString("yemoney"));
            contentBeanList.setProvince(jsonObject.optString("province"));
            contentBeanList.setCity(jsonObject.optString("city"));
            contentBeanList.setTown(jsonObject.optString("town"));
            contentBeanList.setZhifunum(jsonObject.optString("zhifunum"));
            contentBeanList.setYinghang(jsonObject.optString("yinghang"));
            contentBeanList.setIs_dy(jsonObject.optString("is_dy"));
            contentBeanList.setKjpoint(jsonObject.optString("kjpoint"));
            contentBeanList.setKyepoint(jsonObject.optString("kyepoint"));
            contentBeanList.setShouxf(jsonObject.optString("shouxf"));
            contentBeanList.setJpoint(jsonObject.optString("jpoint"));
            contentBeanList.setDbpoint(jsonObject.optString("dbpoint"));
            contentBeanList.setLilv(jsonObject.optString("lilv"));
            contentBeanList.setDypoint(jsonObject.optString("dypoint"));
            contentBeanList.setGuquan(jsonObject.optString("guquan"));
            contentBeanList.setSh_money(jsonObject.optString("sh_money"));
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because the opt getters do not. This
            // path therefore runs only for text that is not a JSON object.
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new RichEntity.ContentBean();
        }

        return contentBeanList;
    }
}
