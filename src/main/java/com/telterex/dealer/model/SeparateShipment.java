/*
 * Holds an order's goods count string and a list of delivery entries. Each entry has a doc id,
 * status, shipping name, invoice number, image, and a nested express record with its own status.
 * The count and the list are independent, and nothing checks that the deliveries add up to
 * order_goods_num.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SeparateShipment {

    /**
     * order_goods_num is a string, so comparing it with the number of deliveries, for example
     * getDelivery().size(), needs it parsed first.
     */
    private String order_goods_num;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it alter
     * this bean.
     */
    private List<DeliveryBean> delivery;

    public String getOrder_goods_num() {
        return order_goods_num;
    }

    public void setOrder_goods_num(String order_goods_num) {
        this.order_goods_num = order_goods_num;
    }

    public List<DeliveryBean> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<DeliveryBean> delivery) {
        this.delivery = delivery;
    }

    public static class DeliveryBean {

        private String doc_id;
        /**
         * DeliveryBean.status and ExpressBean.status are two separate strings, and setting one
         * leaves the other unchanged.
         */
        private String status;
        private String shipping_name;
        private String invoice_no;
        private String original_img_new;
        /**
         * Null until set, so reading the express status needs getExpress() checked first.
         */
        private ExpressBean express;

        public String getDoc_id() {
            return doc_id;
        }

        public void setDoc_id(String doc_id) {
            this.doc_id = doc_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        public static class ExpressBean {

            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
