/*
 * Describes one product specification: a type label and its selectable values, each with an id,
 * display text and an is_default marker. The value list is stored and returned as given.
 */
package com.telterex.dealer.model;

import java.util.List;

public class Spec {

    private String type;
    private List<TypeValue> type_value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TypeValue> getType_value() {
        return type_value;
    }

    public void setType_value(List<TypeValue> type_value) {
        this.type_value = type_value;
    }

    public static class TypeValue {

        private String item_id;
        private String item;
        /**
         * An int rather than a boolean, so callers compare its value; it reads 0 when never set.
         */
        private int is_default;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
