/*
 * Bundles one user record with a list of goods entries in a single object. The user part holds id,
 * nickname, avatar, level name and credit strings. Each goods entry holds ids, a name, an image, a
 * credit string and a list of tab strings. The two parts are independent fields, and nothing ties
 * a goods entry back to the user.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolExchangeGoodsBean {

    /**
     * user and list are set separately, so either may be null while the other is filled.
     */
    private UserBean user;
    private List<ListBean> list;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class UserBean {

        private String user_id;
        private String nickname;
        private String head_pic;
        private String level_name;
        /**
         * credit is a string here and in ListBean, so comparing a user's credit with a goods
         * credit needs both parsed first. As strings, "9" orders after "10".
         */
        private String credit;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }

    public static class ListBean {

        private String goods_id;
        /**
         * goods_id and item_id are separate strings with no check that they belong together.
         */
        private String item_id;
        private String goods_name;
        private String original_img_new;
        private String credit;
        /**
         * getTabs returns the stored list itself, so adding or removing tabs through it changes
         * this entry. It is null when never set.
         */
        private List<String> tabs;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public List<String> getTabs() {
            return tabs;
        }

        public void setTabs(List<String> tabs) {
            this.tabs = tabs;
        }
    }
}
