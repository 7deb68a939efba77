/*
 * Maps a JSON array of menu categories into an OrderCategoryEtity, with id, fenlei_name, sort and
 * uid read as strings from each element. sort is kept as text, and the list follows array order
 * because no sorting happens here. An empty array leaves data unset. A parse failure or a
 * non-object element returns a new empty entity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.OrderCategoryEtity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单分类实体类
 */
public class OrderMenuCategoryDao {

    public OrderCategoryEtity mapperJson(String json){
        OrderCategoryEtity data = new OrderCategoryEtity();
        try {
            JSONArray ja = new JSONArray(json);

            List<OrderCategoryEtity.DataBean> timeList = new ArrayList<>();

            for (int i = 0;i < ja.length();i++){
                JSONObject jo2 = ja.getJSONObject(i);
                OrderCategoryEtity.DataBean timebean = new OrderCategoryEtity.DataBean();

                timebean.setId(jo2.optString("id"));
                timebean.setFenlei_name(jo2.optString("fenlei_name"));
                timebean.setSort(jo2.optString("sort"));
                timebean.setUid(jo2.optString("uid"));

                timeList.add(timebean);
            }
            if(timeList.size() > 0) {
                data.setData(timeList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            data = new OrderCategoryEtity();
        }
        return data;
    }

}
