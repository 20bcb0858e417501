/*
 * Mutable holder of a goods id, cart ids, a cart quantity and a checked flag; every field except
 * the flag is a string.
 */
package com.telterex.dealer.model;

public class CalcCartPrice {

    private String good_id;
    private String cart_ids;
    private String cart_num;
    /**
     * A primitive boolean, so it is false until set and can never be null.
     */
    private boolean ischick;

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public boolean isIschick() {
        return ischick;
    }

    public void setIschick(boolean ischick) {
        this.ischick = ischick;
    }
}
