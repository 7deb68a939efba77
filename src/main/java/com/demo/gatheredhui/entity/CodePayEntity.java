/*
 * Holds one record in the static nested DataBean: nine String fields and one int time, each with a
 * plain getter and setter and no checks. The outer class carries no state, and no field is
 * computed from another, so price, jine, dingdan and ordersn are only as consistent as the caller
 * makes them.
 */
package com.demo.gatheredhui.entity;

public class CodePayEntity {

    public static class DataBean {
        private String dingdan;
        private String grade;
        private String jine;
        private String name;
        private String ordersn;
        /**
         * price and jine are both text; nothing here compares or parses them, and either can be
         * null if never set.
         */
        private String price;
        /**
         * The only int field; it reads 0 until setTime is called, and this class defines no unit
         * for it.
         */
        private int time;
        private String uid;
        private String url;
        private String weixinding;

        public String getDingdan() {
            return dingdan;
        }

        public void setDingdan(String dingdan) {
            this.dingdan = dingdan;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getJine() {
            return jine;
        }

        public void setJine(String jine) {
            this.jine = jine;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWeixinding() {
            return weixinding;
        }

        public void setWeixinding(String weixinding) {
            this.weixinding = weixinding;
        }
    }
}
