/*
 * Holds one coupon as plain mutable state: eight text fields and two int flags, each with a bare
 * getter and setter that do no checks or conversions. Every field starts as null or 0 until its
 * setter runs, and each getter returns exactly what was last set.
 */
package com.telterex.dealer.model;

public class Coupon {

    private String coupon_id;
    private String name;
    private String title;
    private String desc;
    /**
     * The amount is kept as text, so any code that sums or compares it must parse it first; a null
     * or non-numeric value makes Double.parseDouble throw.
     */
    private String money;
    private String use_type;
    /**
     * Start and end times are plain strings, with no format enforced and no check that the start
     * comes before the end.
     */
    private String use_start_time;
    private String use_end_time;
    /**
     * Both flags accept any int with no range check and read 0 until set.
     */
    private int is_received;
    private int is_selected;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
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

    public int getIs_received() {
        return is_received;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
