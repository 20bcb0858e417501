/*
 * Read-only set of eight int counters, one per named section. There are no setters or constructor,
 * so every counter stays 0 unless some mechanism, such as reflection, writes the fields directly.
 */
package com.telterex.dealer.model;

public class TipsCheck {

    /**
     * wealth : 0
     * distribute : 0
     * task : 0
     * community : 0
     * account : 0
     * visit : 0
     * collect : 0
     * coupon : 0
     */

    private int wealth;
    private int distribute;
    private int task;
    private int community;
    private int account;
    private int visit;
    private int collect;
    private int coupon;

    public int getWealth() {
        return wealth;
    }

    public int getDistribute() {
        return distribute;
    }

    public int getTask() {
        return task;
    }

    public int getCommunity() {
        return community;
    }

    public int getAccount() {
        return account;
    }

    public int getVisit() {
        return visit;
    }

    public int getCollect() {
        return collect;
    }

    public int getCoupon() {
        return coupon;
    }
}
