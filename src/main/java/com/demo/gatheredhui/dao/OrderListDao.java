/*
 * Maps a JSON array of store entries into an OrderIndexlistEntity, one DataBean per element in
 * array order, for the store ranking list. All fields are copied as strings, with missing keys
 * becoming "".
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.OrderIndexlistEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店排序列表数据
 */
public class OrderListDao {

    public OrderIndexlistEntity mapperJson(String json){
        OrderIndexlistEntity data = new OrderIndexlistEntity();

        try {
            JSONArray ja = new JSONArray(json);

            List<OrderIndexlistEntity.DataBean> timeList = new ArrayList<>();

            for (int i = 0;i < ja.length();i++){
                // A non-object element throws here and ends in the catch, which returns an empty
                // entity.
                JSONObject jo2 = ja.getJSONObject(i);
                OrderIndexlistEntity.DataBean timebean = new OrderIndexlistEntity.DataBean();

                timebean.setNickname(jo2.optString("nickname"));
                timebean.setShang_uid(jo2.optString("shang_uid"));
                timebean.setJunjia(jo2.optString("junjia"));
                timebean.setType_name(jo2.optString("type_name"));
                timebean.setDiqu(jo2.optString("diqu"));
                // The JSON key tese is stored through setSpecial, so the key and the setter names
                // differ.
                timebean.setSpecial(jo2.optString("tese"));
                timebean.setUser_img(jo2.optString("user_img"));
                timebean.setJuli(jo2.optString("juli"));
                timebean.setAddress_code(jo2.optString("address_code"));

                timeList.add(timebean);
            }
            // An empty array leaves data unset instead of storing an empty list.
            if(timeList.size() > 0) {
                data.setData(timeList);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            data = new OrderIndexlistEntity();
        }
        return data;
    }

}
