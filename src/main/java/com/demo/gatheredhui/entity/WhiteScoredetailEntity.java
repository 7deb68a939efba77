/*
 * Holds a list of nine-field records, all Strings. StockEntity extends this class without adding
 * members, so it carries the same content list and ContentBean. The fields are the seven of
 * RedscoredetailEntity.ContentBean plus ttype and nowpoint, and the same nine as
 * SwhitescoreDetailEntity's BinfoBean. The three bean types are still separate classes with no
 * shared parent.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class WhiteScoredetailEntity {
    /**
     * Null until setContent is called; getContent returns the stored list itself.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String id;
        private String type;
        private String point;
        private String uid;
        private String changetype;
        private String remark;
        /**
         * Free text beside type; neither is checked when set.
         */
        private String ttype;
        private String addtime;
        /**
         * Text like point: Double.parseDouble("20.5") gives 20.5, while a null value throws
         * NullPointerException.
         */
        private String nowpoint;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getChangetype() {
            return changetype;
        }

        public void setChangetype(String changetype) {
            this.changetype = changetype;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTtype() {
            return ttype;
        }

        public void setTtype(String ttype) {
            this.ttype = ttype;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNowpoint() {
            return nowpoint;
        }

        public void setNowpoint(String nowpoint) {
            this.nowpoint = nowpoint;
        }
    }
}
