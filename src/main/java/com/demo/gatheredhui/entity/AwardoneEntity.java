/*
 * Holds a data list of DataBean records with twelve String fields each and plain accessors.
 * Nothing is parsed, so any value a screen adds up or compares as a number must be converted by
 * the caller, and malformed text fails only then; data stays null until setData runs.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class AwardoneEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list itself, so later edits to it are visible through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so each record can be created without an AwardoneEntity.
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String jifen;
        private String jifen_id;
        private String status;
        /**
         * time and pai_time are separate raw strings; setting one leaves the other unchanged, and
         * comparing them is text comparison unless parsed.
         */
        private String time;
        private String pai_time;
        private String tian;
        private String danjia;
        private String baifen;
        /**
         * phone and name are plain text with no format check.
         */
        private String phone;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getJifen_id() {
            return jifen_id;
        }

        public void setJifen_id(String jifen_id) {
            this.jifen_id = jifen_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPai_time() {
            return pai_time;
        }

        public void setPai_time(String pai_time) {
            this.pai_time = pai_time;
        }

        public String getTian() {
            return tian;
        }

        public void setTian(String tian) {
            this.tian = tian;
        }

        public String getDanjia() {
            return danjia;
        }

        public void setDanjia(String danjia) {
            this.danjia = danjia;
        }

        public String getBaifen() {
            return baifen;
        }

        public void setBaifen(String baifen) {
            this.baifen = baifen;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
