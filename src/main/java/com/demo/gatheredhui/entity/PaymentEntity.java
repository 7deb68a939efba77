/*
 * Defines one Serializable ContentBean record of grade, id, nickname, phone and user_img Strings
 * with plain accessors; the outer class holds no state and only groups it.
 */
package com.demo.gatheredhui.entity;

import java.io.Serializable;

public class PaymentEntity {

    public static class ContentBean implements Serializable {
        /**
         * Fixed at 1L, so instances serialized before a compatible field change still read back,
         * with fields missing from the stream left null.
         */
        private static final long serialVersionUID = 1L;
        private String grade;
        private String id;
        private String nickname;
        private String phone;
        private String user_img;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }
    }
}
