/*
 * Wraps a list of user records in which id, grade and usernum are ints while nickname and phone
 * are Strings.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class TJVipEntity {
    /**
     * Null until set; getContent returns the stored list itself.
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
        private String nickname;
        private String phone;
        /**
         * An int that starts at 0 when unset, so an unset grade and a grade of 0 read the same.
         */
        private int grade;
        /**
         * Also an int defaulting to 0. It is set directly and is not counted from any list here.
         */
        private int usernum;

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

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getUsernum() {
            return usernum;
        }

        public void setUsernum(int usernum) {
            this.usernum = usernum;
        }
    }
}
