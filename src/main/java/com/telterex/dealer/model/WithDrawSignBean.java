/*
 * Holds an integer status and a url string; status reads 0 and url null until set.
 */
package com.telterex.dealer.model;

public class WithDrawSignBean {

    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
