/*
 * Defines a nested ContentBean with two String values, a BunBean, a list of RiqiBean and a
 * UserinfoBean; the outer class has no fields of its own and only scopes these types. Every leaf
 * value is a String and every accessor just stores or returns a reference, so nothing is parsed,
 * checked or copied, and any unset field reads back as null.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class AgentEntity {

    public static class ContentBean {
        private String bjifen;
        private String zjifen;
        /**
         * Null until setBun is called, so a chain such as getBun().getMingzi() needs a check
         * first.
         */
        private BunBean bun;
        /**
         * Null and an empty list are different states here; neither getter nor setter turns one
         * into the other.
         */
        private List<RiqiBean> riqi;
        private UserinfoBean userinfo;

        public String getBjifen() {
            return bjifen;
        }

        public void setBjifen(String bjifen) {
            this.bjifen = bjifen;
        }

        public String getZjifen() {
            return zjifen;
        }

        public void setZjifen(String zjifen) {
            this.zjifen = zjifen;
        }

        public BunBean getBun() {
            return bun;
        }

        public void setBun(BunBean bun) {
            this.bun = bun;
        }

        public List<RiqiBean> getRiqi() {
            return riqi;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getRiqi().
         */
        public void setRiqi(List<RiqiBean> riqi) {
            this.riqi = riqi;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Five String fields with no link between them; any arithmetic on the _num values needs
         * parsing first, and non-numeric text fails only at that point.
         */
        public static class BunBean {
            private String mingzi;
            private String pu_num;
            private String c_num;
            private String s_num;
            private String z_num;

            public String getMingzi() {
                return mingzi;
            }

            public void setMingzi(String mingzi) {
                this.mingzi = mingzi;
            }

            public String getPu_num() {
                return pu_num;
            }

            public void setPu_num(String pu_num) {
                this.pu_num = pu_num;
            }

            public String getC_num() {
                return c_num;
            }

            public void setC_num(String c_num) {
                this.c_num = c_num;
            }

            public String getS_num() {
                return s_num;
            }

            public void setS_num(String s_num) {
                this.s_num = s_num;
            }

            public String getZ_num() {
                return z_num;
            }

            public void setZ_num(String z_num) {
                this.z_num = z_num;
            }
        }

        /**
         * An id and time pair; time is kept as raw text, so sorting or comparing it is plain
         * string comparison unless the caller parses it.
         */
        public static class RiqiBean {
            private String id;
            private String time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Seven independent String fields; grade and dygrade are stored separately, so setting one
         * never changes the other.
         */
        public static class UserinfoBean {
            private String categoryid;
            private String dcity;
            private String dprovince;
            private String dtown;
            private String dygrade;
            private String grade;
            private String id;

            public String getCategoryid() {
                return categoryid;
            }

            public void setCategoryid(String categoryid) {
                this.categoryid = categoryid;
            }

            public String getDcity() {
                return dcity;
            }

            public void setDcity(String dcity) {
                this.dcity = dcity;
            }

            public String getDprovince() {
                return dprovince;
            }

            public void setDprovince(String dprovince) {
                this.dprovince = dprovince;
            }

            public String getDtown() {
                return dtown;
            }

            public void setDtown(String dtown) {
                this.dtown = dtown;
            }

            public String getDygrade() {
                return dygrade;
            }

            public void setDygrade(String dygrade) {
                this.dygrade = dygrade;
            }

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
        }
    }
}
