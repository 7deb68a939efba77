/*
 * Wraps a list of ContentBean records, each an int id, a String pid, a name and a type string,
 * with the list stored and returned by reference.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class CityEntity {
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
         * pid is a String but id is an int, so comparing a pid against an id needs a conversion
         * such as String.valueOf(id) first.
         */
        private String pid;
        private String name;
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
