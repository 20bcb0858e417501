/*
 * Holds one exchangeable item's detail: name, remark, credit and content URL strings, plus lists
 * of image and tab strings, all with pass-through accessors and no validation.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolExchangeGoodsDetailBean {

    private String goods_name;
    private String goods_remark;
    private String credit;
    private String content_url;
    /**
     * images and tabs keep the list references passed to their setters without copying, so later
     * changes to those lists show through the getters.
     */
    private List<String> images;
    private List<String> tabs;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }
}
