/*
 * Builds the ordering home-page header from one JSON object. It reads the city string, then maps
 * four optional arrays in turn: listcity, adv, canfenlei and shaixuan, each into its own list on
 * the DataBean. Every array is fetched with optJSONArray, so a missing one only leaves that list
 * unset while the others are still filled. A JSONException, such as invalid JSON or a listcity or
 * adv element that is not an object, drops everything and returns an empty DataBean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.OrderIndexEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点餐主页top数据
 */
public class OrderIndexTopDao {

    public OrderIndexEntity.DataBean mapperJson(String json){
        OrderIndexEntity.DataBean orderData = new OrderIndexEntity.DataBean();
        try {
            JSONObject joi = new JSONObject(json);

            orderData.setCity(joi.optString("city"));
            // listcity entries become ListcityBean objects with id, pid, name and type, kept in
            // array order.
            JSONArray ja = joi.optJSONArray("listcity");

            List<OrderIndexEntity.DataBean.ListcityBean> cityList = new ArrayList<>();
            JSONObject joc;
            OrderIndexEntity.DataBean.ListcityBean cityBean;
            // Each list is stored only when its array exists and has at least one element.
            if(ja != null){
                for (int i = 0; i < ja.length(); i++) {
                    joc = ja.getJSONObject(i);
                    cityBean = new OrderIndexEntity.DataBean.ListcityBean();
                    cityBean.setId(joc.optString("id"));
                    cityBean.setPid(joc.optString("pid"));
                    cityBean.setName(joc.optString("name"));
                    cityBean.setType(joc.optString("type"));
                    cityList.add(cityBean);
                }
                if(cityList.size() > 0) {
                    orderData.setListcity(cityList);
                }
            }

            JSONArray  ja2 = joi.optJSONArray("adv");
            List<OrderIndexEntity.DataBean.AdvBean> advList = new ArrayList<>();
            JSONObject jo_adv;
            OrderIndexEntity.DataBean.AdvBean advBean;
            if(ja2 != null){
                for (int i = 0;i < ja2.length();i++){
                    // getJSONObject throws on a non-object element, which aborts the whole
                    // mapping, not only this entry.
                    jo_adv = ja2.getJSONObject(i);
                    advBean = new OrderIndexEntity.DataBean.AdvBean();
                    advBean.setId(jo_adv.optString("id"));
                    advBean.setImg_id(jo_adv.optString("img_id"));
                    advBean.setImgurl(jo_adv.optString("imgurl"));
                    advList.add(advBean);
                }
                if(advList.size() > 0) {
                    orderData.setAdv(advList);
                }
            }
            JSONArray  ja3 = joi.optJSONArray("canfenlei");
            List<String> canfenleiList = new ArrayList<>();
            if(ja3 != null){
                for (int i = 0;i < ja3.length();i++){
                    // canfenlei is a flat array of values; optString turns each one into text, so
                    // the number 5 becomes "5".
                    String s = ja3.optString(i);
                    canfenleiList.add(s);
                }
                if(canfenleiList.size() > 0) {
                    orderData.setCanfenlei(canfenleiList);
                }
            }
            JSONArray  ja4 = joi.optJSONArray("shaixuan");
            List<OrderIndexEntity.DataBean.ShaixuanBean> shaixuanList = new ArrayList<>();
            if(ja4 != null){
                for (int i = 0;i < ja4.length();i++){
                    // Unlike the listcity and adv loops, this uses optJSONObject, which returns
                    // null rather than throwing for a non-object element.
                    JSONObject jo_she = ja4.optJSONObject(i);
                    OrderIndexEntity.DataBean.ShaixuanBean shaixuanBean = new OrderIndexEntity.DataBean.ShaixuanBean();
                    shaixuanBean.setTitle(jo_she.optString("title"));
                    shaixuanBean.setChuan(jo_she.optString("chuan"));
                    shaixuanList.add(shaixuanBean);
                }
                if(shaixuanList.size() > 0) {
                    orderData.setShaixuan(shaixuanList);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            orderData = new OrderIndexEntity.DataBean();
        }
        return orderData;
    }

}
