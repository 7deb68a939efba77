/*
 * The outer class holds no state of its own. The nested ContentBean carries one record of
 * twenty-one fields: id is an int and every other field, the point and money ones included, is a
 * String. Readers get values only through the bean's getters and must convert the text values
 * themselves before doing arithmetic.
 */
package com.demo.gatheredhui.entity;

public class RichEntity {

    public static class ContentBean {
        /**
         * An int id starts at 0 when never set, so a 0 here cannot be told apart from a record
         * whose id really is 0.
         */
        private int id;
        /**
         * Point values are held as text. Converting one, say "12.50", with Double.parseDouble
         * gives 12.5, but a null field makes that call throw NullPointerException, so check for
         * null first.
         */
        private String bpoint;
        private String hpoint;
        private String zpoint;
        private String yepoint;
        private String yemoney;
        private String province;
        private String city;
        private String town;
        private String zhifunum;
        private String yinghang;
        /**
         * Kept as a String, not a boolean. Nothing in this class limits which text it may hold, so
         * any test on it must compare against the exact string the caller expects.
         */
        private String is_dy;
        private String kjpoint;
        private String kyepoint;
        private String shouxf;
        private String jpoint;
        private String dbpoint;
        /**
         * Held as text like every other numeric-looking field here; no rounding or scale is
         * applied when it is set or read.
         */
        private String lilv;
        private String dypoint;
        private String guquan;
        private String sh_money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBpoint() {
            return bpoint;
        }

        public void setBpoint(String bpoint) {
            this.bpoint = bpoint;
        }

        public String getHpoint() {
            return hpoint;
        }

        public void setHpoint(String hpoint) {
            this.hpoint = hpoint;
        }

        public String getZpoint() {
            return zpoint;
        }

        public void setZpoint(String zpoint) {
            this.zpoint = zpoint;
        }

        public String getYepoint() {
            return yepoint;
        }

        public void setYepoint(String yepoint) {
            this.yepoint = yepoint;
        }

        public String getYemoney() {
            return yemoney;
        }

        public void setYemoney(String yemoney) {
            this.yemoney = yemoney;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getZhifunum() {
            return zhifunum;
        }

        public void setZhifunum(String zhifunum) {
            this.zhifunum = zhifunum;
        }

        public String getYinghang() {
            return yinghang;
        }

        public void setYinghang(String yinghang) {
            this.yinghang = yinghang;
        }

        /**
         * Renaming is_dy or sh_money means renaming its getter and setter too, since they repeat
         * the underscored form of the field name.
         */
        public String getIs_dy() {
            return is_dy;
        }

        public void setIs_dy(String is_dy) {
            this.is_dy = is_dy;
        }

        public String getKjpoint() {
            return kjpoint;
        }

        public void setKjpoint(String kjpoint) {
            this.kjpoint = kjpoint;
        }

        public String getKyepoint() {
            return kyepoint;
        }

        public void setKyepoint(String kyepoint) {
            this.kyepoint = kyepoint;
        }

        public String getShouxf() {
            return shouxf;
        }

        public void setShouxf(String shouxf) {
            this.shouxf = shouxf;
        }

        public String getJpoint() {
            return jpoint;
        }

        public void setJpoint(String jpoint) {
            this.jpoint = jpoint;
        }

        public String getDbpoint() {
            return dbpoint;
        }

        public void setDbpoint(String dbpoint) {
            this.dbpoint = dbpoint;
        }

        public String getLilv() {
            return lilv;
        }

        public void setLilv(String lilv) {
            this.lilv = lilv;
        }

        public String getDypoint() {
            return dypoint;
        }

        public void setDypoint(String dypoint) {
            this.dypoint = dypoint;
        }

        public String getGuquan() {
            return guquan;
        }

        public void setGuquan(String guquan) {
            this.guquan = guquan;
        }

        /**
         * The setter stores whatever text is passed, null included, and makes no check on format
         * or sign.
         */
        public String getSh_money() {
            return sh_money;
        }

        public void setSh_money(String sh_money) {
            this.sh_money = sh_money;
        }
    }
}
