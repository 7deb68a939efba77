/*
 * Parses a JSON object string whose "binfo" array holds point-change records, filling a
 * SwhitescoreDetailEntity.ContentBean with one BinfoBean per record. Only binfo is read from the
 * outer object, and its other keys are ignored. A malformed object or a missing binfo array makes
 * the method log the error and return an empty ContentBean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.SwhitescoreDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwhiteScoredetailDao {
    public SwhitescoreDetailEntity.ContentBean mapperJson(String data) {
        SwhitescoreDetailEntity.ContentBean swhitescoreDetailEntityList = new SwhitescoreDetailEntity.ContentBean();
        try {
            JSONObject jsonObject=new JSONObject(data);
            // getJSONArray throws JSONException when binfo is absent or is not an array. A
            // response that lacks it therefore yields an empty bean rather than a bean with an
            // empty list.
            JSONArray jsonArray=jsonObject.getJSONArray("binfo");

            List<SwhitescoreDetailEntity.ContentBean.BinfoBean> binfoBeans = new ArrayList<>();

            if (jsonArray != null) {
                for (int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);

                    SwhitescoreDetailEntity.ContentBean.BinfoBean binfoBeanList = new SwhitescoreDetailEntity.ContentBean.BinfoBean();

                    binfoBeanList.setId(jsonObjects.optString("id"));
                    binfoBeanList.setAddtime(jsonObjects.optString("addtime"));
                    binfoBeanList.setChangetype(jsonObjects.optString("changetype"));
                    binfoBeanList.setNowpoint(jsonObjects.optString("nowpoint"));
                    binfoBeanList.setPoint(jsonObjects.optString("point"));
                    binfoBeanList.setType(jsonObjects.optString("type"));
                    binfoBeanList.setTtype(jsonObjects.optString("ttype"));
                    binfoBeanList.setUid(jsonObjects.optString("uid"));
                    binfoBeanList.setRemark(jsonObjects.optString("remark"));

                    binfoBeans.add(binfoBeanList);
                }
            }

            // binfo is set only when at least one record was read, so an empty binfo array leaves
            // the field at its default value.
            if (binfoBeans.size()>0) {
                swhitescoreDetailEntityList.setBinfo(binfoBeans);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);

            return new SwhitescoreDetailEntity.ContentBean();
        }

        return swhitescoreDetailEntityList;
    }
}
