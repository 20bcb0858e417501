/*
 * Holds the help-center category list; each ListBean has a category id, name and icon, all strings
 * passed through setters and getters unchanged.
 */
package com.telterex.dealer.model;

import java.util.List;

public class HelpCenter {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The id, name and icon are independent fields. Nothing here requires any of them, so each may
     * be null.
     */
    public static class ListBean {

        private String cate_id;
        private String cate_name;
        private String cate_icon;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_icon() {
            return cate_icon;
        }

        public void setCate_icon(String cate_icon) {
            this.cate_icon = cate_icon;
        }
    }
}
