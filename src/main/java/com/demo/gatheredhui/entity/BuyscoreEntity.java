/*
 * Holds one record in the static nested ContentBean with int id and grade and String kpoint and
 * zpoint; BuyscoreGoodsEntity's ContentBean stores the same four names but all as String, so
 * converting between them needs parsing.
 */
package com.demo.gatheredhui.entity;

public class BuyscoreEntity {

    public static class ContentBean {
        private int id;
        private int grade;
        private String kpoint;
        private String zpoint;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getKpoint() {
            return kpoint;
        }

        public void setKpoint(String kpoint) {
            this.kpoint = kpoint;
        }

        public String getZpoint() {
            return zpoint;
        }

        public void setZpoint(String zpoint) {
            this.zpoint = zpoint;
        }
    }
}
