/*
 * Holds one tip record: an int is_open value, an article id string and a nested image wrapper.
 */
package com.telterex.dealer.model;

public class SchoolTipsBean {

    private int is_open;
    private String article_id;
    /**
     * Null until set, so reading the image string needs getImg() checked for null first.
     */
    private ImgBean img;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    public static class ImgBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
