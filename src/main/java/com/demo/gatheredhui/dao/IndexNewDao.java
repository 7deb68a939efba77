/*
 * Maps one JSON object into an IndexNewEntity.ContentBean. Four required arrays are copied into
 * lists of nested beans, then the scalar fields are read, and last the goodlist value is passed as
 * text to IndexNewGoodDao, whose result is attached. Because the arrays use getJSONArray, a
 * payload missing any of them throws before the scalars are read, and the catch returns a fresh
 * empty bean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.IndexNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexNewDao {
    public IndexNewEntity.ContentBean mapperJson(String json) {
        IndexNewEntity.ContentBean entity = new IndexNewEntity.ContentBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("indexadv");
            List<IndexNewEntity.ContentBean.IndexadvBean> bannerList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                IndexNewEntity.ContentBean.IndexadvBean banner = new IndexNewEntity.ContentBean.IndexadvBean();
                banner.setTitle(jsonObject1.optString("title"));
                banner.setImgurl(jsonObject1.optString("imgurl"));
                banner.setUrl(jsonObject1.optString("url"));
                bannerList.add(banner);
            }
            if (bannerList != null) {
                entity.setIndexadv(bannerList);
            }
            // appftion, newslist and indexadvzb are as mandatory as indexadv. If, say, newslist is
            // absent, the two lists already built are dropped along with everything else when the
            // catch replaces the bean.
            JSONArray jsonArrays = jsonObject.getJSONArray("appftion");
            List<IndexNewEntity.ContentBean.AppftionBean> sortList = new ArrayList<>();
            for (int i = 0; i < jsonArrays.length(); i++) {
                JSONObject jsonObject1 = jsonArrays.optJSONObject(i);
                IndexNewEntity.ContentBean.AppftionBean sort = new IndexNewEntity.ContentBean.AppftionBean();
                sort.setTitle(jsonObject1.optString("title"));
                sort.setAppid(jsonObject1.optString("appid"));
                sort.setImgurl(jsonObject1.optString("imgurl"));
                sort.setUrl(jsonObject1.optString("url"));
                sortList.add(sort);
            }
            if (sortList != null) {
                entity.setAppftion(sortList);
            }
            JSONArray jsonArray1 = jsonObject.getJSONArray("newslist");
            List<IndexNewEntity.ContentBean.NewslistBean> newsList = new ArrayList<>();
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.optJSONObject(i);
                IndexNewEntity.ContentBean.NewslistBean news = new IndexNewEntity.ContentBean.NewslistBean();
                news.setTitle(jsonObject1.optString("title"));
                news.setAdd_time(jsonObject1.optString("add_time"));
                // News ids are read as strings here, while IndexDao reads the same key as an int.
                news.setId(jsonObject1.optString("id"));
                news.setNewurl(jsonObject1.optString("newurl"));
                newsList.add(news);
            }
            if (newsList != null) {
                entity.setNewslist(newsList);
            }
            JSONArray jsonArray2 = jsonObject.getJSONArray("indexadvzb");
            List<IndexNewEntity.ContentBean.IndexadvzbBean> picList = new ArrayList<>();
            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject jsonObject1 = jsonArray2.optJSONObject(i);
                IndexNewEntity.ContentBean.IndexadvzbBean pic = new IndexNewEntity.ContentBean.IndexadvzbBean();
                pic.setTitle(jsonObject1.optString("title"));
                pic.setImgurl(jsonObject1.optString("imgurl"));
                pic.setUrl(jsonObject1.optString("url"));
                picList.add(pic);
            }
            if (picList != null) {
                entity.setIndexadvzb(picList);
            }
            // These scalars are reached only after all four arrays have parsed. Payload names map
            // to differently named setters: yue becomes amount, shouyin1 becomes cash as text, and
            // shouyin becomes cashint as an int (0 when missing or non-numeric).
            entity.setAmount(jsonObject.optString("yue"));
            entity.setIs_read(jsonObject.optString("is_read"));
            entity.setCash(jsonObject.optString("shouyin1"));
            entity.setCashint(jsonObject.optInt("shouyin"));
            entity.setShopurl(jsonObject.optString("shopurl"));
            // optString turns a nested goodlist object into its JSON text, which IndexNewGoodDao
            // parses again. Failures there are caught inside IndexNewGoodDao, which returns a
            // blank GoodlistBean, so a bad goodlist never blanks the rest of this entity.
            String goodlist = jsonObject.optString("goodlist");
            IndexNewGoodDao goodDao = new IndexNewGoodDao();
            entity.setGoodlist(goodDao.mapperJson(goodlist));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
            entity = new IndexNewEntity.ContentBean();
        }
        return entity;
    }
}
