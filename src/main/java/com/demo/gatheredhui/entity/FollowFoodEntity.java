/*
 * Wraps a data list of DataBean records, each seven Strings: id, nickname, img, shang_uid, name,
 * price and unit. The list is kept by reference and no field is parsed, so price arithmetic and
 * any link between shang_uid and other beans are left to callers.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class FollowFoodEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        private String img;
        private String shang_uid;
        private String name;
        /**
         * price and unit are separate strings that nothing joins or checks; parse price before
         * comparing, since "9" sorts after "10" as text.
         */
        private String price;
        private String unit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShang_uid() {
            return shang_uid;
        }

        public void setShang_uid(String shang_uid) {
            this.shang_uid = shang_uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
