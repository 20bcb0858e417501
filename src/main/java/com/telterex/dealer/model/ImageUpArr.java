/*
 * Carries a list of url strings and keeps whatever list reference setUrl receives.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ImageUpArr {

    private List<String> url;

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
