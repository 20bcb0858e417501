/*
 * Holds three numbers set by callers, a width and height as int and a size as float, with no
 * checks, each reading 0 until set.
 */
package com.telterex.dealer.model;

public class FenBianLvModel {

    private int widthPx;
    private int heightPx;
    private float phoneSize;

    public int getWidthPx() {
        return widthPx;
    }

    public void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    public float getPhoneSize() {
        return phoneSize;
    }

    public void setPhoneSize(float phoneSize) {
        this.phoneSize = phoneSize;
    }
}
