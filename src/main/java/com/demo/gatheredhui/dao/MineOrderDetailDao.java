/*
 * Maps one order-detail JSON object onto a DataBean. It reads the scalar fields first, then maps
 * the cailist array of dish lines into CailistBean objects. cailist is the only key read with
 * getJSONArray, so a missing or non-array cailist throws. In that case the whole result is
 * replaced by an empty DataBean, even though the scalars were already read. Any JSONException
 * returns a new bean, never null.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.MineOrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户订单详情
 */
public class MineOrderDetailDao {

    public MineOrderDetailEntity.DataBean mapperJson(String json){
        MineOrderDetailEntity.DataBean data = new MineOrderDetailEntity.DataBean();
        try {
            // json must be a single object; an array or invalid text throws here and ends in the
            // catch.
            JSONObject ob = new JSONObject(json);
            data.setOrder_sn(ob.optString("order_sn"));
            data.setRen_num(ob.optString("ren_num"));
            data.setNickname(ob.optString("nickname"));//用户昵称
            data.setAddress(ob.optString("address"));
            data.setAdd_time(ob.optString("add_time"));
            data.setUpadetime(ob.optString("upadetime"));
            data.setShang_uid(ob.optString("shang_uid"));
            data.setStatus(ob.optString("status"));
            data.setPay(ob.optString("pay"));
            data.setId(ob.optString("id"));
            data.setUser_img(ob.optString("user_img"));
            data.setPrice(ob.optString("price"));
            data.setTelphone(ob.optString("telphone"));//电话
            data.setOrder_phone(ob.optString("order_phone"));//电话
            data.setRemark(ob.optString("remark"));//备注
            data.setTaihao(ob.optString("taihao"));//台号
            data.setOrder_name(ob.optString("order_name"));
            data.setOerder_time(ob.optString("oerder_time"));
            data.setAddress(ob.optString("address"));
            data.setPhpcode(ob.optString("phpcode"));

            //菜品列表
            JSONArray ja = ob.getJSONArray("cailist");
            List<MineOrderDetailEntity.DataBean.CailistBean> cailist = new ArrayList<>();
            if(ja != null) {
                JSONObject o;
                for (int i = 0; i < ja.length(); i++) {
                    // Each element is cast straight to JSONObject, so the array is expected to
                    // hold only objects.
                    o = (JSONObject) ja.get(i);
                    MineOrderDetailEntity.DataBean.CailistBean c = new MineOrderDetailEntity.DataBean.CailistBean();

                    c.setCai_name(o.optString("cai_name"));
                    c.setCai_price(o.optString("cai_price"));
                    c.setCai_num(o.optString("cai_num"));
                    // allprice is read as an int while cai_price and cai_num stay strings: "12"
                    // becomes 12, and a missing or non-numeric value becomes 0.
                    c.setAllprice(o.optInt("allprice"));
                    cailist.add(c);
                }
                // An empty cailist array leaves cailist unset on the bean.
                if(cailist.size() > 0) {
                    data.setCailist(cailist);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            // The partly filled bean is replaced so callers never see half-mapped data.
            data = new MineOrderDetailEntity.DataBean();
        }
        return data;
    }

}
