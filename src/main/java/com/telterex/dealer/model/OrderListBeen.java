/*
 * Models one order as an info block plus a list of goods lines, both reached through getters and
 * setters that store and return the given references unchanged. Counts, money amounts and the
 * delivery type are kept as strings, so any arithmetic or comparison needs parsing first.
 * order_type and pay_dead_time are primitives that read as 0 until set. No method checks values or
 * keeps the info block consistent with the goods list.
 */
package com.telterex.dealer.model;

import java.util.List;

public class OrderListBeen {

    private OrderInfoBean order_info;
    /**
     * The list reference is stored as given, so changes a caller makes to the returned list change
     * this bean. A null here means no list was set, which is not the same as an empty order.
     */
    private List<OrderGoods> order_goods;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public List<OrderGoods> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoods> order_goods) {
        this.order_goods = order_goods;
    }

    public static class OrderInfoBean {

        private String order_id;
        private String order_sn;
        /**
         * Held as an int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int order_type;
        /**
         * Kept as a string and not derived from order_goods; no code here ties it to the sum of
         * the lines' goods_num values.
         */
        private String total_num;
        /**
         * A string, not a number, so it must be parsed before adding shipping_price or comparing
         * amounts.
         */
        private String order_amount;
        private String shipping_price;
        private String order_status_code;
        /**
         * A long whose unit is not fixed by this class. It defaults to 0 when never set, so 0 can
         * mean the value is missing rather than a real time.
         */
        private long pay_dead_time;
        private String delivery_type;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getOrder_status_code() {
            return order_status_code;
        }

        public void setOrder_status_code(String order_status_code) {
            this.order_status_code = order_status_code;
        }

        public long getPay_dead_time() {
            return pay_dead_time;
        }

        public void setPay_dead_time(long pay_dead_time) {
            this.pay_dead_time = pay_dead_time;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }
    }

    /**
     * One goods line of an order. exchange_price and goods_num are separate strings, so a line
     * total must be computed by parsing both; for example, "2.50" and "3" give 7.50.
     */
    public static class OrderGoods {

        /**
         * The image reference is stored as given, with no check that it is non-empty.
         */
        private String original_img_new;
        private String goods_name;
        private String spec_key_name;
        private String exchange_price;
        private String goods_num;

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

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

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }
    }
}
