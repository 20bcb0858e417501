/*
 * Holds one extra order item: its id, quantity and payment method, kept as strings, plus a checked
 * flag, all read and written only through plain getters and setters.
 */
package com.telterex.baflibrary.model;

/**
 * 下单时附加的商品（extra_goods），以 json 放在请求体里
 */
public class ExtraGoods {

    private String goods_id;//商品id
    private String goods_num;//购买数量
    private String pay_type;//支付方式
    /**
     * Starts false until setIschecked is called.
     */
    private boolean ischecked;//是否勾选

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
