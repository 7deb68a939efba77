/*
 * Maps a JSON array of reserved orders into an OrderMerEntity, one DataBean per element in array
 * order. Each bean holds the contact name and phone, price, order number, status and times as
 * strings, with missing keys becoming "". There is no status argument, so every record gets the
 * same set of fields.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.OrderMerEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已预订订单
 */
public class OrderMerDao {

    public OrderMerEntity mapperJson(String json){
        OrderMerEntity measgeentity = new OrderMerEntity();
        try {
            JSONArray ja = new JSONArray(json);
            List<OrderMerEntity.DataBean> dataBeen = new ArrayList<>();

            JSONObject ob ;
            for (int i = 0; i < ja.length(); i++) {
                // getJSONObject throws on a non-object element, which sends the whole call to the
                // catch.
                ob = ja.getJSONObject(i);
                OrderMerEntity.DataBean m = new OrderMerEntity.DataBean();

                m.setCainum(ob.optString("cainum"));
                m.setId(ob.optString("id"));
                m.setOrder_phone(ob.optString("order_phone"));//电话
                m.setOrder_name(ob.optString("order_name"));
                m.setPrice(ob.optString("price"));
                m.setShang_uid(ob.optString("shang_uid"));
                m.setOrder_sn(ob.optString("order_sn"));
                m.setStatus(ob.optString("status"));
                m.setAdd_time(ob.optString("add_time"));
                m.setUpadetime(ob.optString("upadetime"));//订单时段
                m.setOerder_time(ob.optString("oerder_time"));

                dataBeen.add(m);
            }
            // An empty array leaves data unset, so callers see the entity's default rather than an
            // empty list.
            if(dataBeen.size() > 0) {
                measgeentity.setData(dataBeen);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            // Any partly built list is dropped and a new empty entity is returned, never null.
            measgeentity = new OrderMerEntity();
        }
        return measgeentity;
    }

}
