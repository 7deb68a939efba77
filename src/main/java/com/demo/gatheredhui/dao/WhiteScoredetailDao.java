/*
 * Parses a JSON array of white-points ledger entries into a WhiteScoredetailEntity, copying nine
 * string fields per entry, such as point, nowpoint, changetype and addtime. The list is attached
 * only when at least one entry exists, and a JSONException discards everything in favour of a
 * fresh entity.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.WhiteScoredetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取白色积分详情
 */

public class WhiteScoredetailDao {

    public WhiteScoredetailEntity mapperJson(String info) {
        WhiteScoredetailEntity whiteScoredetailEntity = new WhiteScoredetailEntity();
        JSONArray jsonArray;
        try {
            // The input must be a top-level array; a JSON object here throws and yields the fresh
            // entity.
            jsonArray = new JSONArray(info);
            List<WhiteScoredetailEntity.ContentBean> list = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject demo = (JSONObject) jsonArray.get(i);
                    WhiteScoredetailEntity.ContentBean contentBean = new WhiteScoredetailEntity.ContentBean();
                    contentBean.setId(demo.optString("id"));
                    contentBean.setType(demo.optString("type"));
                    // optString converts numbers to text, so a point of 10 becomes "10" and
                    // callers must parse it back before doing arithmetic.
                    contentBean.setPoint(demo.optString("point"));
                    contentBean.setUid(demo.optString("uid"));
                    contentBean.setChangetype(demo.optString("changetype"));
                    contentBean.setRemark(demo.optString("remark"));
                    contentBean.setTtype(demo.optString("ttype"));
                    contentBean.setAddtime(demo.optString("addtime"));
                    contentBean.setNowpoint(demo.optString("nowpoint"));
                    list.add(contentBean);
                }
            }
            // For an empty array setContent is skipped, and the entity keeps its default content.
            if (list.size() > 0) {
                whiteScoredetailEntity.setContent(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            whiteScoredetailEntity = new WhiteScoredetailEntity();
        }
        return whiteScoredetailEntity;
    }
}
