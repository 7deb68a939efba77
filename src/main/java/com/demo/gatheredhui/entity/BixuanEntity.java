/*
 * Holds a data list of DataBean records; apart from num, which is an int, every field is a String,
 * and accessors only store and return values.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class BixuanEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive, so it reads 0 when never set and can never be null, unlike the String
         * fields.
         */
        private int num;
        private String fenlei_id;
        private String id;
        /**
         * Kept as a String rather than a boolean, so tests compare its text with equals.
         */
        private String is_bixuan;
        private String name;
        /**
         * Must be parsed before arithmetic; Double.valueOf("12.5") gives 12.5, and text that isn't
         * a number throws NumberFormatException.
         */
        private String price;
        private String uid;
        private String unit;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getFenlei_id() {
            return fenlei_id;
        }

        public void setFenlei_id(String fenlei_id) {
            this.fenlei_id = fenlei_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_bixuan() {
            return is_bixuan;
        }

        public void setIs_bixuan(String is_bixuan) {
            this.is_bixuan = is_bixuan;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
