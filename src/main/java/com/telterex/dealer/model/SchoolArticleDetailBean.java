/*
 * Holds one article's detail as plain mutable state: text and URL values as strings, three int
 * values, and a nested cover holding one image string. Nothing here validates or converts. Each
 * getter returns exactly what the matching setter last stored, and fields never set stay null or
 * 0.
 */
package com.telterex.dealer.model;

public class SchoolArticleDetailBean {

    private String article_id;
    private String title;
    private String subtitle;
    private String content_url;
    private String credit;
    private String share;
    /**
     * learn_time and learn_time_format are independent strings, so setting one never updates the
     * other.
     */
    private String learn_time;
    private String learn_time_format;
    /**
     * The cover is a nested object rather than a plain string, so the image sits one level down.
     * If cover is null, getCover().getImg() throws before the image is reached.
     */
    private CoverBean cover;
    /**
     * show_goods, show_questionnaire and is_learn are ints, so any whole number is stored as
     * given. 0 is also the value when a field is never set, so an absent value and an explicit 0
     * look the same.
     */
    private int show_goods;
    private int show_questionnaire;
    private int is_learn;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(String learn_time) {
        this.learn_time = learn_time;
    }

    public String getLearn_time_format() {
        return learn_time_format;
    }

    public void setLearn_time_format(String learn_time_format) {
        this.learn_time_format = learn_time_format;
    }

    public CoverBean getCover() {
        return cover;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    public int getShow_goods() {
        return show_goods;
    }

    public void setShow_goods(int show_goods) {
        this.show_goods = show_goods;
    }

    public int getShow_questionnaire() {
        return show_questionnaire;
    }

    public void setShow_questionnaire(int show_questionnaire) {
        this.show_questionnaire = show_questionnaire;
    }

    public int getIs_learn() {
        return is_learn;
    }

    public void setIs_learn(int is_learn) {
        this.is_learn = is_learn;
    }

    /**
     * This CoverBean is a separate type from the CoverBean classes in the other beans, even though
     * they share the name and the single img field. Being static, it is built without an outer
     * instance.
     */
    public static class CoverBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
