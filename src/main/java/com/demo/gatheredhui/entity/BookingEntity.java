/*
 * Holds six String fields in the static nested DataBean, each with a plain getter and setter; the
 * outer class carries no state and nothing is checked on set.
 */
package com.demo.gatheredhui.entity;

public class BookingEntity {

    public static class DataBean {
        /**
         * Every field here, including orderTime and orderIsroom, is a String, so any numeric, date
         * or yes/no meaning must be parsed by the caller; an unset field reads as null.
         */
        private String orderNick;
        private String orderPepnum;
        private String orderPhone;
        private String orderRemark;
        private String orderTime;
        private String orderIsroom;

        public String getOrderNick() {
            return orderNick;
        }

        public void setOrderNick(String orderNick) {
            this.orderNick = orderNick;
        }

        public String getOrderPepnum() {
            return orderPepnum;
        }

        public void setOrderPepnum(String orderPepnum) {
            this.orderPepnum = orderPepnum;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public void setOrderPhone(String orderPhone) {
            this.orderPhone = orderPhone;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderIsroom() {
            return orderIsroom;
        }

        public void setOrderIsroom(String orderIsroom) {
            this.orderIsroom = orderIsroom;
        }
    }
}
