/*
 * Holds one picture Uri plus three further Uri slots.
 */
package com.telterex.dealer.model;

import android.net.Uri;

//图片实体类。
public class PictureBeen {


    private Uri uri;
    /**
     * These three fields are public and also have getters and setters, so they can be assigned
     * directly, while uri is reachable only through its accessors.
     */
    public Uri url_one;
    public Uri url_two;
    public Uri url_three;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUrl_one() {
        return url_one;
    }

    public void setUrl_one(Uri url_one) {
        this.url_one = url_one;
    }

    public Uri getUrl_two() {
        return url_two;
    }

    public void setUrl_two(Uri url_two) {
        this.url_two = url_two;
    }

    public Uri getUrl_three() {
        return url_three;
    }

    public void setUrl_three(Uri url_three) {
        this.url_three = url_three;
    }
}
