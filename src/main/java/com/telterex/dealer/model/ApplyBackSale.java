/*
 * Plain data holder for an after-sale return request: the goods line involved, plus the return
 * address, the amounts, a list of reasons and contact details. All state sits in private fields
 * reached through matching getters and setters with no logic or validation, so each value is
 * whatever was last stored. OrderGoodsBean is a static nested type, so it can be built on its own
 * without an ApplyBackSale instance.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ApplyBackSale {

    /**
     * Field names are snake_case and the accessors mirror them, so renaming a field changes the
     * name that any name-based serializer matches.
     */
    private OrderGoodsBean order_goods;
    private String return_address;
    /**
     * Price, electronic and integral amounts are kept as strings, so any arithmetic needs parsing
     * first, and null means the value was never set.
     */
    private String return_price;
    private String return_electronic;
    private String return_integral;
    /**
     * Reasons are a list of strings that stays null until set, so callers must check before
     * iterating.
     */
    private List<String> return_reason;
    private String return_contact;
    private String return_mobile;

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

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }


    public String getReturn_address() {
        return return_address;
    }

    public void setReturn_address(String return_address) {
        this.return_address = return_address;
    }


    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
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

    public List<String> getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(List<String> return_reason) {
        this.return_reason = return_reason;
    }

    public static class OrderGoodsBean {
        /**
         * The int ids default to 0 when never assigned, which cannot be told apart from an
         * explicit 0.
         */
        private int rec_id;
        private int goods_id;
        private String goods_sn;
        private String goods_name;
        private String spec_key_name;
        private int item_id;
        private String original_img_new;

        public int getRec_id() {
            return rec_id;
        }

        public void setRec_id(int rec_id) {
            this.rec_id = rec_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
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

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }
    }
}
