/*
 * Bundles what a goods specification view reads: the goods info, its Spec entries, a price string
 * and the user's saved addresses, reusing bean types from GetOrderInformation.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class GoodsSpec {
    private GetOrderInformation.ExtraGoodsBean goods_info;
    private ArrayList<Spec> goods_spec;
    /**
     * Kept as a String, so price arithmetic or comparison has to parse it first; the getters
     * return the stored lists themselves, not copies.
     */
    private String goods_spec_price;
    private ArrayList<GetOrderInformation.UserAddressBean> user_address;

    public ArrayList<GetOrderInformation.UserAddressBean> getUser_address() {
        return user_address;
    }

    public void setUser_address(ArrayList<GetOrderInformation.UserAddressBean> user_address) {
        this.user_address = user_address;
    }

    public GetOrderInformation.ExtraGoodsBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GetOrderInformation.ExtraGoodsBean goods_info) {
        this.goods_info = goods_info;
    }

    public ArrayList<Spec> getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(ArrayList<Spec> goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_spec_price() {
        return goods_spec_price;
    }

    public void setGoods_spec_price(String goods_spec_price) {
        this.goods_spec_price = goods_spec_price;
    }
}
