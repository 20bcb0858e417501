/*
 * Holds a list of title-only entries; the list and each title stay null until set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class Announce {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class; there is one instance per list element.
     */
    public static class ListBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
