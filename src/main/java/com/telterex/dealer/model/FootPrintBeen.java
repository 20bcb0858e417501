/*
 * Groups visit records by date: the root holds a list of VisitLog, each with a date string, a flag
 * and the DataBean entries for that date, and every level implements Serializable so the whole
 * tree can be written with Java serialization. ExamCourseSection wraps single DataBean entries as
 * adapter items.
 */
package com.telterex.dealer.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in these classes, so the JVM computes one from the class shape;
 * adding, removing or retyping a field changes it and makes older serialized copies fail with
 * InvalidClassException.
 */
public class FootPrintBeen implements Serializable {

    /**
     * Serialization also needs the runtime List implementation and its elements to be
     * serializable; a null list is written as null and nothing here replaces it with an empty one.
     */
    private List<VisitLog> visit_log;

    public List<VisitLog> getVisit_log() {
        return visit_log;
    }

    public void setVisit_log(List<VisitLog> visit_log) {
        this.visit_log = visit_log;
    }

    public static class VisitLog implements Serializable {
        /**
         * Defaults to false and is read and written only through isaBoolean and setaBoolean.
         */
        private boolean aBoolean;

        private String date;
        private List<DataBean> data;

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One visited goods entry; visit_id, goods_id, visittime and every price or integral value
         * are Strings, so ordering by time or comparing prices needs explicit parsing.
         */
        public static class DataBean implements Serializable {

            private boolean lean;

            private String visit_id;
            private String goods_id;
            private String visittime;
            private String goods_name;
            private String shop_price;
            private String exchange_integral;
            private String original_img_new;
            private String goods_remark;
            private String exchange_price;
            /**
             * Plain int that stays 0 until setK is called; lean likewise defaults to false.
             */
            private int k;

            public int getK() {
                return k;
            }

            public void setK(int k) {
                this.k = k;
            }

            public boolean isLean() {
                return lean;
            }

            public void setLean(boolean lean) {
                this.lean = lean;
            }

            public String getVisit_id() {
                return visit_id;
            }

            public void setVisit_id(String visit_id) {
                this.visit_id = visit_id;
            }

            public String getVisittime() {
                return visittime;
            }

            public void setVisittime(String visittime) {
                this.visittime = visittime;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getExchange_integral() {
                return exchange_integral;
            }

            public void setExchange_integral(String exchange_integral) {
                this.exchange_integral = exchange_integral;
            }

            public String getOriginal_img_new() {
                return original_img_new;
            }

            public void setOriginal_img_new(String original_img_new) {
                this.original_img_new = original_img_new;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
            }

            public String getExchange_price() {
                return exchange_price;
            }

            public void setExchange_price(String exchange_price) {
                this.exchange_price = exchange_price;
            }

        }
    }
}
