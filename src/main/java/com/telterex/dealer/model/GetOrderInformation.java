/*
 * Gathers order data into a single mutable holder: amounts and points as text, a pay_mode int,
 * lists of Coupon and ExchangeList entries from this package, addresses, ordered goods with nested
 * gifts, extra goods and exchange goods. Six static nested classes, some with their own nested
 * classes, type the structured parts, and all nesting is static, so each bean can be built without
 * its outer object. Nothing is computed here: totals such as order_amount are stored as given, not
 * derived from the goods or prices. Reference fields start null and ints start 0, and getters
 * return the stored objects themselves.
 */
package com.telterex.dealer.model;

import java.util.List;

public class GetOrderInformation {

    /**
     * abroad and category_tips use two separate types with four matching fields; AbroadBean adds
     * purchase_tips, and neither type can stand in for the other.
     */
    private AbroadBean abroad;
    private CategoryTipsBean category_tips;
    /**
     * Both lists reuse the top-level Coupon and ExchangeList classes, so their is_selected flags
     * can be changed on the elements in place; the getters return these same lists.
     */
    private List<Coupon> coupon_list;
    private List<ExchangeList> exchange_list;
    /**
     * These amount-like values are all Strings, so each must be parsed before any sum or
     * comparison; a null or non-numeric value makes Double.parseDouble throw, and Integer.parseInt
     * also fails on a value such as "12.50".
     */
    private String user_electronic;
    private String electronic_limit;
    /**
     * order_amount is stored as given and is not recomputed from goods_fee, shipping_price,
     * coupon_price or prom_price, so changing one of those leaves it unchanged.
     */
    private String order_amount;
    private String pay_points;
    /**
     * electronic_price, user_electronic and electronic_limit are set and read separately, so
     * relating them, for example capping one value by another, is left to code that reads this
     * bean.
     */
    private String electronic_price;
    private String order_pv;
    /**
     * The only top-level int; it reads 0 when never set and accepts any value.
     */
    private int pay_mode;
    /**
     * prom_title_data is one String rather than a nested bean, and prom_price below is a separate
     * text field.
     */
    private String prom_title_data;
    /**
     * Uses the nested UserAddressBean below, not ExchangeOrderInfoBean.UserAddressBean; the two
     * types are not interchangeable, so a list of one cannot be set here.
     */
    private List<UserAddressBean> user_address;
    /**
     * A single object, not a list; it holds the ordered goods and the gift groups as two lists of
     * its own.
     */
    private OrderGoodsBean order_goods;
    /**
     * extra_goods and exchange_goods are separate lists with separate element types, and each is
     * null until set rather than empty.
     */
    private List<ExtraGoodsBean> extra_goods;
    private List<ExchangeGoodsBean> exchange_goods;
    /**
     * weight is text like the prices, and no unit or format is enforced here.
     */
    private String weight;
    private String goods_fee;
    private String shipping_price;
    private String coupon_price;
    /**
     * give_integral is text too; for example "100" must be parsed before it can be added to
     * another number.
     */
    private String give_integral;
    /**
     * spare_pay_points and pay_points are independent fields, and nothing here keeps one
     * consistent with the other.
     */
    private String spare_pay_points;
    private String prom_price;

    public AbroadBean getAbroad() {
        return abroad;
    }

    public void setAbroad(AbroadBean abroad) {
        this.abroad = abroad;
    }

    public CategoryTipsBean getCategory_tips() {
        return category_tips;
    }

    public void setCategory_tips(CategoryTipsBean category_tips) {
        this.category_tips = category_tips;
    }

    public List<Coupon> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<Coupon> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<ExchangeList> getExchange_list() {
        return exchange_list;
    }

    public void setExchange_list(List<ExchangeList> exchange_list) {
        this.exchange_list = exchange_list;
    }

    public String getUser_electronic() {
        return user_electronic;
    }

