/*
 * The outer class has no fields or methods, so code never needs an instance of it; it refers to
 * HomePageData.GroupBuyGoods and HomePageData.SeriesGoods directly. Both nested types are
 * string-only holders that return exactly what their setters received, with null for any field
 * never set.
 */
package com.telterex.dealer.model;

/**
 * Holder of the item classes of the home page group-buy and value-pack lists.
 */
public class HomePageData {

    /**
     * Carries a name, stock, exchange price and integral, goods_price, end time, picture and
     * percent, but no id field of any kind.
     */
    public static class GroupBuyGoods {

        private String goods_name;
        /**
         * store_count and num_percent are strings, so they need parsing before any comparison or
         * sum, and a null or non-numeric value makes that parse fail.
         */
        private String store_count;
        private String exchange_price;
        private String exchange_integral;
        /**
         * goods_price sits beside exchange_price and exchange_integral as a third, independent
         * price string, and nothing here keeps the three consistent.
         */
        private String goods_price;
        /**
         * end_time is stored unparsed, so any countdown or expiry check is computed by the caller
         * from this text.
         */
        private String end_time;
        private String original_img_new;
        private String num_percent;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

        public String getNum_percent() {
            return num_percent;
        }

        public void setNum_percent(String num_percent) {
            this.num_percent = num_percent;
        }
    }

    /**
     * Has the same eight fields as GroupBuying.GoodsList but no group_buy block. The two are still
     * distinct types, so neither can be passed where the other is expected.
     */
    public static class SeriesGoods {

        private String goods_id;
        /**
         * item_id is a separate string from goods_id, and the class does not link or check the
         * two.
         */
        private String item_id;
        private String goods_name;
        private String goods_remark;
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        private String original_img_new;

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

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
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
    }
}
