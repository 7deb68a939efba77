/*
 * Wraps a list of DataBean records, each a mutable set of String fields with plain accessors. Only
 * DataBean implements Serializable, so a single record can go through Java serialization while the
 * outer list holder cannot.
 */
package com.demo.gatheredhui.entity;

import java.io.Serializable;
import java.util.List;

public class OrderIndexlistEntity {
    /**
     * Null until setData runs; the getter returns this same list, so changes made through it show
     * up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * As a static nested class it holds no hidden reference to an outer instance, so serializing a
     * DataBean writes only its own fields.
     */
    public static class DataBean implements Serializable {
        /**
         * Fixed at 1L, so streams written before a compatible field change still read back, with
         * fields absent from the stream left null.
         */
        private static final long serialVersionUID = 1L;
        private String nickname;
        private String shang_uid;
        private String junjia;
        private String type_name;
        private String diqu;
        private String special;
        private String user_img;
        /**
         * Stored as text, so any numeric sort must parse it first, since as Strings "9" orders
         * after "10".
         */
        private String juli;
        private String address_code;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(String shang_uid) {
            this.shang_uid = shang_uid;
        }

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }
    }
}
