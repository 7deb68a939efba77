/*
 * Parses a membership-upgrade response object into an UpdataGradeEntity. It first reads three
 * top-level strings (error, message and url), then the optional "content" array of grade,
 * gradename and price entries, then the optional "list" array of goodid and title entries. Each
 * array is walked in order into its own bean list, which is attached only when it is non-empty.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.UpdataGradeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员升级
 */

public class UpdataGradeDao {

    public UpdataGradeEntity mapperJson(String info) {
        UpdataGradeEntity updataGradeEntity = new UpdataGradeEntity();
        try {
            JSONObject jsonObject = new JSONObject(info);
            updataGradeEntity.setError(jsonObject.optString("error"));
            updataGradeEntity.setMessage(jsonObject.optString("message"));
            updataGradeEntity.setUrl(jsonObject.optString("url"));
            //content
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            List<UpdataGradeEntity.ContentBean> list = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject demo = (JSONObject) jsonArray.get(i);
                    UpdataGradeEntity.ContentBean contentBean = new UpdataGradeEntity.ContentBean();
                    contentBean.setGrade(demo.optString("grade"));
                    contentBean.setGradename(demo.optString("gradename"));
                    contentBean.setPrice(demo.optString("price"));
                    list.add(contentBean);
                }
            }
            if (list.size() > 0) {
                updataGradeEntity.setContent(list);
            }
            //list
            JSONArray jsonArray1 = jsonObject.optJSONArray("list");
            List<UpdataGradeEntity.ListBean> list1 = new ArrayList<>();
            if (jsonArray1 != null) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject demo = (JSONObject) jsonArray1.get(i);
                    UpdataGradeEntity.ListBean contentBean = new UpdataGradeEntity.ListBean();
                    contentBean.setGoodid(demo.optString("goodid"));
                    contentBean.setTitle(demo.optString("title"));
                    list1.add(contentBean);
                }
            }
            if (list1.size() > 0) {
                updataGradeEntity.setList(list1);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // This also discards the error, message and url already set, so one bad element in
            // "list" loses the whole response.
            updataGradeEntity = new UpdataGradeEntity();
        }
        return updataGradeEntity;
    }
}
