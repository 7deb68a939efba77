/*
 * Wraps a list of image records, each with an int id, an int img_id and a String imgurl.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class WelcomeEntity {
    /**
     * Null until setContent runs; getContent returns that same list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int id;
        /**
         * Both int fields default to 0 when unset, so a 0 may mean the value was never set.
         */
        private int img_id;
        private String imgurl;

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

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
