/*
 * Groups four parts of an order view into one mutable holder: a list of addresses, a list of
 * goods, one order summary and one user record, each typed by a static nested class defined here.
 * The nested classes are static, so each can be created and filled on its own without an outer
 * instance. Getters hand back the stored objects and lists themselves, so changes made through a
 * returned list show up in the holder. Every reference field starts null and every int starts 0
 * until set, and nothing is checked on the way in.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ExchangeOrderInfoBean {

    /**
     * Null until set; an empty list and a missing list are different states, so callers that loop
     * over it need a null check.
     */
    private List<UserAddressBean> user_address;
    private List<GoodsInfoBean> goods_info;
    private OrderInfoBean order_info;
    private UserBean user;

    public List<UserAddressBean> getUser_address() {
        return user_address;
    }

    public void setUser_address(List<UserAddressBean> user_address) {
        this.user_address = user_address;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Distinct from GetOrderInformation.UserAddressBean despite the shared name: this one also
     * carries is_default and user_id, and neither type can be assigned to the other.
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
         * is_default is a String while is_illegal and out_range below are ints, so they are
         * compared differently: the String with equals, the ints with ==.
         */
        private String is_default;
        private String limit_tips;
        private String user_id;
        /**
         * Both ints accept any value with no range check and read 0 when never set.
         */
        private int is_illegal;
        private int out_range;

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

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getLimit_tips() {
            return limit_tips;
        }

        public void setLimit_tips(String limit_tips) {
            this.limit_tips = limit_tips;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getIs_illegal() {
            return is_illegal;
        }

        public void setIs_illegal(int is_illegal) {
            this.is_illegal = is_illegal;
        }

        public int getOut_range() {
            return out_range;
        }

        public void setOut_range(int out_range) {
            this.out_range = out_range;
        }
    }

    /**
     * credit and goods_num are text, so any arithmetic on them, such as multiplying "20" by "3" to
     * get 60, needs both parsed to numbers first.
     */
    public static class GoodsInfoBean {

        private String original_img_new;
        private String goods_name;
        private String credit;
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

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }
    }

    /**
     * Holds a single text amount that is not derived from goods_info, so nothing here keeps the
     * two in step.
     */
    public static class OrderInfoBean {

        private String order_amount;

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }
    }

    /**
     * has_pay_pwd reads 0 until set and accepts any int.
     */
    public static class UserBean {

        private int has_pay_pwd;

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }
    }
}
