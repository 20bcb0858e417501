/*
 * Holds a list of module entries, each with a class id, a name, an int is_allow value and a tips
 * string.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolModelBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String class_id;
        private String name;
        /**
         * Reads 0 when never set, and is stored as given with no restriction to 0 or 1.
         */
        private int is_allow;
        /**
         * tips is independent of is_allow. Nothing here clears or fills it based on that value.
         */
        private String tips;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_allow() {
            return is_allow;
        }

        public void setIs_allow(int is_allow) {
            this.is_allow = is_allow;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