    public void setUser_electronic(String user_electronic) {
        this.user_electronic = user_electronic;
    }

    public String getElectronic_limit() {
        return electronic_limit;
    }

    public void setElectronic_limit(String electronic_limit) {
        this.electronic_limit = electronic_limit;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getElectronic_price() {
        return electronic_price;
    }

    public void setElectronic_price(String electronic_price) {
        this.electronic_price = electronic_price;
    }

    public String getOrder_pv() {
        return order_pv;
    }

    public void setOrder_pv(String order_pv) {
        this.order_pv = order_pv;
    }

    public int getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(int pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getProm_title_data() {
        return prom_title_data;
    }

    public void setProm_title_data(String prom_title_data) {
        this.prom_title_data = prom_title_data;
    }

    public List<UserAddressBean> getUser_address() {
        return user_address;
    }

    public void setUser_address(List<UserAddressBean> user_address) {
        this.user_address = user_address;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    public List<ExtraGoodsBean> getExtra_goods() {
        return extra_goods;
    }

    public void setExtra_goods(List<ExtraGoodsBean> extra_goods) {
        this.extra_goods = extra_goods;
    }

    public List<ExchangeGoodsBean> getExchange_goods() {
        return exchange_goods;
    }

    public void setExchange_goods(List<ExchangeGoodsBean> exchange_goods) {
        this.exchange_goods = exchange_goods;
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

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getSpare_pay_points() {
        return spare_pay_points;
    }

    public void setSpare_pay_points(String spare_pay_points) {
        this.spare_pay_points = spare_pay_points;
    }

    public String getProm_price() {
        return prom_price;
    }

    public void setProm_price(String prom_price) {
        this.prom_price = prom_price;
    }

    /**
     * Bundles an int state with four text fields about an id card and purchase_tips; each field is
     * set on its own and none is derived from another.
     */
    public static class AbroadBean {

        /**
         * Any int is accepted; with no setter call it reads 0, the same as an explicit 0, so the
         * two cases cannot be told apart.
         */
        private int state;
        private String hide_id_card;
        private String id_card_tips;
        private String id_card;
        /**
         * The one field that AbroadBean has and CategoryTipsBean lacks.
         */
        private String purchase_tips;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getHide_id_card() {
            return hide_id_card;
        }

        public void setHide_id_card(String hide_id_card) {
            this.hide_id_card = hide_id_card;
        }

        public String getId_card_tips() {
            return id_card_tips;
        }

        public void setId_card_tips(String id_card_tips) {
            this.id_card_tips = id_card_tips;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getPurchase_tips() {
            return purchase_tips;
        }

        public void setPurchase_tips(String purchase_tips) {
            this.purchase_tips = purchase_tips;
        }
    }

    /**
     * Same fields as AbroadBean minus purchase_tips, but a separate class, so values must be
     * copied field by field to move between them.
     */
    public static class CategoryTipsBean {

        private int state;
        private String hide_id_card;
        private String id_card_tips;
        private String id_card;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getHide_id_card() {
            return hide_id_card;
        }

        public void setHide_id_card(String hide_id_card) {
            this.hide_id_card = hide_id_card;
        }

        public String getId_card_tips() {
            return id_card_tips;
        }

        public void setId_card_tips(String id_card_tips) {
            this.id_card_tips = id_card_tips;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }

    /**
     * Unlike ExchangeOrderInfoBean.UserAddressBean, it has no is_default or user_id field, so code
     * written for that class cannot read those here.
     */
    public static class UserAddressBean {

        private String address_id;
        private String consignee;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        private String town_name;
        private String address;
        /**
         * Both flags accept any int and read 0 when not set; limit_tips below is text kept
         * alongside them, with no link enforced.
         */
        private int out_range;
        private int is_illegal;
        private String limit_tips;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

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

        public int getOut_range() {
            return out_range;
        }

        public void setOut_range(int out_range) {
            this.out_range = out_range;
        }

        public int getIs_illegal() {
            return is_illegal;
        }

        public void setIs_illegal(int is_illegal) {
            this.is_illegal = is_illegal;
        }

        public String getLimit_tips() {
            return limit_tips;
        }

        public void setLimit_tips(String limit_tips) {
            this.limit_tips = limit_tips;
        }
    }

    /**
     * Gifts appear in two places, per item through GoodsListBean.gift_goods and in groups through
     * gift_list; these are separate lists with separate element types, and nothing here keeps them
     * consistent.
     */
    public static class OrderGoodsBean {

        private String type_value;
        /**
         * Null until set; the getter returns this list itself, so adding to it changes this bean.
         */
        private List<GoodsListBean> goods_list;
        /**
         * Gift groups, each GiftListBean owning its own goods list.
         */
        private List<GiftListBean> gift_list;

        public String getType_value() {
            return type_value;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<GiftListBean> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<GiftListBean> gift_list) {
            this.gift_list = gift_list;
        }

        /**
         * goods_num, exchange_integral and exchange_price are all text, so an item total needs
         * parsing; for example "2" times "15.00" gives 30.0 only after both are turned into
         * numbers.
         */
        public static class GoodsListBean {

            /**
             * spec_key_name is a single String per item, and nothing splits it into separate specs
             * here.
             */
            private String spec_key_name;
            private String goods_num;
            private String goods_name;
            private String exchange_integral;
            private String exchange_price;
            /**
             * original_img_new appears in five goods classes of this file, each time as plain text
             * with no check on its form.
             */
            private String original_img_new;
            /**
             * Per-item gifts; null until set, and the getter returns the stored list itself.
             */
            private List<GiftGoodsBean> gift_goods;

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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getExchange_integral() {
                return exchange_integral;
            }

            public void setExchange_integral(String exchange_integral) {
                this.exchange_integral = exchange_integral;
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
             * Holds the same four text fields as GoodsListBeanX under GiftListBean, but as a
             * different class, so a list of one cannot be set where the other is expected.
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
         * Names a group through title and lists its goods as GoodsListBeanX, a type separate from
         * OrderGoodsBean.GoodsListBean even though both lists are called goods_list.
         */
        public static class GiftListBean {

            /**
             * title is text, and a group with a null or empty goods_list is still a valid object
             * here because nothing is checked.
             */
            private String title;
            private List<GoodsListBeanX> goods_list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBeanX> goods_list) {
                this.goods_list = goods_list;
            }

            public static class GoodsListBeanX {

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

    /**
     * The only goods bean here with goods_id, shop_price, pay_type and the stock and
     * purchase-count fields, all held as text.
     */
    public static class ExtraGoodsBean {

        private String goods_id;
        private String goods_name;
        private String goods_remark;
        private String goods_type;
        private String original_img_new;
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        /**
         * pay_type is text and is separate from the outer int pay_mode; the two are set
         * independently.
         */
        private String pay_type;
        /**
         * store_count, buy_limit and buy_least are text, so any comparison between them must parse
         * both sides first; compared as strings, "10" sorts before "3".
         */
        private String store_count;
        private String buy_limit;
        private String buy_least;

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

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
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

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public String getBuy_limit() {
            return buy_limit;
        }

        public void setBuy_limit(String buy_limit) {
            this.buy_limit = buy_limit;
        }

        public String getBuy_least() {
            return buy_least;
        }

        public void setBuy_least(String buy_least) {
            this.buy_least = buy_least;
        }
    }

    /**
     * A reduced goods record of four text fields, with no price or id, unlike ExtraGoodsBean.
     */
    public static class ExchangeGoodsBean {

        private String goods_name;
        private String goods_remark;
        /**
         * goods_num is text here, as in the other beans in this file that have it, so counts must
         * be parsed before adding; as strings, "2" plus "3" concatenates to "23".
         */
        private String goods_num;
        private String original_img_new;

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
