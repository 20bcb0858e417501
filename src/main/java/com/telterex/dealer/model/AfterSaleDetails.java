/*
 * Holds one record keyed by return_id: int type and status codes, text fields for times, amounts,
 * reason and contact, a list of voucher strings, and one nested OrderGoodsBean with a goods name,
 * spec text and image. Values are only stored and returned; no field is checked or converted.
 */
package com.telterex.dealer.model;

import java.util.List;

public class AfterSaleDetails {

    private String return_id;
    /**
     * type and status are ints and read 0 when never set, so an unset code cannot be told apart
     * from an explicit 0.
     */
    private int type;
    private int status;
    private String return_title;
    private String return_desc;
    /**
     * addtime and refund_time are Strings, not date types, so sorting or comparing them needs
     * parsing first.
     */
    private String addtime;
    private String refund_time;
    /**
     * return_price, return_electronic and return_integral are Strings, so any sum or comparison
     * must parse them, and an unparsable value fails at that point, not when it is set.
     */
    private String return_price;
    private String pay_name;
    private String return_electronic;
    private String return_integral;
    private String return_reason;
    /**
     * goods_num is a String, so arithmetic on it needs parsing first.
     */
    private String goods_num;
    /**
     * order_sn is kept apart from return_id, and this class does not link the two.
     */
    private String order_sn;
    private String return_contact;
    private String return_mobile;
    private String return_address;
    /**
     * voucher is a list of plain strings with no checks on its elements; it is null until
     * setVoucher is called.
     */
    private List<String> voucher;
    /**
     * A single nested object rather than a list, so one record carries exactly one OrderGoodsBean
     * or null.
     */
    private OrderGoodsBean order_goods;

    public String getReturn_id() {
        return return_id;
    }

    public void setReturn_id(String return_id) {
        this.return_id = return_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReturn_title() {
        return return_title;
    }

    public void setReturn_title(String return_title) {
        this.return_title = return_title;
    }

    public String getReturn_desc() {
        return return_desc;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getReturn_electronic() {
        return return_electronic;
    }

    public void setReturn_electronic(String return_electronic) {
        this.return_electronic = return_electronic;
    }

    public String getReturn_integral() {
        return return_integral;
    }

    public void setReturn_integral(String return_integral) {
        this.return_integral = return_integral;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReturn_contact() {
        return return_contact;
    }

    public void setReturn_contact(String return_contact) {
        this.return_contact = return_contact;
    }

    public String getReturn_mobile() {
        return return_mobile;
    }

    public void setReturn_mobile(String return_mobile) {
        this.return_mobile = return_mobile;
    }

    public String getReturn_address() {
        return return_address;
    }

    public void setReturn_address(String return_address) {
        this.return_address = return_address;
    }

    public List<String> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<String> voucher) {
        this.voucher = voucher;
    }

    /**
     * Returns the stored OrderGoodsBean reference, so edits made through it change this record.
     */
    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * Static nested class, so it can be created without an AfterSaleDetails instance.
     */
    public static class OrderGoodsBean {

        private String goods_name;
        /**
         * spec_key_name is a single String, and no splitting or parsing of it is done here.
         */
        private String spec_key_name;
        /**
         * Stored as given, with no URL check.
         */
        private String original_img_new;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }
    }
}
