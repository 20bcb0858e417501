/*
 * Holds one int count per order state: awaiting payment, awaiting shipment, awaiting receipt,
 * finished, and return or refund; each count is 0 until its setter is called.
 */
package com.telterex.dealer.model;

public class OrderNum {

    /**
     * WAITPAY      // 待支付
     * WAITSEND     // 待发货
     * WAITRECEIVE  // 待收货
     * FINISH       // 完成
     */

    private int WAITPAY;
    private int WAITSEND;
    private int WAITRECEIVE;
    private int FINISH;
    private int RETURN;      //退货/退款

    public int getWAITPAY() {
        return WAITPAY;
    }

    public void setWAITPAY(int WAITPAY) {
        this.WAITPAY = WAITPAY;
    }

    public int getWAITSEND() {
        return WAITSEND;
    }

    public void setWAITSEND(int WAITSEND) {
        this.WAITSEND = WAITSEND;
    }

    public int getWAITRECEIVE() {
        return WAITRECEIVE;
    }

    public void setWAITRECEIVE(int WAITRECEIVE) {
        this.WAITRECEIVE = WAITRECEIVE;
    }

    public int getFINISH() {
        return FINISH;
    }

    public void setFINISH(int FINISH) {
        this.FINISH = FINISH;
    }

    public int getRETURN() {
        return RETURN;
    }

    /**
     * Setter for RETURN; its parameter is named number instead of after the field, but it assigns
     * the field the same way.
     */
    public void setRETURN(int number) {
        this.RETURN = number;
    }
}
