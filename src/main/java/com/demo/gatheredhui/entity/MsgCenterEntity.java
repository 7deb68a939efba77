/*
 * Holds a list of message summaries, each ContentBean being a mutable id, add_time and title
 * record with plain get/set accessors and no logic.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class MsgCenterEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Kept as a String, while MsgDetailEntity.ContentBean holds an int id, so matching the two
         * needs a conversion; for example, Integer.parseInt("12") gives 12.
         */
        private String id;
        private String add_time;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
