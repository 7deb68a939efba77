/*
 * Wraps a list of DataBean records, each a mutable bundle of String fields with plain get/set
 * pairs and no parsing or checks. Values go in through setters and come out unchanged, so formats
 * for prices, times and status live entirely in the calling code.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class OrderMerEntity {
    /**
     * Null until setData runs; getData returns this same list object, so callers share it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so a missing value is null rather than 0 or an empty string.
     */
    public static class DataBean {
        private String cainum;
        private String id;
        private String order_phone;
        private String order_name;
        /**
         * Kept as text, so numeric ordering needs parsing, since as Strings "100" sorts before
         * "20".
         */
        private String price;
        private String shang_uid;
        private String order_sn;
        /**
         * Held as text, so "1".equals(status) is the way to test a value; == on Strings compares
         * references, not contents.
         */
        private String status;
        /**
         * add_time, upadetime and oerder_time are separate Strings with no format enforced here,
         * and no code keeps them consistent with each other.
         */
        private String add_time;
        private String upadetime;
        private String oerder_time;

        public String getCainum() {
            return cainum;
        }

        public void setCainum(String cainum) {
            this.cainum = cainum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_phone() {
            return order_phone;
        }

        public void setOrder_phone(String order_phone) {
            this.order_phone = order_phone;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(String shang_uid) {
            this.shang_uid = shang_uid;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getOerder_time() {
            return oerder_time;
        }

        public void setOerder_time(String oerder_time) {
            this.oerder_time = oerder_time;
        }
    }
}
