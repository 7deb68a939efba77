package com.demo.gatheredhui.entity;

import java.util.List;

public class OrderCategoryEtity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String fenlei_name;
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
}
