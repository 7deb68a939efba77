/*
 * Maps a merchant-application JSON object into an ApplyforMangerEntity.ContentBean. It reads ten
 * string fields, three string arrays and, only when categoryid is "5", a nested "user_dian" object
 * with its own "biaoqian" array. Scalars use optString, but the arrays and user_dian use the get*
 * forms. A missing one of those raises JSONException, and the whole result is then replaced by an
 * empty bean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.ApplyforMangerEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyforMangerDao {
    public ApplyforMangerEntity.ContentBean mapperJson(String json) {
        ApplyforMangerEntity.ContentBean dataEntities = new ApplyforMangerEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
                dataEntities.setId(jsonObject.optString("id"));
                dataEntities.setNickname(jsonObject.optString("nickname"));
                dataEntities.setDprovince(jsonObject.optString("dprovince"));
                dataEntities.setDcity(jsonObject.optString("dcity"));
                dataEntities.setDtown(jsonObject.optString("dtown"));
                dataEntities.setAddress(jsonObject.optString("address"));
                dataEntities.setPhone(jsonObject.optString("phone"));
                dataEntities.setSh_content(jsonObject.optString("sh_content"));
                dataEntities.setCategoryid(jsonObject.optString("categoryid"));
                dataEntities.setCategoryname(jsonObject.optString("categoryname"));

                // getJSONArray throws when "sh_picture" is absent or not an array, unlike the
                // optString reads above, so this key is effectively required.
                JSONArray piclist = jsonObject.getJSONArray("sh_picture");
                List<String> pathlist = new ArrayList<>();
                for (int i = 0; i < piclist.length(); i++) {
                    // Each element is cast directly to String, so the array must hold strings;
                    // list order follows the JSON order.
                    String piclistObject = (String) piclist.get(i);
                    pathlist.add(piclistObject);
                }
                dataEntities.setSh_picture(pathlist);
                // Copied the same way as sh_picture; an empty JSON array still yields an empty
                // list that is stored on the bean.
                JSONArray fenleicandan = jsonObject.getJSONArray("fenleicandan");
                List<String> categorylist = new ArrayList<>();
                for (int i = 0; i < fenleicandan.length(); i++) {
                    String catelistobject = (String) fenleicandan.get(i);
                    categorylist.add(catelistobject);
                }
                dataEntities.setFenleicandan(categorylist);
                // Third required string array, handled like the two before it.
                JSONArray shangpubiaoqian = jsonObject.getJSONArray("shangpubiaoqian");
                List<String> typelist = new ArrayList<>();
                for (int i = 0; i < shangpubiaoqian.length(); i++) {
                    String typelistobject = (String) shangpubiaoqian.get(i);
                    typelist.add(typelistobject);
                }
                dataEntities.setShangpubiaoqian(typelist);
                // category "5" carries extra shop details
                if (dataEntities.getCategoryid().equals("5")) {
                    // Inside this branch "user_dian" is required; its absence fails the whole
                    // parse, not just this section.
                    JSONObject user_dian = jsonObject.getJSONObject("user_dian");
                    ApplyforMangerEntity.ContentBean.UserDianBean shoppingentity = new ApplyforMangerEntity.ContentBean.UserDianBean();
                    shoppingentity.setId(user_dian.optString("id"));
                    shoppingentity.setType_id(user_dian.optString("type_id"));
                    shoppingentity.setYingye(user_dian.optString("yingye"));
                    shoppingentity.setJunjia(user_dian.optString("junjia"));
                    shoppingentity.setStatus(user_dian.optString("status"));
                    JSONArray biaoqian = user_dian.getJSONArray("biaoqian");
                    if (biaoqian != null) {
                        List<String> reserveriflist = new ArrayList<>();
                        for (int i = 0; i < biaoqian.length(); i++) {
                            String reserverifobject = (String) biaoqian.get(i);
                            reserveriflist.add(reserverifobject);
                        }
                        // Labels are set only when at least one exists; an empty "biaoqian" leaves
                        // the label list at the bean's default.
                        if (reserveriflist.size() > 0) {
                            shoppingentity.setLabel(reserveriflist);
                        }
                    }
                    dataEntities.setUser_dian(shoppingentity);
                }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            // A fresh bean discards whatever scalar fields were set before the failing array or
            // object read.
            dataEntities = new ApplyforMangerEntity.ContentBean();
        }
        return dataEntities;
    }



}
