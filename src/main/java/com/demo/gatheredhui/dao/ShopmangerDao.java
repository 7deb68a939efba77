/*
 * Parses a shop-management JSON object into a ShopmangerEntity.DataBean holding three lists: goods
 * items from "list", categories from "fenlei" and plain strings from "caifenlei". The arrays are
 * read in that order, each into its own temporary list, and each list is assigned only when it is
 * non-empty. All three keys are required, because getJSONArray throws when one is missing. Any
 * such failure discards everything parsed so far.
 */
package com.demo.gatheredhui.dao;

import android.util.Log;

import com.demo.gatheredhui.entity.ShopmangerEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopmangerDao {
    public ShopmangerEntity.DataBean mapperJson(String data) {
        ShopmangerEntity.DataBean shopmangerEntityList = new ShopmangerEntity.DataBean();
        try {
            JSONObject jsonObject = new JSONObject(data);

            // getJSONArray throws JSONException if "list" is absent or is not an array, which ends
            // the whole parse in the catch below.
            JSONArray jsonArray=jsonObject.getJSONArray("list");

            List<ShopmangerEntity.DataBean.ListBean> listBeans = new ArrayList<>();

            if (jsonArray != null) {
                for (int i=0;i<jsonArray.length();i++) {
                    // Item fields use optString, so a missing price or img becomes an empty string
                    // instead of failing the item.
                    JSONObject jsonObjects=(JSONObject) jsonArray.get(i);

                    ShopmangerEntity.DataBean.ListBean listBeanList = new ShopmangerEntity.DataBean.ListBean();

                    listBeanList.setId(jsonObjects.optString("id"));
                    listBeanList.setName(jsonObjects.optString("name"));
                    listBeanList.setSort(jsonObjects.optString("sort"));
                    listBeanList.setPrice(jsonObjects.optString("price"));
                    listBeanList.setFenlei_id(jsonObjects.optString("fenlei_id"));
                    listBeanList.setStatus(jsonObjects.optString("status"));
                    listBeanList.setUnit(jsonObjects.optString("unit"));
                    listBeanList.setTime(jsonObjects.optString("time"));
                    listBeanList.setImg(jsonObjects.optString("img"));
                    listBeanList.setUid(jsonObjects.optString("uid"));
                    listBeanList.setFenlei_name(jsonObjects.optString("fenlei_name"));
                    listBeanList.setXiaoliang(jsonObjects.optString("xiaoliang"));

                    listBeans.add(listBeanList);
                }
            }

            if (listBeans.size()>0) {
                shopmangerEntityList.setList(listBeans);
            }

            // If "fenlei" is missing, the goods list already set above is lost too, because the
            // catch returns a new DataBean rather than this one.
            JSONArray jsonArray1=jsonObject.getJSONArray("fenlei");

            List<ShopmangerEntity.DataBean.FenleiBean> fenleiBeans = new ArrayList<>();

            if (jsonArray1 != null) {
                for (int i=0;i<jsonArray1.length();i++) {
                    JSONObject jsonObjects=(JSONObject) jsonArray1.get(i);

                    ShopmangerEntity.DataBean.FenleiBean fenleiBeanList = new ShopmangerEntity.DataBean.FenleiBean();

                    fenleiBeanList.setId(jsonObjects.optString("id"));
                    fenleiBeanList.setFenlei_name(jsonObjects.optString("fenlei_name"));
                    fenleiBeanList.setSort(jsonObjects.optString("sort"));
                    fenleiBeanList.setUid(jsonObjects.optString("uid"));


                    fenleiBeans.add(fenleiBeanList);
                }
            }

            if (fenleiBeans.size()>0) {
                shopmangerEntityList.setFenlei(fenleiBeans);
            }

            JSONArray jsonArray2=jsonObject.getJSONArray("caifenlei");

            List<String> strings = new ArrayList<>();

            if (jsonArray2 != null) {
                for (int i=0;i<jsonArray2.length();i++) {
                    // caifenlei elements must be JSON strings. A numeric element makes this cast
                    // throw ClassCastException, which the JSONException handler does not catch.
                    String listBeanList = (String) jsonArray2.get(i);

                    strings.add(listBeanList);
                }
            }

            // An empty caifenlei array leaves the string list unset, the same as the other two
            // lists.
            if (strings.size()>0) {
                shopmangerEntityList.setCaifenlei(strings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag", "e: "+e);
            return new ShopmangerEntity.DataBean();
        }

        return shopmangerEntityList;
    }
}
