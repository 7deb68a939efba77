/*
 * Parses goodlist text into a GoodlistBean that holds the current page number and a list of goods,
 * each copied field by field from the goods array. A JSONException leaves the caller with a fresh,
 * empty GoodlistBean.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.IndexNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexNewGoodDao {
    public IndexNewEntity.ContentBean.GoodlistBean mapperJson(String json) {
        IndexNewEntity.ContentBean.GoodlistBean goodlistBeanEntity = new IndexNewEntity.ContentBean.GoodlistBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            goodlistBeanEntity.setCurrPage(jsonObject.optInt("currPage"));
            JSONArray jsonArray = jsonObject.optJSONArray("goods");
            List<IndexNewEntity.ContentBean.GoodlistBean.GoodsBean> goodsList = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object, so
                    // one malformed good blanks the whole result, including currPage.
                    JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                    IndexNewEntity.ContentBean.GoodlistBean.GoodsBean goodsBean = new IndexNewEntity.ContentBean.GoodlistBean.GoodsBean();
                    goodsBean.setUrl(jsonObject3.optString("url"));
                    goodsBean.setGoods_integral(jsonObject3.optString("goods_integral"));
                    // goodsId and saleNum are ints, while shopPrice and goods_integral stay as
                    // text.
                    goodsBean.setGoodsId(jsonObject3.optInt("goodsId"));
                    goodsBean.setGoodsImg(jsonObject3.optString("goodsImg"));
                    goodsBean.setGoodsName(jsonObject3.optString("goodsName"));
                    goodsBean.setSaleNum(jsonObject3.optInt("saleNum"));
                    goodsBean.setShopPrice(jsonObject3.optString("shopPrice"));
                    goodsList.add(goodsBean);
                }
            }
            // goods is set only for a non-empty array; otherwise the field keeps its initial
            // value.
            if (goodsList.size() > 0) {
                goodlistBeanEntity.setGoods(goodsList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag","e: "+e);
            goodlistBeanEntity = new IndexNewEntity.ContentBean.GoodlistBean();
        }
        return goodlistBeanEntity;
    }
}
