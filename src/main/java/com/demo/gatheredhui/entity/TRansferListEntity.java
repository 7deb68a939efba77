/*
 * Holds a list of DataBean records, each with nine String fields, bank_price and status among
 * them. DataBean implements Serializable, so a single record can be written through Java object
 * streams. The outer class does not, so each DataBean in the list can be serialized on its own but
 * the whole TRansferListEntity cannot.
 */
package com.demo.gatheredhui.entity;

import java.io.Serializable;
import java.util.List;

public class TRansferListEntity {
    /**
     * Null until setData is called; getData returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept at 1L. Changing it makes objects written before the change fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 1L;
        private String bank;
        private String bank_num;
        /**
         * An amount held as text: Double.parseDouble("100.00") gives 100.0, and a null value
         * throws NullPointerException.
         */
        private String bank_price;
        private String bank_img;
        /**
         * Free text; no set of allowed values is enforced when it is set.
         */
        private String status;
        private String addtime;
        private String bank_name;
        private String remark;
        private String id;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getBank_price() {
            return bank_price;
        }

        public void setBank_price(String bank_price) {
            this.bank_price = bank_price;
        }

        public String getBank_img() {
            return bank_img;
        }

        public void setBank_img(String bank_img) {
            this.bank_img = bank_img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
