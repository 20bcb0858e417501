/*
 * Holds a list of entries, each pairing one user_name with a list of user id strings, so one name
 * can map to several ids; both lists are null until set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class FindIDResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String user_name;
        private List<String> user_ids;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public List<String> getUser_ids() {
            return user_ids;
        }

        public void setUser_ids(List<String> user_ids) {
            this.user_ids = user_ids;
        }
    }
}
