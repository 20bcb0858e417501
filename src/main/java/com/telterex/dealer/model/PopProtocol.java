/*
 * Holds a title and a content string, which the getters and setters store and return unchanged.
 */
package com.telterex.dealer.model;

public class PopProtocol {

    private String title;
    private String app_content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_content() {
        return app_content;
    }

    public void setApp_content(String app_content) {
        this.app_content = app_content;
    }
}
