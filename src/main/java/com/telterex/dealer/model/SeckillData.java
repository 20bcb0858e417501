/*
 * The outer class has no fields or methods, so an instance of it carries nothing. All item data
 * sits in the nested GoodsList: name, price, integral and image strings plus an int sold_out
 * value.
 */
package com.telterex.dealer.model;

/**
 * Answer of api.Goods/getFlashSalesGoodsList on the home page. Only the item class GoodsList is
 * read, by SeckillAdapter.
 */
public class SeckillData {

    /**
     * Static, so items are created without an outer SeckillData instance and hold no reference to
     * one.
     */
    public static class GoodsList {

        private String goods_name;
        /**
         * exchange_price and exchange_integral are separate strings. Neither is derived from the
         * other.
         */
        private String exchange_price;
        private String exchange_integral;
        private String original_img_new;
        /**
         * Reads 0 when never set, and any value is stored unchecked.
         */
        private int sold_out;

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

        public int getSold_out() {
            return sold_out;
        }

        public void setSold_out(int sold_out) {
            this.sold_out = sold_out;
        }
    }
}
