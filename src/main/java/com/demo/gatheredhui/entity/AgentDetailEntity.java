/*
 * Holds a content list of ContentBean records whose six fields are all Strings; accessors only
 * store and return values, with no parsing, checks or copies, so a caller that needs usernum as a
 * number must convert it and handle bad text itself. content stays null until setContent is
 * called, which differs from an empty list.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class AgentDetailEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static, so records can be built without an AgentDetailEntity instance.
     */
    public static class ContentBean {
        private String nickname;
        private String phone;
        private String id;
        private String grade;
        private String usernum;
        private String twon;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getUsernum() {
            return usernum;
        }

        public void setUsernum(String usernum) {
            this.usernum = usernum;
        }

        public String getTwon() {
            return twon;
        }

        public void setTwon(String twon) {
            this.twon = twon;
        }
    }
}
