/*
 * Pairs an int state with a url String; state reads 0 and url is null until they are set.
 */
package com.telterex.dealer.model;

public class CheckLoginProfit {

    private int state;
    private String url;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
