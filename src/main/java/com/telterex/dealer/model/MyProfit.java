/*
 * Summarises earnings as three amount strings: a total, an amount already granted and an amount
 * still to be granted. It also holds a list of log entries, each with a title, a time and an
 * amount. Nothing here checks that the granted and pending amounts add up to the total, and all
 * values are text that must be parsed before any arithmetic.
 */
package com.telterex.dealer.model;

import java.util.List;

public class MyProfit {

    private String amount;
    private String has_grant_amount;
    private String will_grant_amount;
    private List<LogListBean> log_list;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHas_grant_amount() {
        return has_grant_amount;
    }

    public void setHas_grant_amount(String has_grant_amount) {
        this.has_grant_amount = has_grant_amount;
    }

    public String getWill_grant_amount() {
        return will_grant_amount;
    }

    public void setWill_grant_amount(String will_grant_amount) {
        this.will_grant_amount = will_grant_amount;
    }

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<LogListBean> log_list) {
        this.log_list = log_list;
    }

    public static class LogListBean {

        private String title;
        /**
         * Held as text here, whereas IntegralDetails keeps its add_time as a long.
         */
        private String add_time;
        /**
         * This amount shares its name with the outer amount but belongs to one log line only.
         */
        private String amount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
