/*
 * Defines one mutable ContentBean record with an int id and seven String fields, set and read
 * through plain accessors; the outer class holds no state and only groups the nested type.
 */
package com.demo.gatheredhui.entity;

public class PopularizeEntity {

    /**
     * Not Serializable, unlike PaymentEntity.ContentBean, so passing it to Java serialization
     * throws NotSerializableException.
     */
    public static class ContentBean {
        /**
         * Apart from id, every field is a String stored exactly as set; nothing here checks
         * format, emptiness or null.
         */
        private String tgcode;
        private String extendurl;
        /**
         * A primitive int, so it reads 0 when never set, which looks the same as a real id of 0.
         */
        private int id;
        private String phpcode;
        private String phpcodeimg;
        private String user_img_img;
        private String nickname;
        private String img_adv;

        public String getTgcode() {
            return tgcode;
        }

        public void setTgcode(String tgcode) {
            this.tgcode = tgcode;
        }

        public String getExtendurl() {
            return extendurl;
        }

        public void setExtendurl(String extendurl) {
            this.extendurl = extendurl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhpcode() {
            return phpcode;
        }

        public void setPhpcode(String phpcode) {
            this.phpcode = phpcode;
        }

        public String getPhpcodeimg() {
            return phpcodeimg;
        }

        public void setPhpcodeimg(String phpcodeimg) {
            this.phpcodeimg = phpcodeimg;
        }

        public String getUser_img_img() {
            return user_img_img;
        }

        public void setUser_img_img(String user_img_img) {
            this.user_img_img = user_img_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg_adv() {
            return img_adv;
        }

        public void setImg_adv(String img_adv) {
            this.img_adv = img_adv;
        }
    }
}
