/*
 * Holds one profile record in a nested ContentBean with plain accessors. It has int fields id,
 * grade and is_read, and String fields nickname, user_img, gradename, abouturl and categoryid.
 * Nothing is derived or checked; unset ints read 0 and unset Strings read null.
 */
package com.demo.gatheredhui.entity;

/**
 * Declares no members and only namespaces ContentBean.
 */
public class MineEntity {

    public static class ContentBean {
        private int id;
        private String nickname;
        /**
         * grade and gradename are stored separately. Setting grade to 2 leaves gradename
         * unchanged, so the two can disagree.
         */
        private int grade;
        private String user_img;
        private String gradename;
        private String abouturl;
        /**
         * An int here, as in IndexEntity, but a String in IndexNewEntity.
         */
        private int is_read;
        /**
         * A String here while MapEntity keeps categoryid as an int, so the values must be
         * converted when moved between the two.
         */
        private String categoryid;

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

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getAbouturl() {
            return abouturl;
        }

        public void setAbouturl(String abouturl) {
            this.abouturl = abouturl;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }
    }
}
