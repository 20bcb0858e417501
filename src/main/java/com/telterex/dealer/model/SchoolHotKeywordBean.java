/*
 * Holds a list of keyword entries, each pairing a name string with an int is_hot value.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolHotKeywordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String name;
        /**
         * As an int, a never-set is_hot reads as 0, the same as an explicit 0.
         */
        private int is_hot;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }
    }
}
