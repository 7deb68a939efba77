/*
 * Turns a JSON array of order records into a MineOrderListEntity, with one DataBean per element in
 * array order. The status argument decides whether each bean also gets reward fields. Missing keys
 * become "" for string fields and 0 for is_shou. If the JSON cannot be parsed, the result is a new
 * empty entity instead of a partly filled one, so callers never get null.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MineOrderListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户订单列表映射实体类
 */
public class MineOrderDao {

    /**
     * status comes from the caller and applies to every record alike; it is not read from each
     * element.
     */
    public MineOrderListEntity mapperJson(String json,int status){
        MineOrderListEntity ml = new MineOrderListEntity();
        try {
            JSONArray ja = new JSONArray(json);
            List<MineOrderListEntity.DataBean> dataBeen = new ArrayList<>();

            JSONObject ob ;
            for (int i = 0; i < ja.length(); i++) {
                ob = ja.getJSONObject(i);
                MineOrderListEntity.DataBean m = new MineOrderListEntity.DataBean();

                m.setCainum(ob.optString("cainum"));
                m.setUser_img(ob.optString("user_img"));
                m.setId(ob.optString("id"));
                m.setNickname(ob.optString("nickname"));
                m.setTelphone(ob.optString("telphone"));//电话
                m.setAddress_code(ob.optString("address_code"));
                m.setPrice(ob.optString("price"));
                m.setShang_uid(ob.optString("shang_uid"));
                m.setOrder_sn(ob.optString("order_sn"));
                m.setStatus(ob.optString("status"));
                m.setAdd_time(ob.optString("add_time"));//预订//入驻时间
                m.setUpadetime(ob.optString("upadetime"));//订单时段
                // optInt reads "1" or 1 as 1, and a missing or non-numeric is_shou as 0.
                m.setIs_shou(ob.optInt("is_shou"));
                m.setOerder_time(ob.optString("oerder_time"));

                // Only status 3 copies baifen, jifen and jiang_status; for any other value those
                // bean fields stay unset.
                if(status == 3) {
                    //已完成
                    m.setPercentage(ob.optString("baifen"));
                    m.setScore(ob.optString("jifen"));
                    m.setScore_status(ob.optString("jiang_status"));
                }
                dataBeen.add(m);
            }
            // An empty array leaves data unset instead of storing an empty list.
            if(dataBeen.size() > 0) {
                ml.setData(dataBeen);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            // The half-built entity is discarded so no partly mapped list reaches the caller.
            ml = new MineOrderListEntity();
        }
        return ml;
    }

}
