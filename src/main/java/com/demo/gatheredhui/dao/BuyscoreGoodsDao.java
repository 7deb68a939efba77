/*
 * Builds a BuyscoreGoodsEntity.ContentBean from one JSON object: four top-level fields read as
 * strings, plus a goods list built from the nested "goods" array, one GoodsBean per element in
 * order. Any JSONException yields a new empty bean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.BuyscoreGoodsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyscoreGoodsDao {

    public BuyscoreGoodsEntity.ContentBean mapperJson(String jsonString) {

        BuyscoreGoodsEntity.ContentBean buyscoreGoodsBean = new BuyscoreGoodsEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // grade and id are read with optString here, so a number 5 arrives as "5".
            buyscoreGoodsBean.setGrade(jsonObject.optString("grade"));
            buyscoreGoodsBean.setId(jsonObject.optString("id"));
            buyscoreGoodsBean.setKpoint(jsonObject.optString("kpoint"));
            buyscoreGoodsBean.setZpoint(jsonObject.optString("zpoint"));

            // optJSONArray returns null when "goods" is missing or is not an array; the loop
            // condition checks for that and then runs zero times.
            JSONArray facilityArray = jsonObject.optJSONArray("goods");
            List<BuyscoreGoodsEntity.ContentBean.GoodsBean> serviceGoodsList = new ArrayList<>();
            for (int i = 0; facilityArray != null && i < facilityArray.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // discards the fields already read and returns an empty bean.
                JSONObject tagJson = facilityArray.getJSONObject(i);
                BuyscoreGoodsEntity.ContentBean.GoodsBean shopBean = new BuyscoreGoodsEntity.ContentBean.GoodsBean();
                shopBean.setGoodsId(tagJson.optString("goodsId"));
                shopBean.setGoodsName(tagJson.optString("goodsName"));

                serviceGoodsList.add(shopBean);

            }
            // A missing or empty goods array leaves goods unset rather than set to an empty list.
            if (serviceGoodsList.size() > 0) {
                buyscoreGoodsBean.setGoods(serviceGoodsList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+ e);
            buyscoreGoodsBean = new BuyscoreGoodsEntity.ContentBean();
        }
        return buyscoreGoodsBean;
    }
}
