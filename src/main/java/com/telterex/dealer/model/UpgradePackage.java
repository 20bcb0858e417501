/*
 * Describes one goods item by id, name, image, exchange price and exchange integral, all kept as
 * Strings. Setters store what they receive, getters return it, and every field is null until set.
 */
package com.telterex.dealer.model;

public class UpgradePackage {

    private String goods_id;
    private String goods_name;
    private String original_img_new;
    /**
     * Both exchange values are text, so any arithmetic on them needs a parse by the caller.
     */
    private String exchange_price;
    private String exchange_integral;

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

    public String getOriginal_img_new() {
        return original_img_new;
    }

    public void setOriginal_img_new(String original_img_new) {
        this.original_img_new = original_img_new;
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
}
