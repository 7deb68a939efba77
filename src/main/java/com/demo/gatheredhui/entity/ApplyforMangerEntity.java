/*
 * Defines a nested ContentBean with ten String fields, three List<String> fields and a
 * UserDianBean, which itself has five Strings and a label list; the outer class has no fields and
 * only scopes these types. Accessors store and return references unchanged, so lists are shared
 * with whoever set them and unset fields read back as null.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class ApplyforMangerEntity {

    public static class ContentBean {
        private String id;
        private String nickname;
        private String dprovince;
        private String dcity;
        private String dtown;
        private String address;
        private String phone;
        private String sh_content;
        /**
         * categoryid and categoryname are set independently; nothing here keeps them consistent.
         */
        private String categoryid;
        private String categoryname;
        /**
         * The three lists are separate objects with no size relation; any of them is null when
         * never set, which differs from empty.
         */
        private List<String> sh_picture;
        private List<String> fenleicandan;
        private List<String> shangpubiaoqian;
        /**
         * Null until setUser_dian is called, so reads of its fields need a null check.
         */
        private UserDianBean user_dian;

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

        public String getDprovince() {
            return dprovince;
        }

        public void setDprovince(String dprovince) {
            this.dprovince = dprovince;
        }

        public String getDcity() {
            return dcity;
        }

        public void setDcity(String dcity) {
            this.dcity = dcity;
        }

        public String getDtown() {
            return dtown;
        }

        public void setDtown(String dtown) {
            this.dtown = dtown;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSh_content() {
            return sh_content;
        }

        public void setSh_content(String sh_content) {
            this.sh_content = sh_content;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public List<String> getSh_picture() {
            return sh_picture;
        }

        /**
         * Keeps the passed list rather than a copy, so changing it afterwards also changes this
         * record.
         */
        public void setSh_picture(List<String> sh_picture) {
            this.sh_picture = sh_picture;
        }

        public List<String> getFenleicandan() {
            return fenleicandan;
        }

        public void setFenleicandan(List<String> fenleicandan) {
            this.fenleicandan = fenleicandan;
        }

        public List<String> getShangpubiaoqian() {
            return shangpubiaoqian;
        }

        public void setShangpubiaoqian(List<String> shangpubiaoqian) {
            this.shangpubiaoqian = shangpubiaoqian;
        }

        public UserDianBean getUser_dian() {
            return user_dian;
        }

        public void setUser_dian(UserDianBean user_dian) {
            this.user_dian = user_dian;
        }

        /**
         * Static, so it can be created on its own without a ContentBean.
         */
        public static class UserDianBean {
            private String id;
            private String type_id;
            private String yingye;
            private String junjia;
            /**
             * A String, so checks on it compare text with equals rather than ==.
             */
            private String status;
            /**
             * label belongs to UserDianBean and is a different list from ContentBean's
             * shangpubiaoqian; setting one leaves the other as it was.
             */
            private List<String> label;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getYingye() {
                return yingye;
            }

            public void setYingye(String yingye) {
                this.yingye = yingye;
            }

            public String getJunjia() {
                return junjia;
            }

            public void setJunjia(String junjia) {
                this.junjia = junjia;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }
        }
    }
}
