/*
 * Turns a JSON array of bank card records into a TRansferListEntity, with one DataBean per element
 * and nine string fields copied by optString. Any JSONException, whether from the array text or
 * from an element that is not an object, replaces the result with a fresh entity, so callers never
 * get a partial list.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.TRansferListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账获取设置信息
 * bank_name   银行账户姓名
 * bank_num   银行账号
 * bank   银行卡类型（建设银行）
 */

public class TransferListDao {

    public TRansferListEntity mapperJson(String info) {

        TRansferListEntity tRansferListEntity = new TRansferListEntity();
        try {
            // The whole payload must be a top-level array; a JSON object here throws and leads to
            // the empty result.
            JSONArray jsonArray = new JSONArray(info);
            List<TRansferListEntity.DataBean> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject demo = jsonArray.getJSONObject(i);
                TRansferListEntity.DataBean timebean = new TRansferListEntity.DataBean();
                timebean.setBank(demo.optString("bank"));
                timebean.setBank_num(demo.optString("bank_num"));
                timebean.setBank_price(demo.optString("bank_price"));
                timebean.setBank_img(demo.optString("bank_img"));
                timebean.setStatus(demo.optString("status"));
                timebean.setAddtime(demo.optString("addtime"));
                timebean.setBank_name(demo.optString("bank_name"));
                timebean.setRemark(demo.optString("remark"));
                timebean.setId(demo.optString("id"));
                list.add(timebean);
            }
            // For an empty array setData is not called, so the entity keeps its default data
            // rather than an empty list.
            if (list.size() > 0) {
                tRansferListEntity.setData(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // Drops any beans already built: if the second of three elements is a number, the
            // first bean is lost as well.
            tRansferListEntity = new TRansferListEntity();
        }

        return tRansferListEntity;
    }
}
