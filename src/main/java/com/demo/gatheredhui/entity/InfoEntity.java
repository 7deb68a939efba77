/*
 * Holds one user record in a nested ContentBean: an int id, nine String fields (nickname, phone,
 * idno, realname, province, city, town, user_img, bstatus) and a list of SfpathBean entries.
 * Accessors only read and write their fields, with no checks or formatting. Unset Strings and the
 * list read as null, and unset ints read as 0.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

/**
 * Declares no members of its own and only namespaces ContentBean and SfpathBean.
 */
public class InfoEntity {

    public static class ContentBean {
        /**
         * The only int on ContentBean, so it reads 0 when never set, while every other scalar
         * reads null.
         */
        private int id;
        private String nickname;
        private String phone;
        /**
         * Kept as a String like phone, so leading zeros and non-digit characters survive
         * unchanged.
         */
        private String idno;
        private String realname;
        private String province;
        private String city;
        private String town;
        private String user_img;
        /**
         * Plain text with no restriction on its values. Code that branches on it must handle null
         * and unexpected strings.
         */
        private String bstatus;
        /**
         * Held by reference like every list here, and null until setSfpath runs.
         */
        private List<SfpathBean> sfpath;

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

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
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

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getBstatus() {
            return bstatus;
        }

        public void setBstatus(String bstatus) {
            this.bstatus = bstatus;
        }

        public List<SfpathBean> getSfpath() {
            return sfpath;
        }

        public void setSfpath(List<SfpathBean> sfpath) {
            this.sfpath = sfpath;
        }

        /**
         * Each entry carries its own id and uid. Nothing here checks that uid matches the
         * enclosing ContentBean's id. type, path and addtime stay as unparsed text.
         */
        public static class SfpathBean {
            private int id;
            private int uid;
            private String type;
            private String path;
            private String addtime;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
