/*
 * Holds a list of records with four String fields and one int count, num; callers set the list and
 * read each ContentBean by getter.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class StockQEntity {
    /**
     * Null until setContent runs; getContent returns the same list object that was stored.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * fristtime and lasttime are plain strings. Comparing them as text orders them correctly
         * only if both use the same fixed-width format.
         */
        private String fristtime;
        private String lasttime;
        /**
         * Defaults to 0 when never set, so 0 may mean the count was not filled in.
         */
        private int num;
        private String time;
        private String title;

        public String getFristtime() {
            return fristtime;
        }

        public void setFristtime(String fristtime) {
            this.fristtime = fristtime;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
