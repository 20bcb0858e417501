/*
 * Holds one name and key pair as strings, the same shape as the nested entry of OrderFiterBean but
 * as a separate top-level class.
 */
package com.telterex.dealer.model;

public class RebateTypeBean {

    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
