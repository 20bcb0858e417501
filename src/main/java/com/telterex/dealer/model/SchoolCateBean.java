/*
 * Holds a list of modules, each with a name and a list of id/name class pairs, shaped for Gson
 * mapping. Ids and names stay strings with no parsing.
 */
package com.telterex.dealer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolCateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String module_name;
        @SerializedName("class")
        private List<ClassBean> class_;

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        /**
         * This getter is named getClass_ because Object.getClass() is final and takes no
         * arguments, so a getClass() returning a List would not compile.
         */
        public List<ClassBean> getClass_() {
            return class_;
        }

        public void setClass_(List<ClassBean> class_) {
            this.class_ = class_;
        }

        public static class ClassBean {

            private String class_id;
            private String class_name;

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
