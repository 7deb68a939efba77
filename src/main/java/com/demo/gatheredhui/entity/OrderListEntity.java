/*
 * Wraps a list of DataBean records, each a mutable set of fields with plain get/set pairs and no
 * logic. Most fields are Strings kept exactly as set. num and is_shou are the numeric ones, and
 * they differ in how an unset value shows up, which matters to any code that reads or changes
 * them.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class OrderListEntity {
    /**
     * Null until setData runs; getData returns this same list object, so edits through it change
     * this entity.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A boxed Integer, so it is null until set. Passing a never-set num to code expecting an
         * int unboxes null and throws NullPointerException, whereas a set value such as 2 unboxes
         * to 2.
         */
        private Integer num;
        /**
         * A primitive int, so it reads 0 both when never set and when set to 0.
         */
        private int is_shou;
        private String id;
        private String name;
        private String sort;
        /**
         * price, sort and fenlei_id are all Strings, so arithmetic or numeric ordering needs
         * parsing; for example, "100".compareTo("20") is negative.
         */
        private String price;
        private String fenlei_id;
        private String status;
        private String unit;
        private String time;
        private String img;
        private String uid;
        private String is_cai;
        private String is_bixuan;

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public int getIs_shou() {
            return is_shou;
        }

        public void setIs_shou(int is_shou) {
            this.is_shou = is_shou;
        }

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

        public String getIs_cai() {
            return is_cai;
        }

        public void setIs_cai(String is_cai) {
            this.is_cai = is_cai;
        }

        public String getIs_bixuan() {
            return is_bixuan;
        }

        public void setIs_bixuan(String is_bixuan) {
            this.is_bixuan = is_bixuan;
        }
    }
}
