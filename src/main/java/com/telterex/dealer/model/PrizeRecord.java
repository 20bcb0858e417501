/*
 * Holds three summary values as strings and a list of reward entries, each with a category name,
 * title, reward and creation time. The summaries are stored apart from the list and are not
 * computed from it.
 */
package com.telterex.dealer.model;

import java.util.List;

public class PrizeRecord {

    private String integral;
    private String electronic;
    private String coupon;
    /**
     * A null list means none was set; iterating it without a check throws.
     */
    private List<RewardList> reward_list;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<RewardList> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<RewardList> reward_list) {
        this.reward_list = reward_list;
    }

    public static class RewardList {

        private String cate_name;
        private String title;
        private String reward;
        /**
         * Unlike the string create_time in PersonalRebateBean, this one is a long that reads as 0
         * when unset; its unit is not fixed by this class.
         */
        private long create_time;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
