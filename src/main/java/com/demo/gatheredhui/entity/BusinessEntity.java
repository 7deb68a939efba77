/*
 * Carries two status strings, error and message, plus two independent lists, one of ContentBean
 * entries and one of AdvBean entries. Each ContentBean has numeric id, img_id, status and sort
 * alongside text name, remark, two time strings and picurl; each AdvBean pairs two int ids with an
 * img and a url string. Lists are stored and returned by reference with no copy, and no field is
 * validated or derived from another.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class BusinessEntity {
    /**
     * Both error and message are plain strings; this class does not interpret them, so any success
     * or failure meaning is decided by whoever reads them.
     */
    private String error;
    private String message;
    private List<ContentBean> content;
    /**
     * Kept separate from content; the two lists can have different lengths and either can be null.
     */
    private List<AdvBean> adv;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public void setAdv(List<AdvBean> adv) {
        this.adv = adv;
    }

    public static class AdvBean {
        private int id;
        /**
         * img_id and img are set independently, so nothing guarantees the string matches the
         * numeric id.
         */
        private int img_id;
        private String img;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImg_id() {
            return img_id;
        }

        public void setImg_id(int img_id) {
            this.img_id = img_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ContentBean {
        private int id;
        private String name;
        private int img_id;
        private String remark;
        /**
         * add_time and update_time are raw strings with no parsing, so comparing them needs the
         * caller to know their format.
         */
        private String add_time;
        private String update_time;
        private int status;
        /**
         * An int with no ordering applied here; sorting ContentBean lists by this value happens
         * outside this class.
         */
        private int sort;
        private String picurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getImg_id() {
            return img_id;
        }

        public void setImg_id(int img_id) {
            this.img_id = img_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
