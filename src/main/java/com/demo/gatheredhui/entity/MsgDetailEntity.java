/*
 * Defines one mutable message record, ContentBean, with id, title, content and add_time and plain
 * accessors; the outer class holds no state and only groups the nested type.
 */
package com.demo.gatheredhui.entity;

public class MsgDetailEntity {

    public static class ContentBean {
        /**
         * An int that defaults to 0 when never set, unlike the String id in
         * MsgCenterEntity.ContentBean.
         */
        private int id;
        private String title;
        private String content;
        private String add_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
