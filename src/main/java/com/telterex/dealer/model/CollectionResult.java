/*
 * Serializable page of collected goods: page and active strings plus a list of Collection entries.
 * The nested Collection is also Serializable, which Java serialization needs because the outer
 * object holds a List of them; without it, serializing a result with a non-empty list would throw
 * NotSerializableException. Collection is static, so entries can exist without an enclosing
 * result. Everything is plain getters and setters with no checks.
 */
package com.telterex.dealer.model;

import java.io.Serializable;
import java.util.List;

public class CollectionResult implements Serializable {

    private String page;
    private String active;
    /**
     * Null until set, so callers must handle both an unset list and an empty one.
     */
    private List<Collection> lists;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public List<Collection> getLists() {
        return lists;
    }

    public void setLists(List<Collection> lists) {
        this.lists = lists;
    }

    public static class Collection implements Serializable {

        /**
         * Ids, prices, stock and flags such as is_on_sale and is_virtual are all strings, so
         * comparisons or arithmetic need parsing first, and a non-numeric value fails at that
         * point rather than here.
         */
        private String collect_id;
        private String add_time;
        private String goods_id;
        private String goods_name;
        private String shop_price;
        private String is_on_sale;
        private String store_count;
        private String cat_id;
        private String is_virtual;
        private String original_img_new;
        private String low_price;
        /**
         * Exchange integral and exchange price sit beside shop_price and low_price as separate
         * strings; none of them is derived from another in this class.
         */
        private String exchange_integral;
        /**
         * type is a primitive int, so it defaults to 0 when not set, unlike the string fields,
         * which default to null.
         */
        private int type;
        private String exchange_price;
        private String goods_remark;
        /**
         * A plain boolean reached through isaBoolean and setaBoolean; it defaults to false, and
         * only the setter changes it.
         */
        private boolean aBoolean;

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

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

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

        public String getLow_price() {
            return low_price;
        }

        public void setLow_price(String low_price) {
            this.low_price = low_price;
        }

        public String getExchange_integral() {
            return exchange_integral;
        }

        public void setExchange_integral(String exchange_integral) {
            this.exchange_integral = exchange_integral;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }
    }
}
