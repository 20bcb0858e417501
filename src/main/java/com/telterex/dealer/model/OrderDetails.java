/*
 * Holds one order in full: ids, status and type, the delivery method and receiver, bought item
 * lines with gifts attached to each, titled gift groups, a payment code, money and points figures,
 * and four order timestamps. Money, weight, counts and times are all text, so any sum or
 * comparison needs the caller to parse them first. Gifts come in two shapes, nested under one
 * bought item or grouped under a title on the order. Both shapes have the same four fields but are
 * distinct types, so one cannot stand in for the other.
 */
package com.telterex.dealer.model;

import java.util.List;

public class OrderDetails {

    private String order_id;
    private String order_sn;
    /**
     * The status code is text while order_type beside it is an int, so the code is compared with
     * equals and the type with ==.
     */
    private String order_status_code;
    /**
     * A primitive int, so it reads 0 when never set, the same as an explicit type 0.
     */
    private int order_type;
    /**
     * The tip text is kept apart from order_type, and nothing here derives one from the other.
     */
    private String order_type_tips;
    /**
     * delivery_type is a plain string beside the delivery object. The object may be null even when
     * a type string is present, since neither is checked against the other.
     */
    private String delivery_type;
    /**
     * The address is split into province, city, district, town and a street line. Building a full
     * address means joining these parts, and any of them may be null.
     */
    private DeliveryBean delivery;
    /**
     * Each bought item may carry its own gift_goods list, separate from the order-level gift_list
     * below.
     */
    private List<GoodsBean> goods;
    /**
     * Order-level gifts are grouped under a title. A null list and an empty list are different
     * states that callers must check for separately.
     */
    private List<GiftListBean> gift_list;
    /**
     * pay_code is free text, and no set of allowed codes is enforced here.
     */
    private String pay_code;
    /**
     * Weight is text, so its units and decimals are whatever the string holds.
     */
    private String weight;
    /**
     * shipping_price, goods_price, coupon_price, prom_price, electronic_price, order_amount and
     * total_amount are independent strings, and no method here checks that they add up. For
     * example, goods 100.00 plus shipping 10.00 less a coupon of 5.00 gives 105.00 only if the
     * caller parses and sums them.
     */
    private String shipping_price;
    private String goods_price;
    private String order_amount;
    private String coupon_price;
    private String prom_price;
    private String electronic_price;
    /**
     * Points are text kept beside the money fields rather than inside any of them.
     */
    private String pay_points;
    private String total_amount;
    /**
     * order_pv is text, so any numeric use requires parsing.
     */
    private String order_pv;
    private String transaction_id;
    /**
     * add_time, pay_time, shipping_time and confirm_time are all text, and any that were never set
     * stay null. A caller formatting them must therefore check each one for null.
     */
    private String add_time;
    private String pay_time;
    private String shipping_time;
    private String confirm_time;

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

    public String getOrder_status_code() {
        return order_status_code;
    }

    public void setOrder_status_code(String order_status_code) {
        this.order_status_code = order_status_code;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type_tips() {
        return order_type_tips;
    }

    public void setOrder_type_tips(String order_type_tips) {
        this.order_type_tips = order_type_tips;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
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

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrder_pv() {
        return order_pv;
    }

    public void setOrder_pv(String order_pv) {
        this.order_pv = order_pv;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public static class DeliveryBean {

        /**
         * The consignee name and mobile are plain strings, with no format check on the phone
         * number.
         */
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        private String town_name;
        private String address;
        /**
         * auto_confirm_time is text like the order's other times, but it sits on the delivery
         * rather than on the order.
         */
        private String auto_confirm_time;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuto_confirm_time() {
            return auto_confirm_time;
        }

        public void setAuto_confirm_time(String auto_confirm_time) {
            this.auto_confirm_time = auto_confirm_time;
        }
    }

    public static class GoodsBean {

        /**
         * rec_id is the only identifier on an item line; there is no goods_id field here.
         */
        private String rec_id;
        /**
         * A primitive int flag, so an unset value reads 0, the same as an explicit 0.
         */
        private int can_return;
        private String goods_name;
        private String spec_key_name;
        /**
         * Quantity is text. For example, a line of 3 at 20.00 gives 60.00 only after the caller
         * parses both strings and multiplies them.
         */
        private String goods_num;
        private String exchange_price;
        private String original_img_new;
        /**
         * Gifts tied to this one item, null when none are set.
         */
        private List<GiftGoodsBean> gift_goods;

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public int getCan_return() {
            return can_return;
        }

        public void setCan_return(int can_return) {
            this.can_return = can_return;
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

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

        public List<GiftGoodsBean> getGift_goods() {
            return gift_goods;
        }

        public void setGift_goods(List<GiftGoodsBean> gift_goods) {
            this.gift_goods = gift_goods;
        }

        /**
         * Has the same four fields as GiftListBean.GoodsListBean but is a separate type. Code that
         * handles both gift kinds must map each one separately or work through their getters.
         */
        public static class GiftGoodsBean {

            private String goods_name;
            private String spec_key_name;
            private String goods_num;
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
    }

    /**
     * A gift group with a title and its items. Since gift_list is a list, one order can hold
     * several groups.
     */
    public static class GiftListBean {

        private String title;
        private List<GoodsListBean> goods_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Lacks the price and return flag of GoodsBean, so a gift item carries only a name, spec,
         * count and image.
         */
        public static class GoodsListBean {

            private String goods_name;
            private String spec_key_name;
            private String goods_num;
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
    }
}
