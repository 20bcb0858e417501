/*
 * Serializable holder of an order calculation: a title, cart ids, fee and discount as strings, and
 * goods and integral counts as ints. Java serialization needs every field type to be serializable,
 * and every field here is a String or an int.
 */
package com.telterex.dealer.model;

import java.io.Serializable;

public class Calculation implements Serializable {

    private String title;
    private String cart_ids;
    private String total_fee;
    /**
     * The counts are primitive ints that default to 0 when absent, while the fee and discount
     * strings default to null.
     */
    private int goods_num;
    private int use_integral;
    private String discount_price;
    private int can_integral;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getCan_integral() {
        return can_integral;
    }

    public void setCan_integral(int can_integral) {
        this.can_integral = can_integral;
    }
}
