/*
 * Holds one detailed record in the static nested DataBean: thirteen String fields, an int is_shou
 * and a List of image strings, each with a plain getter and setter. The outer class has no state,
 * the list is stored and returned by reference, and no value is parsed or derived, so
 * numeric-looking text like junjia or juli stays text.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class GoodsDetailEntity {

    public static class DataBean {
        private String nickname;
        private String id;
        private String type_id;
        private String junjia;
        private String yuding;
        private String address;
        /**
         * status is text here but an int in BusinessEntity's ContentBean, so moving a value
         * between them needs Integer.parseInt, which throws on non-numeric input.
         */
        private String status;
        private String yingye;
        private String sh_content;
        private String telphone;
        /**
         * address_code sits beside address with no link between them; updating one leaves the
         * other as it was.
         */
        private String address_code;
        private String biaoqian;
        private String juli;
        /**
         * The only primitive field; it reads 0 until setIs_shou is called, so an unset value
         * matches an explicit 0.
         */
        private int is_shou;
        /**
         * A plain list of strings, unlike BusinessDetailEntity's piclist of PiclistBean objects;
         * it is null until setImg runs and may be empty.
         */
        private List<String> img;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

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

        public String getJunjia() {
            return junjia;
        }

        public void setJunjia(String junjia) {
            this.junjia = junjia;
        }

        public String getYuding() {
            return yuding;
        }

        public void setYuding(String yuding) {
            this.yuding = yuding;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYingye() {
            return yingye;
        }

        public void setYingye(String yingye) {
            this.yingye = yingye;
        }

        public String getSh_content() {
            return sh_content;
        }

        public void setSh_content(String sh_content) {
            this.sh_content = sh_content;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public int getIs_shou() {
            return is_shou;
        }

        public void setIs_shou(int is_shou) {
            this.is_shou = is_shou;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
