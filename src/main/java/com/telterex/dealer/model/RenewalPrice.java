/*
 * Holds the priced result for an order as plain values: totals, fees, discounts and point amounts
 * are all strings, alongside lists of exchange and extra goods and one order-goods object, all
 * typed from GetOrderInformation. Nothing here computes or checks a price. Each setter only stores
 * its value, each getter returns it, and every field stays null until set. A caller doing
 * arithmetic must parse each string itself and handle null or non-numeric text. The inner
 * ExchangeGoods type is distinct from the GetOrderInformation.ExchangeGoodsBean items held in
 * exchange_goods, so the two cannot be swapped for each other.
 */
package com.telterex.dealer.model;

import java.util.List;

public class RenewalPrice {
    private String prom_title_data;
    /**
     * The list is held by reference, so the getter returns this same list; adding to it or
     * clearing it through the getter changes this object's contents.
     */
    private List<GetOrderInformation.ExchangeGoodsBean> exchange_goods;
    private String electronic_limit;
    private String user_electronic;
    private String weight;
    /**
     * The amount fields below are strings, so comparing them as text misorders values:
     * "90.00".compareTo("100.00") is positive because '9' sorts after '1'. Parse to a number
     * before comparing or summing.
     */
    private String goods_fee;
    private String shipping_price;
    private String coupon_price;
    private String prom_price;
    private String electronic_price;
    private String pay_points;
    private String order_amount;
    private String spare_pay_points;
    private String give_integral;
    private String free_shipping_price;
    private String order_pv;
    private List<GetOrderInformation.ExtraGoodsBean> extra_goods;
    /**
     * A single object, not a list like exchange_goods and extra_goods.
     */
    private GetOrderInformation.OrderGoodsBean order_goods;

    /**
     * Returns the stored reference directly, so an unset list comes back as null and callers
     * iterating it need a null check.
     */
    public List<GetOrderInformation.ExtraGoodsBean> getExtra_goods() {
        return extra_goods;
    }

    public void setExtra_goods(List<GetOrderInformation.ExtraGoodsBean> extra_goods) {
        this.extra_goods = extra_goods;
    }

    public GetOrderInformation.OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(GetOrderInformation.OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    public String getProm_title_data() {
        return prom_title_data;
    }

    public void setProm_title_data(String prom_title_data) {
        this.prom_title_data = prom_title_data;
    }

    public List<GetOrderInformation.ExchangeGoodsBean> getExchange_goods() {
        return exchange_goods;
    }

    public void setExchange_goods(List<GetOrderInformation.ExchangeGoodsBean> exchange_goods) {
        this.exchange_goods = exchange_goods;
    }

    public String getElectronic_limit() {
        return electronic_limit;
    }

    public void setElectronic_limit(String electronic_limit) {
        this.electronic_limit = electronic_limit;
    }

    public String getUser_electronic() {
        return user_electronic;
    }

    public void setUser_electronic(String user_electronic) {
        this.user_electronic = user_electronic;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getProm_price() {
        return prom_price;
    }

    public void setProm_price(String prom_price) {
        this.prom_price = prom_price;
    }

    public String getElectronic_price() {
        return electronic_price;
    }

    public void setElectronic_price(String electronic_price) {
        this.electronic_price = electronic_price;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getSpare_pay_points() {
        return spare_pay_points;
    }

    public void setSpare_pay_points(String spare_pay_points) {
        this.spare_pay_points = spare_pay_points;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getFree_shipping_price() {
        return free_shipping_price;
    }

    public void setFree_shipping_price(String free_shipping_price) {
        this.free_shipping_price = free_shipping_price;
    }

    public String getOrder_pv() {
        return order_pv;
    }

    public void setOrder_pv(String order_pv) {
        this.order_pv = order_pv;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing RenewalPrice and is
     * created through one, as in price.new ExchangeGoods(); it cannot be built without an outer
     * instance.
     */
    public class ExchangeGoods{

        private String goods_id;
        private String goods_name;
        private String goods_remark;
        private String original_img;
        /**
         * A primitive int, so it reads 0 rather than null when never set, and that looks the same
         * as an explicit zero.
         */
        private int goods_num;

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

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }
    }
}
