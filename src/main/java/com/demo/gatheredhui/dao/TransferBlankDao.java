/*
 * Parses a JSON object of bank transfer settings into a TransferBlankEntity.DataBean, copying
 * bank_num, bankname and title as strings, and returns an empty bean for malformed input instead
 * of throwing.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.TransferBlankEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账获取设置信息
 *  bank_num
 *  bankname
 *  title
 */

public class TransferBlankDao {

    public TransferBlankEntity.DataBean mapperJson(String info) {

        TransferBlankEntity.DataBean dataBean = new TransferBlankEntity.DataBean();
        try {
            // Only this constructor can throw here, because optString returns an empty string for
            // a missing key.
            JSONObject jsonObject = new JSONObject(info);
            dataBean.setBank_num(jsonObject.optString("bank_num"));
            dataBean.setBankname(jsonObject.optString("bankname"));
            dataBean.setTitle(jsonObject.optString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            dataBean = new TransferBlankEntity.DataBean();
        }

        return dataBean;
    }
}
