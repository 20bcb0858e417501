/*
 * Holds one flat set of share fields: title, content, URL, three image strings, text, two prices,
 * an integral and a member number. All are strings with pass-through accessors and no checks, and
 * any field never set stays null.
 */
package com.telterex.dealer.model;

public class ShareBeen {

    private String title;
    private String content;
    /**
     * url is stored as given, with no format check.
     */
    private String url;
    /**
     * image, picture and qr_image are three independent strings, and none is filled from another.
     */
    private String image;
    private String picture;
    private String qr_image;
    private String words_content;
    /**
     * price and original_price are strings, so comparing them needs parsing. As strings, "9.9"
     * compares greater than "10".
     */
    private String price;
    private String original_price;
    private String integral;
    /**
     * member_number is kept as a string, so a value such as "007" keeps its leading zeros.
     */
    private String member_number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getQr_image() {
        return qr_image;
    }

    public void setQr_image(String qr_image) {
        this.qr_image = qr_image;
    }

    public String getWords_content() {
        return words_content;
    }

    public void setWords_content(String words_content) {
        this.words_content = words_content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMember_number() {
        return member_number;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }
}
