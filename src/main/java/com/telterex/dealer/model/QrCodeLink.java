/*
 * Holds what sharing needs: a ShareLink with title, url and content, plus a list of Icon.Img share
 * images.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class QrCodeLink {

    private ShareLink share_link;
    private ArrayList<Icon.Img> share_image;

    public void setShare_link(ShareLink share_link) {
        this.share_link = share_link;
    }

    public void setShare_image(ArrayList<Icon.Img> share_image) {
        this.share_image = share_image;
    }

    public ShareLink getShare_link() {
        return share_link;
    }

    public ArrayList<Icon.Img> getShare_image() {
        return share_image;
    }

    /**
     * Non-static inner class with getters only, so its values cannot be set from outside and an
     * instance needs an enclosing QrCodeLink.
     */
    public class ShareLink {

        private String title;
        private String url;
        private String content;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
