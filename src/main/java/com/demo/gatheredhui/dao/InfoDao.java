/*
 * Copies one JSON object of profile fields, including identity and location text, into an
 * InfoEntity.ContentBean, along with an optional sfpath array of path records. Every scalar read
 * uses an opt accessor, so missing keys give defaults instead of errors. The catch is reached when
 * the text does not parse as a JSON object, and it returns a fresh empty bean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.InfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoDao {
    public InfoEntity.ContentBean mapperJson(String json) {
        InfoEntity.ContentBean listEntity = new InfoEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            listEntity.setId(jsonObject.optInt("id"));
            listEntity.setNickname(jsonObject.optString("nickname"));
            listEntity.setPhone(jsonObject.optString("phone"));
            listEntity.setIdno(jsonObject.optString("idno"));
            listEntity.setRealname(jsonObject.optString("realname"));
            listEntity.setProvince(jsonObject.optString("province"));
            listEntity.setCity(jsonObject.optString("city"));
            listEntity.setTown(jsonObject.optString("town"));
            listEntity.setUser_img(jsonObject.optString("user_img"));
            // bstatus is kept as text and is not coerced to a number.
            listEntity.setBstatus(jsonObject.optString("bstatus"));

            // sfpath is optional. Each element becomes an SfpathBean, with id and uid as ints and
            // type, path and addtime as text.
            JSONArray jsonArray = jsonObject.optJSONArray("sfpath");
            List<InfoEntity.ContentBean.SfpathBean> list = new ArrayList<InfoEntity.ContentBean.SfpathBean>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonArray.get(i);
                    InfoEntity.ContentBean.SfpathBean infoEntity1 = new InfoEntity.ContentBean.SfpathBean();
                    infoEntity1.setId(jsonObjects.optInt("id"));
                    infoEntity1.setUid(jsonObjects.optInt("uid"));
                    infoEntity1.setType(jsonObjects.optString("type"));
                    infoEntity1.setPath(jsonObjects.optString("path"));
                    infoEntity1.setAddtime(jsonObjects.optString("addtime"));
                    list.add(infoEntity1);
                }
            }
            // An absent or empty sfpath leaves the setter uncalled, so the field keeps its initial
            // value.
            if (list.size() > 0) {
                listEntity.setSfpath(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
             listEntity = new InfoEntity.ContentBean();
        }
        return listEntity;
    }
}
