/*
 * Holds two summary totals and a list of dated entries, each with an amount, status and name, all
 * as strings. The totals are stored separately from the list and no code here sums the entries, so
 * they can differ from a sum computed over data.
 */
package com.telterex.dealer.model;

import java.util.List;

public class PersonalRebateBean {

    /**
     * Kept as a string and not derived from data; parse it before arithmetic.
     */
    private String month_bonus_sum;
    private String bonus_sum;
    private List<DataBean> data;

    public String getMonth_bonus_sum() {
        return month_bonus_sum;
    }

    public void setMonth_bonus_sum(String month_bonus_sum) {
        this.month_bonus_sum = month_bonus_sum;
    }

    public String getBonus_sum() {
        return bonus_sum;
    }

    public void setBonus_sum(String bonus_sum) {
        this.bonus_sum = bonus_sum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The time is a string in whatever format was supplied; no parsing happens here.
         */
        private String create_time;
        private String bonus;
        /**
         * A string status, so comparisons with it are string comparisons and an unset value is
         * null.
         */
        private String status;
        private String name;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
