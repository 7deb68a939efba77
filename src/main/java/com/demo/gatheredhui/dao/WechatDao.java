/*
 * Extracts the seven WeChat Pay request parameters from a JSON object into a
 * WechatEntity.MessageBean, all as strings, or returns an empty bean when parsing fails.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.WechatEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 * appid
 * noncestr
 * packageX   -----对应JSON中的package
 * partnerid
 * prepayid
 * timestamp
 * sign
 */

public class WechatDao {

    public WechatEntity.MessageBean mapperJson(String info) {

        WechatEntity.MessageBean messageBean = new WechatEntity.MessageBean();
        try {
            JSONObject jsonObject = new JSONObject(info);
            messageBean.setAppid(jsonObject.optString("appid"));
            messageBean.setNoncestr(jsonObject.optString("noncestr"));
            // The JSON key "package" is stored through packageX, since package is a reserved word
            // in Java and cannot name a field.
            messageBean.setPackageX(jsonObject.optString("package"));
            messageBean.setPartnerid(jsonObject.optString("partnerid"));
            messageBean.setPrepayid(jsonObject.optString("prepayid"));
            // optString also accepts a numeric value, so a timestamp of 42 becomes the string
            // "42".
            messageBean.setTimestamp(jsonObject.optString("timestamp"));
            messageBean.setSign(jsonObject.optString("sign"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            messageBean = new WechatEntity.MessageBean();
        }

        return messageBean;
    }
}
