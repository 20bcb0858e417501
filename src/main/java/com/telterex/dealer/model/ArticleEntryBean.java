/*
 * Pairs one SortSetBean with a list of CommerCial entries.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class ArticleEntryBean {

    private SortSetBean sort_set;
    /**
     * Declared as ArrayList rather than List, so the setter needs an ArrayList, not just any List.
     */
    private ArrayList<CommerCial> list;

    public SortSetBean getSort_set() {
        return sort_set;
    }

    public void setSort_set(SortSetBean sort_set) {
        this.sort_set = sort_set;
    }

    /**
     * Returns the stored reference, so changes made through it reach this bean.
     */
    public ArrayList<CommerCial> getList() {
        return list;
    }

    public void setList(ArrayList<CommerCial> list) {
        this.list = list;
    }

    /**
     * publish_time and share are both Strings; no parsing or checks happen here.
     */
    public static class SortSetBean {

        private String publish_time;
        private String share;

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }
}
