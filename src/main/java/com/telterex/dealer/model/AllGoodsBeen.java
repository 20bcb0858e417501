/*
 * Wraps a list of goods entries; each GoodsList holds ids, a name, three price-like text fields,
 * type and sale flags as Strings, an image reference and lists of title-only tabs and tags. The
 * outer class is not Serializable, but GoodsList and both nested label classes are, so a goods
 * entry with its labels can be serialized on its own.
 */
package com.telterex.dealer.model;

import java.io.Serializable;
import java.util.List;

public class AllGoodsBeen {

    private List<GoodsList> goods_list;

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Serializable, because ProductListActivity hands the picked goods back as an Intent extra.
     */
    public static class GoodsList implements Serializable {

        /**
         * Declares no serialVersionUID, so the JVM computes one from the class shape, and adding
         * or removing fields changes it.
         */
        private String goods_id;
        private String item_id;
        private String goods_name;
        /**
         * shop_price, exchange_price and exchange_integral are Strings, so comparisons or sums
         * need parsing first.
         */
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        /**
         * goods_type and is_on_sale are Strings rather than ints or booleans, so checks on them
         * compare text with equals.
         */
        private String goods_type;
        private String is_on_sale;
        private String original_img_new;
        /**
         * The list object set here must itself be serializable for a GoodsList to serialize;
         * java.util.ArrayList is, but a list type that is not would make serialization fail.
         */
        private List<TabsBean> tabs;
        private List<TagsBean> tags;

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

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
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

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * Implements Serializable because GoodsList holds lists of it; without this, serializing a
         * GoodsList with tabs would throw NotSerializableException.
         */
        public static class TabsBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Serializable for the same reason as TabsBean, though it is a distinct type.
         */
        public static class TagsBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
