/*
 * Maps a JSON array of menu dishes into an OrderListEntity, one DataBean per element in array
 * order. Each dish carries its fenlei_id category key, price, unit and image as strings. Invalid
 * JSON or a non-object element returns a new empty entity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单列表
 */
public class OrderMenuListDao {

    public OrderListEntity mapperJson(String json){
        OrderListEntity data = new OrderListEntity();
        try {
            JSONArray ja = new JSONArray(json);

            List<OrderListEntity.DataBean> timeList = new ArrayList<>();

            for (int i = 0;i < ja.length();i++){
                JSONObject jo2 = ja.getJSONObject(i);
                OrderListEntity.DataBean timebean = new OrderListEntity.DataBean();

                timebean.setId(jo2.optString("id"));
                timebean.setName(jo2.optString("name"));
                timebean.setSort(jo2.optString("sort"));
                timebean.setPrice(jo2.optString("price"));
                timebean.setFenlei_id(jo2.optString("fenlei_id"));
                timebean.setStatus(jo2.optString("status"));
                timebean.setUnit(jo2.optString("unit"));
                timebean.setTime(jo2.optString("time"));
                timebean.setImg(jo2.optString("img"));
                timebean.setUid(jo2.optString("uid"));
                timebean.setIs_cai(jo2.optString("is_cai"));
                // is_shou is the only int field: "1" or 1 becomes 1, and a missing or non-numeric
                // value becomes 0. is_cai and is_bixuan stay strings.
                timebean.setIs_shou(jo2.optInt("is_shou"));
                timebean.setIs_bixuan(jo2.optString("is_bixuan"));

                timeList.add(timebean);
            }
            // An empty array leaves data unset rather than storing an empty list.
            if(timeList.size() > 0) {
                data.setData(timeList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            data = new OrderListEntity();
        }
        return data;
    }

}
