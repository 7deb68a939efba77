/*
 * Holds one record as two nested value holders: an outer ContentBean with a count and a reference
 * to a KaBean, which in turn keeps five text fields. The outer class has no state of its own, and
 * both nested classes are static, so each can be created without an enclosing instance. Nothing is
 * validated or copied; every getter returns exactly what the matching setter last stored.
 */
package com.demo.gatheredhui.entity;

public class BlankCardMsgEntity {

    public static class ContentBean {
        /**
         * Starts at 0 until setNum is called, so an unset count and a real count of zero read the
         * same.
         */
        private int num;
        private KaBean ka;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public KaBean getKa() {
            return ka;
        }

        public void setKa(KaBean ka) {
            this.ka = ka;
        }

        public static class KaBean {
            private String username;
            private String knum;
            private String kname;
            private String yinhang;
            private String yhtype;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getKnum() {
                return knum;
            }

            public void setKnum(String knum) {
                this.knum = knum;
            }

            public String getKname() {
                return kname;
            }

            public void setKname(String kname) {
                this.kname = kname;
            }

            public String getYinhang() {
                return yinhang;
            }

            public void setYinhang(String yinhang) {
                this.yinhang = yinhang;
            }

            public String getYhtype() {
                return yhtype;
            }

            public void setYhtype(String yhtype) {
                this.yhtype = yhtype;
            }
        }
    }
}
