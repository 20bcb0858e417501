/*
 * Holds a list of records, each a ListBean whose status, bank name, amount and add time are all
 * Strings. The outer getter returns the stored list reference, which is null until set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class Withdrawal {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Text rather than an int, unlike the status in WithDrawSignBean, so comparisons here are
         * on strings.
         */
        private String status;
        private String bank_name;
        /**
         * Amount as text; summing over the list requires parsing each value first.
         */
        private String amount;
        private String add_time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
