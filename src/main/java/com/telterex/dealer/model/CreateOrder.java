package com.telterex.dealer.model;

import java.io.Serializable;

/**
 * Serializable, because FillOrderActivity passes it to the payment screen in a Bundle.
 */
public class CreateOrder implements Serializable {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public static class PaymentListBean implements Serializable {
    }
}
