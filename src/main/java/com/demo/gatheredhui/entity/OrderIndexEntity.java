/*
 * Describes a nested data record: the outer class holds no state and only groups DataBean.
 * DataBean carries a city String plus four lists: three hold its own nested bean types
 * (ListcityBean, AdvBean, ShaixuanBean) and one holds bare Strings. Each nested type is a static,
 * mutable holder with get/set pairs only, so a DataBean is filled field by field through setters
 * and read back unchanged.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class OrderIndexEntity {

    /**
     * Referenced as OrderIndexEntity.DataBean; being static, it needs no outer instance.
     */
    public static class DataBean {
        private String city;
        /**
         * Each list field stays null until its setter runs, so readers must check for null as well
         * as for an empty list before iterating.
         */
        private List<ListcityBean> listcity;
        private List<AdvBean> adv;
        /**
         * Unlike its sibling lists, this one holds bare Strings, so no entry has an id or any
         * other field attached.
         */
        private List<String> canfenlei;
        private List<ShaixuanBean> shaixuan;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<ListcityBean> getListcity() {
            return listcity;
        }

        public void setListcity(List<ListcityBean> listcity) {
            this.listcity = listcity;
        }

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public List<String> getCanfenlei() {
            return canfenlei;
        }

        public void setCanfenlei(List<String> canfenlei) {
            this.canfenlei = canfenlei;
        }

        public List<ShaixuanBean> getShaixuan() {
            return shaixuan;
        }

        public void setShaixuan(List<ShaixuanBean> shaixuan) {
            this.shaixuan = shaixuan;
        }

        /**
         * Nested inside DataBean, so its full name is OrderIndexEntity.DataBean.AdvBean.
         */
        public static class AdvBean {
            private String id;
            private String img_id;
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg_id() {
                return img_id;
            }

            public void setImg_id(String img_id) {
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
         * id and pid are independent Strings; no link between them is enforced here.
         */
        public static class ListcityBean {
            private String id;
            private String pid;
            private String name;
            private String type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

        /**
         * A plain pair of Strings, title and chuan, with no rule tying one to the other.
         */
        public static class ShaixuanBean {
            private String title;
            private String chuan;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getChuan() {
                return chuan;
            }

            public void setChuan(String chuan) {
                this.chuan = chuan;
            }
        }
    }
}
