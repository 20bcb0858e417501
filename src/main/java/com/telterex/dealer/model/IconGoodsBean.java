/*
 * Describes a list of goods entries, each carrying ids, a name, a price, an image and two nested
 * lists of labels. The outer object only wraps that list. Every value is read and written through
 * plain getters and setters with no checks, so any field that is never set stays null.
 */
package com.telterex.dealer.model;

import java.util.List;

public class IconGoodsBean {

    /**
     * Null until set. setGoods_list keeps the caller's list itself rather than a copy, so later
     * changes to that list show through getGoods_list.
     */
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        private String goods_id;
        private String item_id;
        private String goods_name;
        /**
         * The price is kept as text, so any sum or comparison needs the caller to parse it first.
         */
        private String exchange_price;
        private String original_img_new;
        /**
         * The tabs and tags lists are independent of each other and may differ in length; either
         * one is null, not empty, when never set.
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

        public static class TabsBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * TagsBean differs from TabsBean only by its extra type field. Both are static nested
         * types, so each can be built without a goods instance.
         */
        public static class TagsBean {

            private String type;
            private String title;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
