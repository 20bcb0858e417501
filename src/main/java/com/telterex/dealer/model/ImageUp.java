/*
 * Carries a single url string, which is null until setUrl is called.
 */
package com.telterex.dealer.model;

public class ImageUp {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
