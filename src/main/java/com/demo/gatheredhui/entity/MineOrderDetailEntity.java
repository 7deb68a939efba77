/*
 * Holds one order's details in a nested DataBean (named DataBean rather than ContentBean) with
 * plain accessors. Every scalar field on DataBean is a String, including ones that read as
 * numbers, such as price, ren_num and shang_uid. cailist holds the line items as CailistBean
 * entries, whose allprice is the only int in the file. No method parses, sums or checks anything,
 * so any totals or conversions happen in the calling code.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

/**
 * Has no fields or methods and only namespaces DataBean and CailistBean.
 */
public class MineOrderDetailEntity {

    /**
     * Static nested class created without an outer instance. Every scalar field reads null until
     * set.
     */
    public static class DataBean {
        private String order_sn;
        /**
         * Kept as text, so code that needs a number must parse it and handle null or non-numeric
         * values.
         */
        private String ren_num;
        private String nickname;
        private String address;
        /**
         * add_time, upadetime and oerder_time are all unparsed Strings. Accessor names follow each
         * field name exactly as written, for example getUpadetime and getOerder_time.
         */
        private String add_time;
        private String upadetime;
        /**
         * A String here but an int on IndexEntity.ContentBean, so values must be converted when
         * moved between the two.
         */
        private String shang_uid;
        private String status;
        private String pay;
        private String id;
        private String user_img;
        /**
         * Stored as given. Nothing here checks it against the sum of the cailist allprice values.
         */
        private String price;
        /**
         * telphone and order_phone are separate Strings, and neither setter changes the other.
         */
        private String telphone;
        private String order_phone;
        private String remark;
        private String taihao;
        private String order_name;
        private String oerder_time;
        private String phpcode;
        /**
         * Held by reference and null until set. An order with no items can arrive as either null
         * or an empty list.
         */
        private List<CailistBean> cailist;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getRen_num() {
            return ren_num;
        }

        public void setRen_num(String ren_num) {
            this.ren_num = ren_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getUpadetime() {
            return upadetime;
        }

        public void setUpadetime(String upadetime) {
            this.upadetime = upadetime;
        }

        public String getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(String shang_uid) {
            this.shang_uid = shang_uid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getOrder_phone() {
            return order_phone;
        }

        public void setOrder_phone(String order_phone) {
            this.order_phone = order_phone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTaihao() {
            return taihao;
        }

        public void setTaihao(String taihao) {
            this.taihao = taihao;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOerder_time() {
            return oerder_time;
        }

        public void setOerder_time(String oerder_time) {
            this.oerder_time = oerder_time;
        }

        public String getPhpcode() {
            return phpcode;
        }

        public void setPhpcode(String phpcode) {
            this.phpcode = phpcode;
        }

        public List<CailistBean> getCailist() {
            return cailist;
        }

        public void setCailist(List<CailistBean> cailist) {
            this.cailist = cailist;
        }

        /**
         * cai_name, cai_price and cai_num are Strings, while allprice is an int.
         */
        public static class CailistBean {
            private String cai_name;
            private String cai_price;
            private String cai_num;
            /**
             * Never computed from the other fields: with cai_price "12" and cai_num "3", allprice
             * stays 0 until setAllprice is called with a value.
             */
            private int allprice;

            public String getCai_name() {
                return cai_name;
            }

            public void setCai_name(String cai_name) {
                this.cai_name = cai_name;
            }

            public String getCai_price() {
                return cai_price;
            }

            public void setCai_price(String cai_price) {
                this.cai_price = cai_price;
            }

            public String getCai_num() {
                return cai_num;
            }

            public void setCai_num(String cai_num) {
                this.cai_num = cai_num;
            }

            public int getAllprice() {
                return allprice;
            }

            public void setAllprice(int allprice) {
                this.allprice = allprice;
            }
        }
    }
}
