/*
 * Holds a list of entries, each with String id, code, name and icon fields plus an int map.
 */
package com.telterex.dealer.model;

import java.util.List;

public class BankList {

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * map is a drawable id set by the share popups; it is not sent by the server.
     */
    public static class ListBean {

        private String id;
        /**
         * code and id are separate Strings, and nothing here ties one to the other.
         */
        private String code;
        private String name;
        /**
         * icon is stored as given; no loading or URL check happens here.
         */
        private String icon;
        /**
         * Reads 0 until setMap is called, so an entry without a drawable set holds 0.
         */
        private int map;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMap() {
            return map;
        }

        public void setMap(int map) {
            this.map = map;
        }
    }
}
