/*
 * Plain data holder with two levels: a top list of entries, each holding a brand id, a banner
 * string and its own list of goods, where every good carries a name, an exchange price and an
 * image string. All values are strings, and each getter returns exactly what was last set, so
 * every field stays null until a setter or a deserializer fills it. Nothing here builds default
 * lists or checks values.
 */
package com.telterex.dealer.model;

import java.util.List;

public class YouxuanGoodsBean {

    /**
     * Null until set, with no empty list as a default, so code that iterates it must check for
     * null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String brand_id;
        private String banner;
        /**
         * Same rule one level down: each entry's goods list may be null independently of the
         * others.
         */
        private List<GoodsListBean> goods_list;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            /**
             * Kept as text rather than a number, so any sum, comparison or formatting of the price
             * has to parse it first.
             */
            private String exchange_price;
            private String original_img_new;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getExchange_price() {
                return exchange_price;
            }

            public void setExchange_price(String exchange_price) {
                this.exchange_price = exchange_price;
            }

            public String getOriginal_img_new() {
                return original_img_new;
            }

            public void setOriginal_img_new(String original_img_new) {
                this.original_img_new = original_img_new;
            }
        }
    }
}
