/*
 * Stores one saved bank card and its withdrawal settings: an int id, card and holder text, a
 * pre-masked account string, amount limits and a fee as strings, two UI tip texts and a branch
 * name. Fields are only stored and returned; the class does not mask, validate or compare
 * anything.
 */
package com.telterex.dealer.model;

/**
 * 修改支付密码内容
 * 提现时传bank_id
 */

public class UserBankInformation {
    /**
     * bank_id : 1
     * bank_card : 8888888888888888888
     * bank_name : 1212
     * bank_icon : 1212
     * account : 1212
     * hide_account : 8888 **** ****8888
     * money_need : 0
     * money_min : 1000.00
     * hand_fee : 10
     * button_tips : 保存银行卡
     * text_tips : 仅支持本人银行卡，信息保存后，不可更改
     */

    private int bank_id;
    /**
     * bank_card and account are kept in full beside hide_account. The class derives neither form
     * from the other, so showing the masked form means reading hide_account.
     */
    private String bank_card;
    private String bank_name;
    private String bank_icon;
    private String account;
    private String hide_account;
    private String money_need;
    /**
     * money_min and hand_fee are strings, so they must be parsed before comparison. As text,
     * "999".compareTo("1000.00") is positive because '9' sorts after '1', which would wrongly rank
     * 999 above the minimum.
     */
    private String money_min;
    private String hand_fee;
    private String button_tips;
    private String text_tips;
    //开户支行
    private String bank_branch;

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getText_tips() {
        return text_tips;
    }

    public void setText_tips(String text_tips) {
        this.text_tips = text_tips;
    }

    public String getButton_tips() {
        return button_tips;
    }

    public void setButton_tips(String button_tips) {
        this.button_tips = button_tips;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    /**
     * An int, so it reads 0 when never set, and that cannot be told apart from a real id of 0.
     */
    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHide_account() {
        return hide_account;
    }

    public void setHide_account(String hide_account) {
        this.hide_account = hide_account;
    }

    public String getMoney_need() {
        return money_need;
    }

    public void setMoney_need(String money_need) {
        this.money_need = money_need;
    }

    public String getMoney_min() {
        return money_min;
    }

    public void setMoney_min(String money_min) {
        this.money_min = money_min;
    }

    public String getHand_fee() {
        return hand_fee;
    }

    public void setHand_fee(String hand_fee) {
        this.hand_fee = hand_fee;
    }
}
