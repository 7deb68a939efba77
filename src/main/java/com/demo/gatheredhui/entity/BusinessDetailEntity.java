/*
 * Holds a detailed record in the static nested ContentBean: numeric id and categoryid, several
 * text fields including two URL-named strings, and a list of PiclistBean image entries, each with
 * a uid, an img_id and a path. The outer class has no state, and ContentBean holds the picture
 * list only by reference: getPiclist returns the very list passed to setPiclist, so edits through
 * either side are shared. Values are stored without checks, so null strings and a null list are
 * possible until set.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class BusinessDetailEntity {

    public static class ContentBean {
        private int id;
        private String nickname;
        private String phone;
        private String address;
        /**
         * An int, while categoryname beside it is text; the two are set separately and nothing
         * here keeps them consistent.
         */
        private int categoryid;
        private String address_code;
        private String categoryname;
        private String sh_content;
        private String contenturl;
        /**
         * A String rather than a boolean, so callers compare its text; null means it was never
         * set.
         */
        private String is_collect;
        private String shangjia_url;
        /**
         * Null until setPiclist runs, so iterate only after a null check; an empty list and a
         * missing list are different states here.
         */
        private List<PiclistBean> piclist;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getSh_content() {
            return sh_content;
        }

        public void setSh_content(String sh_content) {
            this.sh_content = sh_content;
        }

        public String getContenturl() {
            return contenturl;
        }

        public void setContenturl(String contenturl) {
            this.contenturl = contenturl;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getShangjia_url() {
            return shangjia_url;
        }

        public void setShangjia_url(String shangjia_url) {
            this.shangjia_url = shangjia_url;
        }

        public List<PiclistBean> getPiclist() {
            return piclist;
        }

        public void setPiclist(List<PiclistBean> piclist) {
            this.piclist = piclist;
        }

        public static class PiclistBean {
            /**
             * Primitive ints start at 0, so a PiclistBean built without setUid or setImg_id
             * reports 0 for both.
             */
            private int uid;
            private int img_id;
            private String path;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getImg_id() {
                return img_id;
            }

            public void setImg_id(int img_id) {
                this.img_id = img_id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
