/*
 * Holds two string values, user_electronic and user_money, with plain accessors; both are null
 * until set and need parsing before any arithmetic.
 */
package com.telterex.dealer.model;

public class ElectronicTurnOut {

    private String user_electronic;
    private String user_money;

    public String getUser_electronic() {
        return user_electronic;
    }

    public void setUser_electronic(String user_electronic) {
        this.user_electronic = user_electronic;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
