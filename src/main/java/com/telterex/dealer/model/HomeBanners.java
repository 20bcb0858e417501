/*
 * Holds a single banner ad_code string, set and read back unchanged.
 */
package com.telterex.dealer.model;

public class HomeBanners {

    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }
}
