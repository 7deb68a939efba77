/*
 * Reads the serial number liushui and the userId from a JSON object into a
 * UnionpayEntity.DataBean, and returns a blank bean when the text is not valid JSON.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.UnionpayEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联支付流水获取（返回liushui、userid）
 *   liushui  流水号
 *   userId   银联支付 用
 */

public class UnionpayDao {

    public UnionpayEntity.DataBean mapperJson(String info) {

        UnionpayEntity.DataBean timeBean = new UnionpayEntity.DataBean();
        try {
            JSONObject jsonObject = new JSONObject(info);
            timeBean.setLiushui(jsonObject.optString("liushui"));
            // Key lookup is case-sensitive, so a payload carrying "userid" leaves this field as an
            // empty string.
            timeBean.setUserId(jsonObject.optString("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            timeBean = new UnionpayEntity.DataBean();
        }

        return timeBean;
    }
}
