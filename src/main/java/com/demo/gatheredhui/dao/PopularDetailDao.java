/*
 * Turns a single JSON object string into a PoPularDetailEntity.ContentBean, reading contact text,
 * several user counts as ints and a capital string. A malformed string is logged and gives a
 * non-null empty bean instead of an exception.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.PoPularDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PopularDetailDao {
    public PoPularDetailEntity.ContentBean mapperJson(String data) {
        PoPularDetailEntity.ContentBean contentBeanList = new PoPularDetailEntity.ContentBean();
        try {
            JSONObject jsonObjects = new JSONObject(data);
            contentBeanList.setNickname(jsonObjects.optString("nickname"));
            contentBeanList.setPhone(jsonObjects.optString("phone"));
            contentBeanList.setAddress(jsonObjects.optString("address"));
            contentBeanList.setPctname(jsonObjects.optString("pctname"));
            // optInt returns 0 for a missing or non-numeric value and converts numeric strings, so
            // {"ptusernum":"12"} gives 12 and an absent key gives 0.
            contentBeanList.setPtusernum(jsonObjects.optInt("ptusernum"));
            contentBeanList.setJkusernum(jsonObjects.optInt("jkusernum"));
            contentBeanList.setZkusernum(jsonObjects.optInt("zkusernum"));
            contentBeanList.setSjusernum(jsonObjects.optInt("sjusernum"));
            contentBeanList.setDyusernum(jsonObjects.optInt("dyusernum"));
            contentBeanList.setDyusernum(jsonObjects.optInt("dyusernum"));
            contentBeanList.setCapital(jsonObjects.optString("capital"));


        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: " + e);
            return new PoPularDetailEntity.ContentBean();
        }

        return contentBeanList;
    }
}
