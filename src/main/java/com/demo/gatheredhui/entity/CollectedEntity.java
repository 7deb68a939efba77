/*
 * Wraps a list of ContentBean records that each carry is_collect as text, int id, shid and uid,
 * text nickname, phone and address, an add_time, a catename, a user_img and a distance string. The
 * list reference is stored and returned unchanged, so edits made through getContent affect the
 * entity. No field is derived or checked.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class CollectedEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Stored as a String, so code testing it compares text; null means it was never set.
         */
        private String is_collect;
        private int id;
        private String nickname;
        private String phone;
        private String address;
        /**
         * shid and uid are ints that default to 0, so an entry whose ids were never set reports 0
         * for both.
         */
        private int shid;
        private int uid;
        private String add_time;
        private String catename;
        private String user_img;
        /**
         * Text like BusinessTJEntity's distance, so any numeric sort or comparison needs parsing
         * first.
         */
        private String distance;

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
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

        public int getShid() {
            return shid;
        }

        public void setShid(int shid) {
            this.shid = shid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCatename() {
            return catename;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
