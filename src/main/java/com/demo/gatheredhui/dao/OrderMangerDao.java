/*
 * Maps the ordering-management JSON object into a DataBean with three parts: top-level totals, an
 * info object describing the store, and the dingdan array of orders. Totals and info fields are
 * read as strings with optString, so missing keys become "". Invalid JSON returns a new empty
 * DataBean instead of null.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.OrderMangerEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点餐管理
 */
public class OrderMangerDao {

    public OrderMangerEntity.DataBean mapperJson(String json){
        OrderMangerEntity.DataBean data = new OrderMangerEntity.DataBean();
        try {
            JSONObject jo = new JSONObject(json);

            data.setOrder_price(jo.optString("order_price"));
            data.setOrder_zprice(jo.optString("order_zprice"));
            data.setOrder_day(jo.optString("order_day"));
            data.setShoucang(jo.optString("shoucang"));

            //info数据
            JSONObject joi = jo.optJSONObject("info");
            OrderMangerEntity.DataBean.InfoBean infoBean = new OrderMangerEntity.DataBean.InfoBean();
            infoBean.setAddress(joi.optString("address"));
            infoBean.setId(joi.optString("id"));
            infoBean.setJunjia(joi.optString("junjia"));
            infoBean.setNickname(joi.optString("nickname"));
            infoBean.setStatus(joi.optString("status"));
            infoBean.setType_id(joi.optString("type_id"));
            infoBean.setUser_img(joi.optString("user_img"));
            infoBean.setYuding(joi.optString("yuding"));
            data.setInfo(infoBean);

            //订单列表
            JSONArray ja = jo.optJSONArray("dingdan");

            List<OrderMangerEntity.DataBean.DingdanBean> timeList = new ArrayList<>();

            // The null check sits in the loop condition, so a missing dingdan array gives zero
            // iterations and no orders.
            for (int i = 0;ja != null && i < ja.length();i++){
                JSONObject jo2 = ja.getJSONObject(i);
                OrderMangerEntity.DataBean.DingdanBean timebean = new OrderMangerEntity.DataBean.DingdanBean();

                timebean.setId(jo2.optString("id"));
                timebean.setUser_uid(jo2.optString("user_uid"));
                timebean.setPrice(jo2.optString("price"));
                timebean.setUpadetime(jo2.optString("upadetime"));
                timebean.setOrder_sn(jo2.optString("order_sn"));

                timeList.add(timebean);
            }
            // dingdan is set only when at least one order was read.
            if(timeList.size() > 0) {
                data.setDingdan(timeList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            // The partly filled bean, including any info already set, is replaced by an empty one.
            data = new OrderMangerEntity.DataBean();
        }
        return data;
    }

}
