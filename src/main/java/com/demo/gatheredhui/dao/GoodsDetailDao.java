/*
 * Maps one JSON object onto a GoodsDetailEntity.DataBean: thirteen string fields, is_shou as an
 * int, and the "img" array as a list of strings. Any JSONException yields a new empty bean in
 * place of the partly filled one.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.GoodsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailDao {

    public GoodsDetailEntity.DataBean mapperJson(String jsonString) {

        GoodsDetailEntity.DataBean goodsDetailBean = new GoodsDetailEntity.DataBean();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            goodsDetailBean.setNickname(jsonObject.optString("nickname"));
            goodsDetailBean.setId(jsonObject.optString("id"));
            goodsDetailBean.setType_id(jsonObject.optString("type_id"));
            goodsDetailBean.setJunjia(jsonObject.optString("junjia"));
            goodsDetailBean.setYuding(jsonObject.optString("yuding"));
            goodsDetailBean.setAddress(jsonObject.optString("address"));
            goodsDetailBean.setStatus(jsonObject.optString("status"));
            goodsDetailBean.setYingye(jsonObject.optString("yingye"));
            goodsDetailBean.setSh_content(jsonObject.optString("sh_content"));
            goodsDetailBean.setTelphone(jsonObject.optString("telphone"));
            goodsDetailBean.setAddress_code(jsonObject.optString("address_code"));
            goodsDetailBean.setBiaoqian(jsonObject.optString("biaoqian"));
            goodsDetailBean.setJuli(jsonObject.optString("juli"));

            // A missing or non-numeric is_shou becomes 0.
            goodsDetailBean.setIs_shou(jsonObject.optInt("is_shou"));

            // optJSONArray returns null when "img" is absent or is not an array, and in that case
            // img is left unset.
            JSONArray facilityArray = jsonObject.optJSONArray("img");
            List<String> serviceFacilityList = new ArrayList<>();
            if (facilityArray != null) {
                for (int i = 0; i < facilityArray.length(); i++) {
                    // The index is always in range, so get does not throw here; each element must
                    // be a JSON string, because the cast is outside the JSONException handling,
                    // and a number element such as 5 fails it.
                    Object tagJson = facilityArray.get(i);
                    serviceFacilityList.add((String) tagJson);
                }
                // The list is set here even when it is empty, so "img":[] gives an empty list,
                // while a missing img leaves the field unset.
                goodsDetailBean.setImg(serviceFacilityList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            goodsDetailBean = new GoodsDetailEntity.DataBean();
        }
        return goodsDetailBean;
    }
}
