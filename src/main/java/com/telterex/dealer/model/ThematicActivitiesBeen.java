/*
 * Holds goods for a themed listing. Each Goods carries ids, a name, three price values, an image
 * and a list of TabsBean entries, each made of a tab_id and a title. The outer class declares no
 * fields or methods of its own. Prices stay as Strings and nothing here converts or checks them.
 */
package com.telterex.dealer.model;

import java.util.List;

/**
 * One entry of api.Activity/cateActList. Only the item class Goods is read, by FloorAdapter.
 */
public class ThematicActivitiesBeen {

    /**
     * Static, so a Goods can be created without any ThematicActivitiesBeen instance.
     */
    public static class Goods {

        private String goods_id;
        /**
         * Kept beside goods_id. The class doesn't relate the two ids, so callers choose whichever
         * their lookup needs.
         */
        private String item_id;
        private String goods_name;
        /**
         * shop_price, exchange_price and exchange_integral are separate text values; none is
         * derived from another here.
         */
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        private String original_img_new;
        /**
         * Tags attached to this one Goods. The list is null when unset, so code iterating it must
         * check first.
         */
        private List<TabsBean> tabs;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }

        public String getExchange_integral() {
            return exchange_integral;
        }

        public void setExchange_integral(String exchange_integral) {
            this.exchange_integral = exchange_integral;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        /**
         * Nested inside Goods rather than at top level, so other code refers to it as
         * Goods.TabsBean.
         */
        public static class TabsBean {

            private String tab_id;
            private String title;

            public String getTab_id() {
                return tab_id;
            }

            public void setTab_id(String tab_id) {
                this.tab_id = tab_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
