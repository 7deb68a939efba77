/*
 * Defines one Serializable ContentBean record that mixes String details with five int counters and
 * a String capital value, all set and read through plain accessors. The outer class holds no state
 * and only groups the nested type.
 */
package com.demo.gatheredhui.entity;

import java.io.Serializable;

public class PoPularDetailEntity {

    public static class ContentBean implements Serializable {
        /**
         * Kept at 1L, so a stream written before a compatible field change still deserializes,
         * with absent int fields read as 0.
         */
        private static final long serialVersionUID = 1L;
        private String nickname;
        private String phone;
        private String address;
        private String pctname;
        /**
         * The five *usernum fields are primitives, so each reads 0 when never set; a caller
         * summing them, for example 3 + 0 + 2 + 0 + 1 = 6, cannot tell an unset counter from a
         * real zero.
         */
        private int ptusernum;
        private int jkusernum;
        private int zkusernum;
        private int sjusernum;
        private int dyusernum;
        /**
         * Unlike the counters this is a String, so a value like "10.50" keeps its text form and
         * must be parsed before arithmetic.
         */
        private String capital;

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

        public String getPctname() {
            return pctname;
        }

        public void setPctname(String pctname) {
            this.pctname = pctname;
        }

        public int getPtusernum() {
            return ptusernum;
        }

        public void setPtusernum(int ptusernum) {
            this.ptusernum = ptusernum;
        }

        public int getJkusernum() {
            return jkusernum;
        }

        public void setJkusernum(int jkusernum) {
            this.jkusernum = jkusernum;
        }

        public int getZkusernum() {
            return zkusernum;
        }

        public void setZkusernum(int zkusernum) {
            this.zkusernum = zkusernum;
        }

        public int getSjusernum() {
            return sjusernum;
        }

        public void setSjusernum(int sjusernum) {
            this.sjusernum = sjusernum;
        }

        public int getDyusernum() {
            return dyusernum;
        }

        public void setDyusernum(int dyusernum) {
            this.dyusernum = dyusernum;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }
    }
}
