/*
 * Holds one index payload as plain mutable beans: IndexEntity declares no fields of its own, and
 * all state lives in the nested static ContentBean and in the item beans held by its lists.
 * ContentBean carries five int values, three String values and six lists, each list typed to its
 * own item bean. IndexruanBean adds one more level through its own list of HezuoBean. Every
 * accessor only reads or writes its one field, so nothing is checked, defaulted or derived, and
 * the only order a caller needs is to set a value before reading it. Until set, int fields read as
 * 0 and String and List fields read as null.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

/**
 * Has no fields or methods, so it only namespaces the nested types, which callers name as
 * IndexEntity.ContentBean, IndexEntity.ContentBean.IndexadvBean and so on.
 */
public class IndexEntity {

    /**
     * Static nested class, so it is created without any IndexEntity instance. One object gathers
     * every scalar value and every list of the payload.
     */
    public static class ContentBean {
        /**
         * The five int fields start at 0 and cannot be null, so a reader cannot tell a value
         * explicitly set to 0 from one that was never set.
         */
        private int is_read;
        private int yinghang;
        private int zhifunum;
        private int shang_uid;
        private int yue;
        /**
         * The three String fields stay null until their setters run. Getters return them
         * unchanged, with no trimming or checks.
         */
        private String shouyin;
        private String shouyin1;
        private String password;
        /**
         * Each list is held by reference: the setter stores the caller's list object and the
         * getter returns that same object, so adding to or clearing a list through either side
         * shows up on the other.
         */
        private List<IndexadvBean> indexadv;
        private List<IndexbannerBean> indexbanner;
        private List<IndexbannerzBean> indexbannerz;
        private List<NewslistBean> newslist;
        private List<IndexbannerdBean> indexbannerd;
        private List<IndexruanBean> indexruan;

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getYinghang() {
            return yinghang;
        }

        public void setYinghang(int yinghang) {
            this.yinghang = yinghang;
        }

        public int getZhifunum() {
            return zhifunum;
        }

        public void setZhifunum(int zhifunum) {
            this.zhifunum = zhifunum;
        }

        public int getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(int shang_uid) {
            this.shang_uid = shang_uid;
        }

        public int getYue() {
            return yue;
        }

        public void setYue(int yue) {
            this.yue = yue;
        }

        public String getShouyin() {
            return shouyin;
        }

        public void setShouyin(String shouyin) {
            this.shouyin = shouyin;
        }

        public String getShouyin1() {
            return shouyin1;
        }

        public void setShouyin1(String shouyin1) {
            this.shouyin1 = shouyin1;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public List<IndexadvBean> getIndexadv() {
            return indexadv;
        }

        /**
         * Accepts null or an empty list without complaint, so code iterating getIndexadv must
         * handle both.
         */
        public void setIndexadv(List<IndexadvBean> indexadv) {
            this.indexadv = indexadv;
        }

        public List<IndexbannerBean> getIndexbanner() {
            return indexbanner;
        }

        public void setIndexbanner(List<IndexbannerBean> indexbanner) {
            this.indexbanner = indexbanner;
        }

        public List<IndexbannerzBean> getIndexbannerz() {
            return indexbannerz;
        }

        public void setIndexbannerz(List<IndexbannerzBean> indexbannerz) {
            this.indexbannerz = indexbannerz;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public List<IndexbannerdBean> getIndexbannerd() {
            return indexbannerd;
        }

        public void setIndexbannerd(List<IndexbannerdBean> indexbannerd) {
            this.indexbannerd = indexbannerd;
        }

        public List<IndexruanBean> getIndexruan() {
            return indexruan;
        }

        public void setIndexruan(List<IndexruanBean> indexruan) {
            this.indexruan = indexruan;
        }

        /**
         * Has the same three fields as IndexbannerBean (int id, int img_id, String imgurl) but is
         * a separate type, so instances of one cannot go into the other's list.
         */
        public static class IndexadvBean {
            private int id;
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

        /**
         * Field for field the same shape as IndexadvBean. Editing one class does not change the
         * other, so a field added to one is missing from the other.
         */
        public static class IndexbannerBean {
            private int id;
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

        /**
         * Adds a String url to the three fields shared with IndexbannerBean, giving it exactly the
         * shape of IndexbannerzBean, which is still a distinct type.
         */
        public static class IndexbannerdBean {
            private int id;
            private int img_id;
            private String imgurl;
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

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Same four fields as IndexbannerdBean, kept as its own type for the indexbannerz list.
         */
        public static class IndexbannerzBean {
            private int id;
            private int img_id;
            private String imgurl;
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

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Unlike the banner beans, id and img_id are Strings here, so unset values read as null
         * rather than 0, and any digits are kept as text.
         */
        public static class IndexruanBean {
            private String id;
            private String img;
            private String img_id;
            private String type_name;
            /**
             * The second level of nesting: each IndexruanBean owns its own list, held by reference
             * like the lists on ContentBean.
             */
            private List<HezuoBean> hezuo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg_id() {
                return img_id;
            }

            public void setImg_id(String img_id) {
                this.img_id = img_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public List<HezuoBean> getHezuo() {
                return hezuo;
            }

            public void setHezuo(List<HezuoBean> hezuo) {
                this.hezuo = hezuo;
            }

            /**
             * Three Strings and no numeric fields. Nothing here checks that url or imgs hold any
             * particular format.
             */
            public static class HezuoBean {
                private String imgs;
                private String title;
                private String url;

                public String getImgs() {
                    return imgs;
                }

                public void setImgs(String imgs) {
                    this.imgs = imgs;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Here id is an int, while the NewslistBean in IndexNewEntity keeps id as a String.
         * add_time stays text, and nothing here parses it, so its format is whatever the setter
         * received.
         */
        public static class NewslistBean {
            private int id;
            private String add_time;
            private String newurl;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getNewurl() {
                return newurl;
            }

            public void setNewurl(String newurl) {
                this.newurl = newurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
