/*
 * Describes one recommended goods item: prices and name as Strings, int goods and category ids, an
 * int ispv_diplay value, a double pv, an image path and a remark.
 */
package com.telterex.dealer.model;

public class RecommendModel {
    /**
     * market_price, shop_price and cost_price are Strings, so comparing or subtracting them
     * requires parsing first.
     */
    private String market_price;

    private int ispv_diplay;

    private int goods_id;

    private String goods_name;

    private String shop_price;

    private String cost_price;

    private int cat_id3;
    private double pv;
    private String original_img;

    private String goods_remark;

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getIspv_diplay() {
        return ispv_diplay;
    }

    public void setIspv_diplay(int ispv_diplay) {
        this.ispv_diplay = ispv_diplay;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public int getCat_id3() {
        return cat_id3;
    }

    public void setCat_id3(int cat_id3) {
        this.cat_id3 = cat_id3;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    /**
     * Overload for whole numbers: the int widens to double, so setPv(3) stores 3.0 and getPv
     * returns 3.0. An int argument picks this overload and a double picks the one above; both
     * write the same field.
     */
    public void setPv(int pv) {
        this.pv = pv;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

}
