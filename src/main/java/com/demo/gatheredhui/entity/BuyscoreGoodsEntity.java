/*
 * Holds one ContentBean with grade, id, kpoint and zpoint as strings plus a list of GoodsBean
 * entries, each a goodsId and goodsName pair. The goods list is kept by reference and returned
 * unchanged, and the outer class has no state of its own.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class BuyscoreGoodsEntity {

    public static class ContentBean {
        /**
         * grade and id are Strings here but ints in BuyscoreEntity's ContentBean, so a value like
         * "3" must be parsed with Integer.parseInt to move across, which throws on non-numeric
         * text.
         */
        private String grade;
        private String id;
        private String kpoint;
        private String zpoint;
        private List<GoodsBean> goods;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private String goodsId;
            private String goodsName;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
