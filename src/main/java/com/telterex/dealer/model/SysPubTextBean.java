/*
 * Holds two string values, point and pv, each null until its setter is called.
 */
package com.telterex.dealer.model;

public class SysPubTextBean {
    private String point;
    private String pv;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }
}
