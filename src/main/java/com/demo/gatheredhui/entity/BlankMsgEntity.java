/*
 * Wraps a list of ContentBean records, each a flat set of getters and setters over three int
 * fields, five text fields named as in BlankCardMsgEntity's KaBean, a time string and three
 * location strings. The list reference is stored and handed back as is, so a caller that changes
 * the returned list changes the entity's content too. No field is checked, parsed or defaulted
 * beyond Java's own null and 0.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class BlankMsgEntity {
    /**
     * Null until setContent is called, so code that iterates getContent() must handle that case.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int id;
        /**
         * Held as an int, unlike the String uid fields in CategorymangerEntity and CodePayEntity,
         * so values must fit an int.
         */
        private int uid;
        private int type;
        private String username;
        private String knum;
        private String kname;
        private String yinhang;
        private String yhtype;
        /**
         * Kept as a raw string; no date parsing or format check happens here.
         */
        private String add_time;
        private String province;
        private String city;
        private String town;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getKnum() {
            return knum;
        }

        public void setKnum(String knum) {
            this.knum = knum;
        }

        public String getKname() {
            return kname;
        }

        public void setKname(String kname) {
            this.kname = kname;
        }

        public String getYinhang() {
            return yinhang;
        }

        public void setYinhang(String yinhang) {
            this.yinhang = yinhang;
        }

        public String getYhtype() {
            return yhtype;
        }

        public void setYhtype(String yhtype) {
            this.yhtype = yhtype;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }
    }
}
