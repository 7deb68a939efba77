/*
 * Wraps a data list of DataBean records whose five fields, juli, nickname, address, shang_uid and
 * user_img, are all Strings with plain accessors; the list is stored and returned by reference
 * without copying.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class FollowEntity {
    /**
     * Null until setData runs, and empty versus null are distinct, so callers should check both
     * before reading entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String juli;
        private String nickname;
        private String address;
        /**
         * shang_uid is a String here, matching CommitOrderEntity and FollowFoodEntity, so no
         * numeric conversion is needed to compare it across those beans.
         */
        private String shang_uid;
        private String user_img;

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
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

        public String getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(String shang_uid) {
            this.shang_uid = shang_uid;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }
    }
}
