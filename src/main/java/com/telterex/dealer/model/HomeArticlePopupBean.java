/*
 * Holds the settings for a home-page article popup: two int flags, is_open and is_force, an image,
 * the article address and the article id. It implements Serializable, and all five fields are
 * String or int. An instance can therefore be written and read back with Java object
 * serialization.
 */
package com.telterex.dealer.model;

public class HomeArticlePopupBean implements java.io.Serializable {

    private int is_open;
    private int is_force;
    private String image;
    private String article_url;
    private String article_id;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
}
