/*
 * Nests a list of BinfoBean records inside ContentBean, and the outer class holds no fields. Data
 * is reached through ContentBean.getBinfo and then each BinfoBean's getters. BinfoBean has the
 * same nine String fields as WhiteScoredetailEntity.ContentBean, in a different order, but the two
 * types are unrelated, so a value of one cannot be passed where the other is expected.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class SwhitescoreDetailEntity {

    public static class ContentBean {
        /**
         * Null until setBinfo is called; the getter returns this same list object.
         */
        private List<BinfoBean> binfo;

        public List<BinfoBean> getBinfo() {
            return binfo;
        }

        public void setBinfo(List<BinfoBean> binfo) {
            this.binfo = binfo;
        }

        public static class BinfoBean {
            private String id;
            private String addtime;
            private String changetype;
            /**
             * nowpoint and point are separate texts. Nothing here computes one from the other, so
             * a caller that needs both must read both.
             */
            private String nowpoint;
            private String point;
            private String type;
            /**
             * ttype sits beside type; both are free text and neither is checked when set.
             */
            private String ttype;
            private String uid;
            private String remark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getChangetype() {
                return changetype;
            }

            public void setChangetype(String changetype) {
                this.changetype = changetype;
            }

            public String getNowpoint() {
                return nowpoint;
            }

            public void setNowpoint(String nowpoint) {
                this.nowpoint = nowpoint;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTtype() {
                return ttype;
            }

            public void setTtype(String ttype) {
                this.ttype = ttype;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
