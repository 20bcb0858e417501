/*
 * Holds a list of share order entries. Each entry carries an order number, creation time, sale
 * tip, buyer id and avatar, a commission and a status text, plus its own list of goods lines. Each
 * goods line repeats a commission value alongside name, spec, quantity, price, pv, a freeze value
 * and an image, all as strings. Nothing here sums the line commissions or checks them against the
 * entry's commission.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ShareList {

    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String order_sn;
        /**
         * create_time is kept as a raw string, with no date parsing or ordering here.
         */
        private String create_time;
        private String end_sale_tips;
        private String buy_user_id;
        private String buy_user_head;
        /**
         * This entry-level commission is separate from GoodsListBean.commission. Adding line
         * commissions as strings concatenates them, so "1.5" + "2" gives "1.52"; parse them before
         * summing.
         */
        private String commission;
        private String status_desc;
        /**
         * getGoods_list returns the stored list itself, so changes made through it alter this
         * entry. It is null when never set.
         */
        private List<GoodsListBean> goods_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEnd_sale_tips() {
            return end_sale_tips;
        }

        public void setEnd_sale_tips(String end_sale_tips) {
            this.end_sale_tips = end_sale_tips;
        }

        public String getBuy_user_id() {
            return buy_user_id;
        }

        public void setBuy_user_id(String buy_user_id) {
            this.buy_user_id = buy_user_id;
        }

        public String getBuy_user_head() {
            return buy_user_head;
        }

        public void setBuy_user_head(String buy_user_head) {
            this.buy_user_head = buy_user_head;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Static nested, so goods lines are created without an enclosing entry and hold no
         * reference back to it.
         */
        public static class GoodsListBean {

            private String goods_name;
            private String spec_key_name;
            /**
             * goods_num and exchange_price are strings, so a line total needs both parsed before
             * multiplying. For example, 2 and 3.5 give 7.0 only after parsing.
             */
            private String goods_num;
            private String exchange_price;
            private String commission;
            private String goods_pv;
            /**
             * is_freeze is a string, not an int or boolean, so a text comparison treats "1" and
             * "01" as different values.
             */
            private String is_freeze;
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

            public String getExchange_price() {
                return exchange_price;
            }

            public void setExchange_price(String exchange_price) {
                this.exchange_price = exchange_price;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getGoods_pv() {
                return goods_pv;
            }

            public void setGoods_pv(String goods_pv) {
                this.goods_pv = goods_pv;
            }

            public String getIs_freeze() {
                return is_freeze;
            }

            public void setIs_freeze(String is_freeze) {
                this.is_freeze = is_freeze;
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
