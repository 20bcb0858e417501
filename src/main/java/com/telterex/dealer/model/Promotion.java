/*
 * Holds an id, title and type, all as strings, so type comparisons are string comparisons and an
 * unset value is null rather than 0.
 */
package com.telterex.dealer.model;

public class Promotion {

    private String prom_id;
    private String title;
    private String type;

    public String getProm_id() {
        return prom_id;
    }

    public void setProm_id(String prom_id) {
        this.prom_id = prom_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
