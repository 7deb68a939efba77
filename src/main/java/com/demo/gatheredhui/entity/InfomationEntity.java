/*
 * Holds a three-level structure: ContentBean has an id, a type_name and a list of NewsinfoBean;
 * each NewsinfoBean has its own fields plus a single NewstypeBean with its own id and type_name.
 * Values only flow in through setters and out through getters. No method checks that the levels
 * agree, such as a NewsinfoBean's cid matching its newstype id or the enclosing ContentBean id.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

/**
 * Has no fields or methods and only namespaces the nested beans.
 */
public class InfomationEntity {

    public static class ContentBean {
        private int id;
        private String type_name;
        /**
         * Stored by reference and null until set. An empty list and a missing list read
         * differently, as [] versus null.
         */
        private List<NewsinfoBean> newsinfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<NewsinfoBean> getNewsinfo() {
            return newsinfo;
        }

        public void setNewsinfo(List<NewsinfoBean> newsinfo) {
            this.newsinfo = newsinfo;
        }

        /**
         * Mixes int fields (id, cid) with String fields (title, add_time, path, newurl) and one
         * nested object.
         */
        public static class NewsinfoBean {
            private int id;
            private String title;
            /**
             * An int that defaults to 0. Nothing here links it to newstype's id, so the two can
             * differ.
             */
            private int cid;
            private String add_time;
            private String path;
            private String newurl;
            /**
             * A single object, not a list. It is null until setNewstype runs, so reading
             * getNewstype().getType_name() needs a null check first.
             */
            private NewstypeBean newstype;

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

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getNewurl() {
                return newurl;
            }

            public void setNewurl(String newurl) {
                this.newurl = newurl;
            }

            public NewstypeBean getNewstype() {
                return newstype;
            }

            public void setNewstype(NewstypeBean newstype) {
                this.newstype = newstype;
            }

            /**
             * Has the same two fields as ContentBean (int id, String type_name) but is a separate
             * type, so one cannot be passed where the other is expected.
             */
            public static class NewstypeBean {
                private int id;
                private String type_name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }
            }
        }
    }
}
