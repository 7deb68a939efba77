/*
 * The outer class holds no state; its nested DataBean pairs two Strings, liushui and userId, each
 * null until set and stored without checks.
 */
package com.demo.gatheredhui.entity;

public class UnionpayEntity {

    public static class DataBean {
        private String liushui;
        private String userId;

        public String getLiushui() {
            return liushui;
        }

        public void setLiushui(String liushui) {
            this.liushui = liushui;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
