/*
 * Holds an int state and a list of GiftVoucherList coupons; with no setters, outside code can only
 * read them.
 */
package com.telterex.dealer.model;

import java.util.List;

/**
 * 新增资产
 */
public class NewProfit {

    private int state;
    private List<GiftVoucherList> coupon_list;


    public int getState() {
        return state;
    }

    public List<GiftVoucherList> getCoupon_list() {
        return coupon_list;

    }

}
