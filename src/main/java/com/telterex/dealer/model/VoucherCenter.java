/*
 * Holds one coupon record: title, value, descriptions, validity window, use type, received flag,
 * issued count and percent. It also holds a goods record's id, name, prices and image, and a
 * nested goods list. The coupon fields and goods fields sit side by side with nothing tying them
 * together, so code reading one kind must not assume the other is set. Unset Strings and lists
 * read null and unset ints read 0, and nothing is computed here.
 */
package com.telterex.dealer.model;

import java.util.List;

/**
 * A coupon of the coupon centre or of the special-price page; that page also lists goods in
 * the same shape.
 */
public class VoucherCenter {

    private String coupon_id;
    private String title;
    /**
     * Face value as text; parse it before doing any arithmetic.
     */
    private String money;
    private String desc;
    private String content;
    private String use_type_desc;
    /**
     * The start and end of the usage window are raw strings. This class neither parses them nor
     * checks that the start comes before the end.
     */
    private String use_start_time;
    private String use_end_time;
    /**
     * An integer code stored beside the text in use_type_desc. Nothing here keeps the two
     * consistent.
     */
    private int use_type;
    /**
     * An int flag that reads 0 when never set, so an unset value and an explicit 0 look the same.
     */
    private int is_received;
    /**
     * An int, so it can't exceed 2147483647; it reads 0 when unset.
     */
    private int create_num;
    /**
     * Text with no format or range enforced here. A caller turning it into a progress value must
     * parse and bound it itself.
     */
    private String percent;
    /**
     * From here on the fields describe a goods item rather than a coupon.
     */
    private String goods_id;
    private String goods_name;
    private String shop_price;
    private String exchange_price;
    private String exchange_integral;
    private String original_img_new;
    /**
     * Reuses GiftVoucherList.GoodsList as its element type, so changes to that class change what
     * this list holds.
     */
    private List<GiftVoucherList.GoodsList> goods_list;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUse_type_desc() {
        return use_type_desc;
    }

    public void setUse_type_desc(String use_type_desc) {
        this.use_type_desc = use_type_desc;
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

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getIs_received() {
        return is_received;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public int getCreate_num() {
        return create_num;
    }

    public void setCreate_num(int create_num) {
        this.create_num = create_num;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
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

    public List<GiftVoucherList.GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GiftVoucherList.GoodsList> goods_list) {
        this.goods_list = goods_list;
    }
}
