/*
 * Carries error, message and url strings on the outer object alongside two lists: content of
 * ContentBean and list of ListBean. Each ContentBean pairs a grade with a gradename and a price,
 * and each ListBean pairs a goodid with a title. Nothing here links an entry in one list to an
 * entry in the other.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class UpdataGradeEntity {
    /**
     * A String, not a number or flag, so callers compare it as text. It is null until setError
     * runs.
     */
    private String error;
    private String message;
    private String url;
    private List<ContentBean> content;
    private List<ListBean> list;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ContentBean {
        /**
         * grade is text here, while TJVipEntity and VipmsgEntity hold grade as an int. Comparing
         * across them needs Integer.parseInt; for example, Integer.parseInt("3") gives 3.
         */
        private String grade;
        private String gradename;
        private String price;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class ListBean {
        private String goodid;
        private String title;

        public String getGoodid() {
            return goodid;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
