/*
 * Describes a reward from a scan: an invite string, an int reward type, an electronic amount
 * string, and an optional coupon block holding a count and a list of coupons. reward_type is not
 * interpreted here, so which of electronic or coupon is filled for a given type is decided by the
 * code that reads it. Every class is a plain holder.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ScanResultBean {

    private String invite;
    /**
     * Reads as 0 when unset; the codes are not defined in this class.
     */
    private int reward_type;
    private String electronic;
    /**
     * Null when no coupon block was set; check it before reading count or list.
     */
    private CouponBean coupon;

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class CouponBean {

        /**
         * A string kept apart from list and not derived from list.size(), so the two can differ,
         * for example a count of "3" with a list of two.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * An amount held as a string; parse it before arithmetic.
             */
            private String money;
            private String use_type_desc;
            /**
             * Start and end are strings in whatever format was supplied; nothing checks that start
             * comes before end.
             */
            private String use_start_time;
            private String use_end_time;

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
        }
    }
}
