/*
 * Describes one shipment: an image, a status, the order and tracking numbers, a contact phone, an
 * address and a list of tracking steps. Every field is set and read without checks, so any of them
 * may be null.
 */
package com.telterex.dealer.model;

import java.util.List;

public class LogisticsInformation {

    private String original_img_new;
    /**
     * This top-level status is separate from the status on each ExpressBean step, and nothing ties
     * one to the other.
     */
    private String status;
    private String order_sn;
    private String invoice_no;
    private String official_phone;
    private String address;
    /**
     * Steps stay in whatever order the list was given. No sorting by time happens here.
     */
    private List<ExpressBean> express;

    public String getOriginal_img_new() {
        return original_img_new;
    }

    public void setOriginal_img_new(String original_img_new) {
        this.original_img_new = original_img_new;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getOfficial_phone() {
        return official_phone;
    }

    public void setOfficial_phone(String official_phone) {
        this.official_phone = official_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public void setExpress(List<ExpressBean> express) {
        this.express = express;
    }

    public static class ExpressBean {

        private String status;
        /**
         * Time is held as text, so ordering steps by time needs the caller to parse it.
         */
        private String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
