/*
 * Wraps a list of search result records, each with nine String fields, so none of them, distance
 * and is_tuijian included, is numeric or boolean at this level. Callers fill the list through
 * setContent and read each ContentBean's fields by getter. The class does no sorting or filtering,
 * so list order is whatever order the setter received.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class SearchEntity {
    /**
     * Null until set; the getter hands back the stored list itself.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String id;
        private String nickname;
        private String phone;
        private String address;
        /**
         * categoryid and categoryname are set separately, and nothing here keeps them in step.
         */
        private String categoryid;
        private String address_code;
        private String is_tuijian;
        private String categoryname;
        /**
         * Held as text, so sorting by it needs parsing first. For example,
         * Double.parseDouble("1.5") gives 1.5, while a null value throws NullPointerException.
         */
        private String distance;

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

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }

        public String getIs_tuijian() {
            return is_tuijian;
        }

        public void setIs_tuijian(String is_tuijian) {
            this.is_tuijian = is_tuijian;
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
    }
}
