/*
 * Describes one nested record tree: the outer class holds no state and only groups DataBean.
 * DataBean carries four summary Strings, one InfoBean and a list of DingdanBean entries. Every
 * type here is a static, mutable holder with get/set pairs and no logic, so a caller fills
 * DataBean, sets info and dingdan to child objects it has built, and later reads them back
 * unchanged. The child beans are reached as OrderMangerEntity.DataBean.InfoBean and
 * OrderMangerEntity.DataBean.DingdanBean.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class OrderMangerEntity {

    /**
     * No field is initialised, so a fresh DataBean has null Strings, a null info and a null
     * dingdan list.
     */
    public static class DataBean {
        /**
         * The order_* and shoucang values are Strings, so any arithmetic needs parsing first;
         * "12.5" only becomes 12.5 through a call such as Double.parseDouble.
         */
        private String order_price;
        private String order_zprice;
        private String order_day;
        private String shoucang;
        /**
         * A single child object, not a list; readers must check it for null because nothing here
         * creates one.
         */
        private InfoBean info;
        /**
         * getDingdan returns this same list, not a copy, so adding an entry through it changes
         * this DataBean.
         */
        private List<DingdanBean> dingdan;

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getOrder_zprice() {
            return order_zprice;
        }

        public void setOrder_zprice(String order_zprice) {
            this.order_zprice = order_zprice;
        }

        public String getOrder_day() {
            return order_day;
        }

        public void setOrder_day(String order_day) {
            this.order_day = order_day;
        }

        public String getShoucang() {
            return shoucang;
        }

        public void setShoucang(String shoucang) {
            this.shoucang = shoucang;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<DingdanBean> getDingdan() {
            return dingdan;
        }

        public void setDingdan(List<DingdanBean> dingdan) {
            this.dingdan = dingdan;
        }

        /**
         * Each entry carries its own id, user_uid, price, upadetime and order_sn Strings; no field
         * ties an entry back to the InfoBean beside it.
         */
        public static class DingdanBean {
            private String id;
            private String user_uid;
            private String price;
            private String upadetime;
            private String order_sn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_uid() {
                return user_uid;
            }

            public void setUser_uid(String user_uid) {
                this.user_uid = user_uid;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUpadetime() {
                return upadetime;
            }

            public void setUpadetime(String upadetime) {
                this.upadetime = upadetime;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }
        }

        /**
         * All eight fields are Strings, including id and status, so comparing against numbers
         * needs conversion: "3".equals(String.valueOf(3)) is true, while "3".equals(3) is false.
         */
        public static class InfoBean {
            private String address;
            private String id;
            private String junjia;
            private String nickname;
            private String status;
            private String type_id;
            private String user_img;
            private String yuding;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public String getYuding() {
                return yuding;
            }

            public void setYuding(String yuding) {
                this.yuding = yuding;
            }
        }
    }
}
