/*
 * Combines a page number, a list of entries, one further entry of the same type, and an income
 * string. buy_user and the list elements share BuyUserBean, so the same reading code works for
 * either.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class RebateLogSum {

    /**
     * An int that reads as 0 when unset, so a missing value cannot be told apart from an explicit
     * 0.
     */
    private int next_page;
    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass that concrete
     * type.
     */
    private ArrayList<BuyUserBean> list;
    private BuyUserBean buy_user;
    /**
     * A string; parse it before arithmetic.
     */
    private String income;

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public ArrayList<BuyUserBean> getList() {
        return list;
    }

    public void setList(ArrayList<BuyUserBean> list) {
        this.list = list;
    }

    public BuyUserBean getBuy_user() {
        return buy_user;
    }

    public void setBuy_user(BuyUserBean buy_user) {
        this.buy_user = buy_user;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public static class BuyUserBean {

        private String title;
        private String nickname;
        private String head_pic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
