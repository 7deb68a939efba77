/*
 * Holds one record in the static nested DataBean, six String fields with plain accessors, and is
 * the only one of these entity classes whose bean implements Serializable.
 */
package com.demo.gatheredhui.entity;

import java.io.Serializable;

public class CommitOrderEntity {

    /**
     * As a static nested class it serializes without its outer CommitOrderEntity, which is not
     * Serializable; all fields are Strings, so the whole object graph is serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Fixed at 1L, so adding or dropping fields keeps earlier serialized forms readable
         * (fields absent from the stream read as null), while changing a field's type breaks them.
         */
        private static final long serialVersionUID = 1L;
        private String nickname;
        private String order_sn;
        private String price;
        private String shang_uid;
        private String yemoney;
        private String order_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(String shang_uid) {
            this.shang_uid = shang_uid;
        }

        public String getYemoney() {
            return yemoney;
        }

        public void setYemoney(String yemoney) {
            this.yemoney = yemoney;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
