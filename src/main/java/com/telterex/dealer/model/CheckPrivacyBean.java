/*
 * Holds a single int flag, is_open, in a package-private field.
 */
package com.telterex.dealer.model;

public class CheckPrivacyBean {

    int is_open;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }
}
