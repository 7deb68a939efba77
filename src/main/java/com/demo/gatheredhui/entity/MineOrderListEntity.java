/*
 * Holds a list of order records as plain data: the outer object only wraps a List of DataBean, and
 * each DataBean is a mutable record with one get/set pair per field and no logic, validation or
 * derived values. Values go in through the setters and come out through the getters unchanged.
 * Nothing here parses, checks or links one field to another, so every rule about what a value
 * means lives in the calling code.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class MineOrderListEntity {
    /**
     * Null until setData is called; the getter hands back this same list object, so adding or
     * removing items through it changes this entity.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created and kept without any outer MineOrderListEntity
     * instance.
     */
    public static class DataBean {
        private String status;
        private String cainum;
        private String user_img;
        private String id;
        private String nickname;
        private String telphone;
        private String address_code;
        /**
         * Kept as text, so any arithmetic needs parsing first, and string ordering differs from
         * numeric ordering: "100".compareTo("20") is negative, so "100" sorts before "20".
         */
        private String price;
        private String shang_uid;
        private String order_sn;
        /**
         * The three time fields are plain Strings with no format enforced here; comparing them as
         * text only orders them correctly when all share a fixed-width layout.
         */
        private String add_time;
        private String upadetime;
        /**
         * The only primitive field: it starts at 0, so a record whose value was never set reads
         * the same as one set to 0.
         */
        private int is_shou;
        private String oerder_time;
        private String percentage;
        private String score;
        private String score_status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCainum() {
            return cainum;
        }

        public void setCainum(String cainum) {
            this.cainum = cainum;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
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

        public int getIs_shou() {
            return is_shou;
        }

        public void setIs_shou(int is_shou) {
            this.is_shou = is_shou;
        }

        public String getOerder_time() {
            return oerder_time;
        }

        public void setOerder_time(String oerder_time) {
            this.oerder_time = oerder_time;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore_status() {
            return score_status;
        }

        public void setScore_status(String score_status) {
            this.score_status = score_status;
        }
    }
}
