/*
 * Wraps a list of account log entries, each with a title, a timestamp and a points value.
 */
package com.telterex.dealer.model;

import java.util.List;

public class IntegralDetails {

    private List<AccountLog> account_log;

    public List<AccountLog> getAccount_log() {
        return account_log;
    }

    public void setAccount_log(List<AccountLog> account_log) {
        this.account_log = account_log;
    }

    public static class AccountLog {

        private String title;
        /**
         * Kept as a long, unlike the text add_time fields elsewhere in this package, so it
         * defaults to 0 when unset.
         */
        private long add_time;
        /**
         * Points are held as text, so any sign or decimals in the value stay exactly as given.
         */
        private String pay_points;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getPay_points() {
            return pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points;
        }
    }
}
