/*
 * Turns the text of one JSON object into an IndexEntity.ContentBean in a single mapperJson call.
 * Scalar fields are read first, then six arrays are walked in turn, and each element is copied
 * into a new nested bean. Only indexadv must be present; the other arrays are read with
 * optJSONArray and may be absent. Any JSONException discards the partly filled bean and returns a
 * fresh empty one, so callers get either a full parse or a blank result, never a mix.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.IndexEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexDao {
    public IndexEntity.ContentBean mapperJson(String json) {
        IndexEntity.ContentBean entity = new IndexEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt never throws: a missing key or a non-numeric value gives 0, and numeric text
            // such as "5" is coerced to 5, so an absent field and a real zero look the same to
            // callers.
            entity.setIs_read(jsonObject.optInt("is_read"));
            entity.setYinghang(jsonObject.optInt("yinghang"));
            entity.setZhifunum(jsonObject.optInt("zhifunum"));
            entity.setShang_uid(jsonObject.optInt("shang_uid"));
            entity.setYue(jsonObject.optInt("yue"));
            // shouyin and shouyin1 are kept as text, while the counters above are ints.
            entity.setShouyin(jsonObject.optString("shouyin"));
            entity.setShouyin1(jsonObject.optString("shouyin1"));
            entity.setPassword(jsonObject.optString("password"));
            // getJSONArray, unlike the optJSONArray calls below, throws when indexadv is missing
            // or is not an array. That jumps to the catch, so the scalars already set above are
            // lost. Example: a payload with is_read 1 but no indexadv returns a blank bean without
            // that is_read value.
            JSONArray jsonArrayadv = jsonObject.getJSONArray("indexadv");
            List<IndexEntity.ContentBean.IndexadvBean> indexadvBeanList = new ArrayList<IndexEntity.ContentBean.IndexadvBean>();
            for (int l = 0; l < jsonArrayadv.length(); l++) {
                // Elements must be JSON objects; an element of another type raises
                // ClassCastException, which is not a JSONException and so is not handled here.
                JSONObject jsonindexadv = (JSONObject) jsonArrayadv.get(l);
                IndexEntity.ContentBean.IndexadvBean indexadvBean = new IndexEntity.ContentBean.IndexadvBean();
                indexadvBean.setId(jsonindexadv.optInt("id"));
                indexadvBean.setImg_id(jsonindexadv.optInt("img_id"));
                indexadvBean.setImgurl(jsonindexadv.optString("imgurl"));
                indexadvBeanList.add(indexadvBean);
            }
            if (indexadvBeanList != null) {
                // Unlike the lists below, indexadv is set even when its array is empty, giving an
                // empty list.
                entity.setIndexadv(indexadvBeanList);
            }
            // optJSONArray returns null when indexbanner is absent or is not an array, so the loop
            // is skipped instead of throwing.
            JSONArray jsonindexbanner = jsonObject.optJSONArray("indexbanner");
            List<IndexEntity.ContentBean.IndexbannerBean> IndexbannerBeanlist = new ArrayList<IndexEntity.ContentBean.IndexbannerBean>();
            if (jsonindexbanner != null) {
                for (int i = 0; i < jsonindexbanner.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonindexbanner.get(i);
                    IndexEntity.ContentBean.IndexbannerBean indexbannerBean = new IndexEntity.ContentBean.IndexbannerBean();
                    indexbannerBean.setId(jsonObjects.optInt("id"));
                    indexbannerBean.setImg_id(jsonObjects.optInt("img_id"));
                    indexbannerBean.setImgurl(jsonObjects.optString("imgurl"));
                    IndexbannerBeanlist.add(indexbannerBean);
                }
            }
            // The list is stored only when it has at least one entry. For an absent or empty array
            // the setter is never called, and the field keeps its initial value. The same rule
            // holds for indexbannerz, newslist, indexbannerd and indexruan below.
            if (IndexbannerBeanlist.size() > 0) {
                entity.setIndexbanner(IndexbannerBeanlist);
            }
            // indexbannerz and indexbannerd items also carry a url; otherwise these loops copy the
            // same id, img_id and imgurl keys as indexbanner.
            JSONArray jsonindexbannerz = jsonObject.optJSONArray("indexbannerz");
            List<IndexEntity.ContentBean.IndexbannerzBean> indexbannerzBeanlist = new ArrayList<IndexEntity.ContentBean.IndexbannerzBean>();
            if (jsonindexbannerz != null) {
                for (int i = 0; i < jsonindexbannerz.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonindexbannerz.get(i);
                    IndexEntity.ContentBean.IndexbannerzBean indexbannerzBean = new IndexEntity.ContentBean.IndexbannerzBean();
                    indexbannerzBean.setId(jsonObjects.optInt("id"));
                    indexbannerzBean.setImg_id(jsonObjects.optInt("img_id"));
                    indexbannerzBean.setImgurl(jsonObjects.optString("imgurl"));
                    indexbannerzBean.setUrl(jsonObjects.optString("url"));
                    indexbannerzBeanlist.add(indexbannerzBean);
                }
            }
            if (indexbannerzBeanlist.size() > 0) {
                entity.setIndexbannerz(indexbannerzBeanlist);
            }
            JSONArray jsonnewslist = jsonObject.optJSONArray("newslist");
            List<IndexEntity.ContentBean.NewslistBean> newslist = new ArrayList<IndexEntity.ContentBean.NewslistBean>();
            if (jsonnewslist != null) {
                for (int i = 0; i < jsonnewslist.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonnewslist.get(i);
                    IndexEntity.ContentBean.NewslistBean newslistBean = new IndexEntity.ContentBean.NewslistBean();
                    newslistBean.setId(jsonObjects.optInt("id"));
                    newslistBean.setAdd_time(jsonObjects.optString("add_time"));
                    newslistBean.setNewurl(jsonObjects.optString("newurl"));
                    newslistBean.setTitle(jsonObjects.optString("title"));
                    newslist.add(newslistBean);
                }
            }
            if (newslist.size() > 0) {
                entity.setNewslist(newslist);
            }
            JSONArray jsonindexbannerd = jsonObject.optJSONArray("indexbannerd");
            List<IndexEntity.ContentBean.IndexbannerdBean> indexbannerdBeanlist = new ArrayList<IndexEntity.ContentBean.IndexbannerdBean>();
            if (jsonindexbannerd != null) {
                for (int i = 0; i < jsonindexbannerd.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonindexbannerd.get(i);
                    IndexEntity.ContentBean.IndexbannerdBean indexbannerdBean = new IndexEntity.ContentBean.IndexbannerdBean();
                    indexbannerdBean.setId(jsonObjects.optInt("id"));
                    indexbannerdBean.setImg_id(jsonObjects.optInt("img_id"));
                    indexbannerdBean.setImgurl(jsonObjects.optString("imgurl"));
                    indexbannerdBean.setUrl(jsonObjects.optString("url"));
                    indexbannerdBeanlist.add(indexbannerdBean);
                }
            }
            if (indexbannerdBeanlist.size() > 0) {
                entity.setIndexbannerd(indexbannerdBeanlist);
            }
            // The indexruan array fills IndexruanBean, whose id and img_id are read as strings, so
            // a numeric 7 in the payload is stored as the text "7".
            JSONArray jsonindexapp = jsonObject.optJSONArray("indexruan");
            List<IndexEntity.ContentBean.IndexruanBean> indexappBeanlist = new ArrayList<IndexEntity.ContentBean.IndexruanBean>();
            if (jsonindexapp != null) {
                for (int i = 0; i < jsonindexapp.length(); i++) {
                    JSONObject jsonObjects = (JSONObject) jsonindexapp.get(i);
                    IndexEntity.ContentBean.IndexruanBean indexappBean = new IndexEntity.ContentBean.IndexruanBean();
                    indexappBean.setId(jsonObjects.optString("id"));
                    indexappBean.setImg(jsonObjects.optString("img"));
                    indexappBean.setImg_id(jsonObjects.optString("img_id"));
                    indexappBean.setType_name(jsonObjects.optString("type_name"));
                    // Each indexruan item may carry its own hezuo array; a missing one is treated
                    // as empty.
                    JSONArray jsonhezuo = jsonObjects.optJSONArray("hezuo");
                    List<IndexEntity.ContentBean.IndexruanBean.HezuoBean> hezuoBeanlist = new ArrayList<IndexEntity.ContentBean.IndexruanBean.HezuoBean>();
                    if (jsonhezuo != null) {
                        for (int j = 0; j < jsonhezuo.length(); j++) {
                            JSONObject jsonObjecthz = (JSONObject) jsonhezuo.get(j);
                            IndexEntity.ContentBean.IndexruanBean.HezuoBean hezuoBean = new IndexEntity.ContentBean.IndexruanBean.HezuoBean();
                            hezuoBean.setImgs(jsonObjecthz.optString("imgs"));
                            hezuoBean.setTitle(jsonObjecthz.optString("title"));
                            hezuoBean.setUrl(jsonObjecthz.optString("url"));
                            hezuoBeanlist.add(hezuoBean);
                        }
                    }
                    // hezuo is set on every item, even when empty, unlike the top-level lists,
                    // which are skipped when empty.
                    indexappBean.setHezuo(hezuoBeanlist);
                    indexappBeanlist.add(indexappBean);
                }
            }
            if (indexappBeanlist.size() > 0) {
                entity.setIndexruan(indexappBeanlist);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
            // Replacing the bean drops every field set before the failure, so a partial parse
            // never reaches callers.
            entity = new IndexEntity.ContentBean();
        }
        return entity;
    }
}
