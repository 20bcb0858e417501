/*
 * Describes one goods entry with an id, a name, a shop price, an image and separate lists of tabs
 * and tags. Unlike the goods types in IconGoodsBean and IconNewGoodsBean, it uses shop_price in
 * place of exchange_price and has no item_id.
 */
package com.telterex.dealer.model;

import java.util.List;

public class LookSee {

    private String goods_id;
    private String goods_name;
    /**
     * Held as text, so callers must parse it before doing any arithmetic.
     */
    private String shop_price;
    private String original_img_new;
    private List<LookSeeTabs> tabs;
    private List<LookSeeTags> tags;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getOriginal_img_new() {
        return original_img_new;
    }

    public void setOriginal_img_new(String original_img_new) {
        this.original_img_new = original_img_new;
    }

    public List<LookSeeTabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<LookSeeTabs> tabs) {
        this.tabs = tabs;
    }

    public List<LookSeeTags> getTags() {
        return tags;
    }

    public void setTags(List<LookSeeTags> tags) {
        this.tags = tags;
    }

    public static class LookSeeTabs {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * LookSeeTags has only a title and lacks the type field found on the TagsBean types in the
     * icon goods classes. That makes it match LookSeeTabs in shape, yet it remains a separate
     * type.
     */
    public static class LookSeeTags {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
