/*
 * Holds one tab title string, which is null until setTitle is called.
 */
package com.telterex.dealer.model;

public class TabsBeen {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
