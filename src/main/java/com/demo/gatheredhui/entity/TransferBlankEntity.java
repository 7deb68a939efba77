/*
 * The outer class holds nothing; its nested DataBean carries three String fields, bank_num,
 * bankname and title.
 */
package com.demo.gatheredhui.entity;

public class TransferBlankEntity {

    public static class DataBean {
        private String bank_num;
        /**
         * Named bankname, without the underscore used by bank_name in TRansferListEntity.DataBean;
         * the two types are not linked.
         */
        private String bankname;
        private String title;

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
