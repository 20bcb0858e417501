/*
 * Holds one gift voucher: its id, title, amount, text, validity window, type data and the goods it
 * applies to, plus an inner list of goods pictures. Every member is a plain field with a getter
 * and setter, so no value is checked or converted. A field holds whatever was last set, and any
 * field never set stays null, or 0 for use_type.
 */
package com.telterex.dealer.model;

import java.util.List;

public class GiftVoucherList {

    private String coupon_id;
    private String title;
    /**
     * The amount is kept as text, not a number, so any sum or comparison needs a parse first,
     * which fails on null or non-numeric text.
     */
    private String money;
    private String content;
    private String use_start_time;
    private String use_end_time;
    private String type_value;
    private int use_type;
    private String goods_id;
    private String cate_id;
    private String original_img_new;
    /**
     * getGoods_list hands back this list itself, not a copy, so a caller's edits change the
     * voucher's own list.
     */
    private List<GoodsList> goods_list;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(String use_start_time) {
        this.use_start_time = use_start_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getOriginal_img_new() {
        return original_img_new;
    }

    public void setOriginal_img_new(String original_img_new) {
        this.original_img_new = original_img_new;
    }

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Nested goods entry holding only a picture field. It is a separate type from
     * GroupBuying.GoodsList even though the simple names match.
     */
    public static class GoodsList {

        private String original_img_new;

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }
    }
}
