/*
 * Wraps a list of ContentBean records that combine the fields id, nickname, phone, address,
 * categoryid, address_code and categoryname from BusinessDetailEntity's ContentBean with
 * is_collect, a collect_num count, distance and user_img. The list is stored and returned by
 * reference, and every field is a plain slot with no validation or computation.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class BusinessTJEntity {
    /**
     * Null until setContent runs; getContent returns that same reference, so callers must
     * null-check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String is_collect;
        /**
         * An int count that starts at 0; nothing here links it to is_collect, so changing one does
         * not update the other.
         */
        private int collect_num;
        private int id;
        private String nickname;
        private String phone;
        private String address;
        private int categoryid;
        private String address_code;
        private String categoryname;
        /**
         * A String, not a number, so sorting by distance needs parsing first; comparing the text
         * "10" and "9" puts "10" first.
         */
        private String distance;
        private String user_img;

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }
    }
}
