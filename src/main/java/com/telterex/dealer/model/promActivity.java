/*
 * Holds a header string, a background colour string and a nested banner with one image string, all
 * null until set.
 */
package com.telterex.dealer.model;

import java.io.Serializable;

/**
 * Serializable, because SpecialPerformanceActivity reads it from the extra "index_banner".
 */
public class promActivity implements Serializable {

    private String inside_header;
    private String inside_bgcolor;
    private InsideBannerBean inside_banner;

    public String getInside_header() {
        return inside_header;
    }

    public void setInside_header(String inside_header) {
        this.inside_header = inside_header;
    }

    /**
     * Kept as raw text and never parsed here, so a malformed colour only shows up where the value
     * is applied.
     */
    public String getInside_bgcolor() {
        return inside_bgcolor;
    }

    public void setInside_bgcolor(String inside_bgcolor) {
        this.inside_bgcolor = inside_bgcolor;
    }

    public InsideBannerBean getInside_banner() {
        return inside_banner;
    }

    public void setInside_banner(InsideBannerBean inside_banner) {
        this.inside_banner = inside_banner;
    }

    /**
     * Must be Serializable too: serializing the outer object also writes the non-transient
     * inside_banner field, and a non-serializable value there throws NotSerializableException.
     */
    public static class InsideBannerBean implements Serializable {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
