/*
 * Models another index payload with the same layout: an outer class that only namespaces a nested
 * ContentBean, whose fields are four lists of small item beans, four Strings, one int and a single
 * GoodlistBean. Most values are Strings, including is_read and the news id, which are ints in
 * IndexEntity's beans of the same names, so the two bean sets cannot be used in place of each
 * other. Accessors only read and write their fields; no method computes, checks or links values.
 * Anything unset reads as null, or as 0 for int fields.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

/**
 * Declares no fields or methods of its own. The nested types are reached as
 * IndexNewEntity.ContentBean and its members.
 */
public class IndexNewEntity {

    public static class ContentBean {
        /**
         * The four lists are stored and returned by reference, so a list passed to a setter stays
         * shared with the caller.
         */
        private List<IndexadvBean> indexadv;
        private List<AppftionBean> appftion;
        private List<NewslistBean> newslist;
        private List<IndexadvzbBean> indexadvzb;
        /**
         * amount and cash are kept as text, and nothing here parses them, so a value such as
         * "12.50" keeps its digits and formatting exactly.
         */
        private String amount;
        private String is_read;
        private String cash;
        /**
         * Stored independently of cash: neither setter touches the other field. For example,
         * calling setCash("12.50") leaves cashint at 0 until setCashint is called, so the two can
         * disagree.
         */
        private int cashint;
        private String shopurl;
        /**
         * A single nested object rather than a list. It is null until set, so
         * getGoodlist().getGoods() fails on an instance whose goodlist was never filled.
         */
        private GoodlistBean goodlist;

        public List<IndexadvBean> getIndexadv() {
            return indexadv;
        }

        public void setIndexadv(List<IndexadvBean> indexadv) {
            this.indexadv = indexadv;
        }

        public List<AppftionBean> getAppftion() {
            return appftion;
        }

        public void setAppftion(List<AppftionBean> appftion) {
            this.appftion = appftion;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public List<IndexadvzbBean> getIndexadvzb() {
            return indexadvzb;
        }

        public void setIndexadvzb(List<IndexadvzbBean> indexadvzb) {
            this.indexadvzb = indexadvzb;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public int getCashint() {
            return cashint;
        }

        public void setCashint(int cashint) {
            this.cashint = cashint;
        }

        public String getShopurl() {
            return shopurl;
        }

        public void setShopurl(String shopurl) {
            this.shopurl = shopurl;
        }

        public GoodlistBean getGoodlist() {
            return goodlist;
        }

        public void setGoodlist(GoodlistBean goodlist) {
            this.goodlist = goodlist;
        }

        /**
         * Four String fields. appid is text, and no field is checked for emptiness or format.
         */
        public static class AppftionBean {
            private String title;
            private String appid;
            private String imgurl;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Pairs a page number with the goods on that page. currPage defaults to 0, and nothing
         * here advances it or ties it to the size of goods.
         */
        public static class GoodlistBean {
            private int currPage;
            private List<GoodsBean> goods;

            public int getCurrPage() {
                return currPage;
            }

            public void setCurrPage(int currPage) {
                this.currPage = currPage;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Mixes int fields (goodsId, saleNum) with String fields (goods_integral, goodsImg,
             * goodsName, shopPrice, url), so shopPrice and goods_integral stay as text, while
             * saleNum reads 0 when unset.
             */
            public static class GoodsBean {
                private String url;
                /**
                 * Field names mix underscore and camelCase forms. Each accessor follows its field
                 * name exactly as written, for example getGoods_integral and getGoodsId.
                 */
                private String goods_integral;
                private int goodsId;
                private String goodsImg;
                private String goodsName;
                private int saleNum;
                private String shopPrice;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getGoods_integral() {
                    return goods_integral;
                }

                public void setGoods_integral(String goods_integral) {
                    this.goods_integral = goods_integral;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public int getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }
            }
        }

        /**
         * Shares its simple name with IndexEntity.ContentBean.IndexadvBean but has different
         * fields (title, imgurl, url instead of id, img_id, imgurl), so an import must pick the
         * right outer class.
         */
        public static class IndexadvBean {
            private String title;
            private String imgurl;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Same three String fields as this file's IndexadvBean, kept as a separate type for the
         * indexadvzb list.
         */
        public static class IndexadvzbBean {
            private String title;
            private String imgurl;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Every field is a String, including id, so unset values are null and ids are compared as
         * text rather than as numbers.
         */
        public static class NewslistBean {
            private String title;
            private String add_time;
            private String id;
            private String newurl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNewurl() {
                return newurl;
            }

            public void setNewurl(String newurl) {
                this.newurl = newurl;
            }
        }
    }
}
