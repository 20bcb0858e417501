/*
 * Holds a list of order status entries, each a name and a key stored as plain strings. The outer
 * class only wraps the list, and the nested class only stores the pair; neither checks values or
 * sets defaults.
 */
package com.telterex.dealer.model;

import java.util.List;

public class OrderFiterBean {

    private List<OrderStatusBean> order_status;

    public List<OrderStatusBean> getOrder_status() {
        return order_status;
    }

    public void setOrder_status(List<OrderStatusBean> order_status) {
        this.order_status = order_status;
    }

    public static class OrderStatusBean {

        private String name;
        private String key;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
