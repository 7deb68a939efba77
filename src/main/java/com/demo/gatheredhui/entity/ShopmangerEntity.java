/*
 * Groups three lists under a nested DataBean: ListBean records, FenleiBean records and plain
 * strings in caifenlei. The outer class itself holds no fields. Each ListBean carries its own
 * fenlei_id and fenlei_name, and each FenleiBean its id and fenlei_name, but nothing in this code
 * links the two lists. Matching items to a FenleiBean is left to callers comparing those strings.
 */
package com.demo.gatheredhui.entity;

import java.io.Serializable;
import java.util.List;

public class ShopmangerEntity {

    /**
     * Each of the three lists is null until its setter is called. Each getter returns the stored
     * list itself, so adding to it changes this DataBean.
     */
    public static class DataBean {
        private List<ListBean> list;
        private List<FenleiBean> fenlei;
        /**
         * A list of bare strings, unlike fenlei, which holds FenleiBean objects with an id, sort
         * and uid.
         */
        private List<String> caifenlei;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<FenleiBean> getFenlei() {
            return fenlei;
        }

        public void setFenlei(List<FenleiBean> fenlei) {
            this.fenlei = fenlei;
        }

        public List<String> getCaifenlei() {
            return caifenlei;
        }

        public void setCaifenlei(List<String> caifenlei) {
            this.caifenlei = caifenlei;
        }

        /**
         * Does not implement Serializable, unlike ListBean, so Java serialization cannot write a
         * FenleiBean and throws NotSerializableException if asked to.
         */
        public static class FenleiBean {
            private String id;
            private String fenlei_name;
            /**
             * sort is a String, so ordering by it as text puts "10" before "9"; parse it to an int
             * first for numeric order.
             */
            private String sort;
            private String uid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFenlei_name() {
                return fenlei_name;
            }

            public void setFenlei_name(String fenlei_name) {
                this.fenlei_name = fenlei_name;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Implements Serializable so a ListBean can be written and read back through Java object
         * streams. All twelve fields are Strings, which are themselves Serializable.
         */
        public static class ListBean implements Serializable {
            /**
             * Fixed at 1L. Changing it makes streams written earlier fail to read back with
             * InvalidClassException.
             */
            private static final long serialVersionUID = 1L;
            private String id;
            private String name;
            private String sort;
            /**
             * price is text: Double.parseDouble("9.90") gives 9.9, and no currency or scale rule
             * is applied here.
             */
            private String price;
            private String fenlei_id;
            private String status;
            private String unit;
            private String time;
            private String img;
            private String uid;
            private String fenlei_name;
            private String xiaoliang;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFenlei_id() {
                return fenlei_id;
            }

            public void setFenlei_id(String fenlei_id) {
                this.fenlei_id = fenlei_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getFenlei_name() {
                return fenlei_name;
            }

            public void setFenlei_name(String fenlei_name) {
                this.fenlei_name = fenlei_name;
            }

            public String getXiaoliang() {
                return xiaoliang;
            }

            public void setXiaoliang(String xiaoliang) {
                this.xiaoliang = xiaoliang;
            }
        }
    }
}
