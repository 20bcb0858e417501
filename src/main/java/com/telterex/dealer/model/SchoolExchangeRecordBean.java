/*
 * Holds a list of exchange record entries, each with a goods name, credit, quantity, time and
 * image, all kept as strings.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolExchangeRecordBean {

    /**
     * Null until set. An empty list and a missing one are different states, and callers must
     * handle both.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String goods_name;
        private String credit;
        /**
         * goods_num and add_time are kept as the raw strings given, with no number or date
         * parsing. Formatting for display is left to the caller.
         */
        private String goods_num;
        private String add_time;
        private String original_img_new;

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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }
    }
}
