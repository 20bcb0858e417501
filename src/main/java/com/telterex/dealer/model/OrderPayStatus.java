/*
 * Describes the outcome of a payment together with the delivery contact and address, an amount, an
 * optional coupon block and a block of follow-up data. The outer class and the nested CouponBean,
 * ActionAfterPayBean and SvipTipsBean are plain holders: setters store what they are given and
 * getters return it. Several flags are ints rather than booleans, and none of their values is
 * interpreted here.
 */
package com.telterex.dealer.model;

import java.util.List;

public class OrderPayStatus {

    /**
     * An int status whose codes are not defined in this class; it reads as 0 until set.
     */
    private int pay_status;
    private String consignee;
    private String mobile;
    /**
     * The address comes in four separate strings (province, city, district and address) and no
     * method joins them. A caller building one line must concatenate them and handle any that are
     * null.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * A string, not a number; parse it before any arithmetic.
     */
    private String order_amount;
    /**
     * Null when no coupon block was set; check it before reading have_coupon.
     */
    private CouponBean coupon;
    /**
     * Null when no follow-up block was set, so both of its nested values need a null check before
     * use.
     */
    private ActionAfterPayBean action_after_pay;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public ActionAfterPayBean getAction_after_pay() {
        return action_after_pay;
    }

    public void setAction_after_pay(ActionAfterPayBean action_after_pay) {
        this.action_after_pay = action_after_pay;
    }

    /**
     * Coupon details attached to the payment result: an int flag and two strings, all unset until
     * their setters run.
     */
    public static class CouponBean {

        /**
         * An int flag whose values are not defined here; it reads as 0 when unset.
         */
        private int have_coupon;
        private String coupon_name;
        private String user_type_name;

        public int getHave_coupon() {
            return have_coupon;
        }

        public void setHave_coupon(int have_coupon) {
            this.have_coupon = have_coupon;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getUser_type_name() {
            return user_type_name;
        }

        public void setUser_type_name(String user_type_name) {
            this.user_type_name = user_type_name;
        }
    }

    /**
     * Groups data returned alongside the pay status: a list of tag strings and an optional tips
     * block, each null until set.
     */
    public static class ActionAfterPayBean {

        /**
         * Stored and returned by reference, so changing the returned list changes this bean.
         */
        private List<String> update_jpush_tags;
        private SvipTipsBean svip_tips;

        public List<String> getUpdate_jpush_tags() {
            return update_jpush_tags;
        }

        public void setUpdate_jpush_tags(List<String> update_jpush_tags) {
            this.update_jpush_tags = update_jpush_tags;
        }

        public SvipTipsBean getSvip_tips() {
            return svip_tips;
        }

        public void setSvip_tips(SvipTipsBean svip_tips) {
            this.svip_tips = svip_tips;
        }

        public static class SvipTipsBean {

            /**
             * Another int flag that reads as 0 until set. tips is a separate string, and no code
             * here ties it to this value.
             */
            private int is_svip;
            private String tips;

            public int getIs_svip() {
                return is_svip;
            }

            public void setIs_svip(int is_svip) {
                this.is_svip = is_svip;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }
    }
}
