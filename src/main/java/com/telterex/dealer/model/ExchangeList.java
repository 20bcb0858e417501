/*
 * Holds one exchange entry as mutable state: five text fields and one int flag, each with a bare
 * getter and setter, and all starting null or 0 until set.
 */
package com.telterex.dealer.model;

public class ExchangeList {

    private String exchange_id;
    private String name;
    /**
     * Like Coupon's money, this amount is text, so any calculation must parse it and handle null.
     */
    private String money;
    private String use_start_time;
    private String use_end_time;
    /**
     * Accepts any int without a range check and reads 0 until its setter runs.
     */
    private int is_selected;

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(String use_start_time) {
        this.use_start_time = use_start_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
