/*
 * Holds a two-level category list. Each ListBean has an id, name, banner, integer cate_type and a
 * child_list of ChildListBean entries that carry only an id and a name. Children hold no reference
 * to their parent, so code that needs a child's parent must keep track of it while walking the
 * list.
 */
package com.telterex.dealer.model;

import java.util.List;

public class YouxuanCateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String cate_id;
        private String name;
        private String banner;
        /**
         * Reads 0 when unset; nothing here checks which values occur.
         */
        private int cate_type;
        /**
         * Null when unset, so a category without children can appear as null rather than as an
         * empty list.
         */
        private List<ChildListBean> child_list;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getCate_type() {
            return cate_type;
        }

        public void setCate_type(int cate_type) {
            this.cate_type = cate_type;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public void setChild_list(List<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        /**
         * Has no banner, type or further children, so the tree stops at two levels.
         */
        public static class ChildListBean {

            private String cate_id;
            private String name;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
