/*
 * Wraps a list of ContentBean records, each with int id, type, uid and changetype, a String point,
 * a remark and an addtime string. The list reference is stored and returned as given, and nothing
 * here checks or converts any value.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class CashEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int id;
        private int type;
        /**
         * point is text, so adding two point strings with + concatenates them ("5" + "3" gives
         * "53"); parse them before any arithmetic.
         */
        private String point;
        private int uid;
        /**
         * Both type and changetype default to 0 when unset, so an entry missing either one is
         * indistinguishable from an explicit 0.
         */
        private int changetype;
        private String remark;
        private String addtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getChangetype() {
            return changetype;
        }

        public void setChangetype(int changetype) {
            this.changetype = changetype;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
