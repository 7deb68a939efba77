/*
 * The outer class holds no fields; the nested ContentBean carries one user record of fifteen
 * fields, with id and grade as ints and the rest as Strings. Location is kept twice: once as
 * province, city and town, and once as procincename, cityname and townname. catename sits beside
 * categoryid. Each field is set on its own, so nothing here keeps a pair in step.
 */
package com.demo.gatheredhui.entity;

public class VipmsgEntity {

    public static class ContentBean {
        /**
         * Defaults to 0 when unset, so 0 cannot be told apart from a real id of 0.
         */
        private int id;
        private String nickname;
        /**
         * An int here, unlike UpdataGradeEntity.ContentBean, where grade is a String.
         */
        private int grade;
        private String phone;
        private String realname;
        /**
         * Stored as given with no format check. Like every String field here, it stays null until
         * its setter runs.
         */
        private String idno;
        private String province;
        private String city;
        private String town;
        private String categoryid;
        private String address;
        /**
         * The field, getter and setter all use the form procincename, so a rename has to change
         * all three together.
         */
        private String procincename;
        private String cityname;
        private String townname;
        private String catename;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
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

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProcincename() {
            return procincename;
        }

        public void setProcincename(String procincename) {
            this.procincename = procincename;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getTownname() {
            return townname;
        }

        public void setTownname(String townname) {
            this.townname = townname;
        }

        public String getCatename() {
            return catename;
        }

        /**
         * Stored as passed; nothing checks it against categoryid.
         */
        public void setCatename(String catename) {
            this.catename = catename;
        }
    }
}
