/*
 * Converts a JSON array of award records into an AwardoneEntity whose data list holds one DataBean
 * per element. Each bean has twelve string fields read via optString, so absent keys become empty
 * strings.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.AwardoneEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardoneDao {
    public AwardoneEntity  mapperJson(String json) {
        AwardoneEntity dataEntities = new AwardoneEntity();
        try {
            JSONArray jsonArray = new JSONArray(json);
         List<AwardoneEntity.DataBean> dataBeanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, which abandons the
                // whole array rather than skipping that entry.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AwardoneEntity.DataBean dataBean = new AwardoneEntity.DataBean();
                dataBean.setId(jsonObject.optString("id"));
                dataBean.setUid(jsonObject.optString("uid"));
                dataBean.setJifen(jsonObject.optString("jifen"));
                dataBean.setJifen_id(jsonObject.optString("jifen_id"));
                dataBean.setStatus(jsonObject.optString("status"));
                dataBean.setTime(jsonObject.optString("time"));
                dataBean.setPai_time(jsonObject.optString("pai_time"));
                dataBean.setTian(jsonObject.optString("tian"));
                dataBean.setDanjia(jsonObject.optString("danjia"));
                dataBean.setBaifen(jsonObject.optString("baifen"));
                dataBean.setPhone(jsonObject.optString("phone"));
                dataBean.setName(jsonObject.optString("name"));
                dataBeanList.add(dataBean);
            }
            // Unlike the other list mappers here, the list is stored even when empty, so an input
            // of "[]" yields a set but empty data list.
            dataEntities.setData(dataBeanList);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            // Any JSONException, including input that is not an array, returns an entity with no
            // data set.
            dataEntities = new AwardoneEntity();
        }
        return dataEntities;
    }
}
