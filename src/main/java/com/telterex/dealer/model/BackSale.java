/*
 * Flat record with a return id, int return type and status, goods name and spec text, an order id,
 * a count kept as text and an image reference, all set and read without checks.
 */
package com.telterex.dealer.model;

public class BackSale {

    private String return_id;
    /**
     * return_type and return_status are ints and read 0 when never set, so 0 cannot be told apart
     * from a missing value.
     */
    private int return_type;
    private int return_status;
    private String goods_name;
    /**
     * order_id is a String, so it is compared with equals.
     */
    private String order_id;
    /**
     * Unlike AfterSaleDetails, this class holds spec_key_name directly instead of in a nested
     * bean.
     */
    private String spec_key_name;
    /**
     * goods_num is a String, so arithmetic on it needs parsing first.
     */
    private String goods_num;
    private String original_img_new;

    public String getReturn_id() {
        return return_id;
    }

    public void setReturn_id(String return_id) {
        this.return_id = return_id;
    }

    public int getReturn_type() {
        return return_type;
    }

    public void setReturn_type(int return_type) {
        this.return_type = return_type;
    }

    public int getReturn_status() {
        return return_status;
    }

    public void setReturn_status(int return_status) {
        this.return_status = return_status;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getOriginal_img_new() {
        return original_img_new;
    }

    public void setOriginal_img_new(String original_img_new) {
        this.original_img_new = original_img_new;
    }
}
