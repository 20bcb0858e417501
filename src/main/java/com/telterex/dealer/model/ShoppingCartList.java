/*
 * Carries one shopping-cart payload as plain mutable objects: a top-level count, one CartList
 * tree, promotion groups, invalid items and a LookSee list. A CartList can hold child CartList
 * groups in goods_list and line items as CartGoods in goods, so code that walks the cart has to
 * descend both lists. Nothing is computed here. Every getter hands back the stored reference, so
 * lists read from here are shared with this object, and any field never set stays at its Java
 * default of 0, false or null.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ShoppingCartList {

    /**
     * Top-level item count. CartList has its own cart_num and nothing keeps the two in step, so a
     * caller that changes the contents must update whichever count it shows.
     */
    private int cart_num;
    /**
     * A single CartList rather than a list; the sections and promotion groups sit below it in
     * goods_list.
     */
    private CartList cart_list;
    /**
     * Named in camelCase, unlike its sibling fields, so its accessors are getPromList and
     * setPromList rather than a snake_case form.
     */
    private List<PromList> promList;
    /**
     * InvalidList entries carry only a name, spec text and image, with no cart_id or price, so
     * they can't be matched back to a CartGoods by id from this data alone.
     */
    private List<InvalidList> invalid_list;
    /**
     * Only the list reference is stored; LookSee's shape is defined outside this class.
     */
    private List<LookSee> look_see;

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public CartList getCart_list() {
        return cart_list;
    }

    public void setCart_list(CartList cart_list) {
        this.cart_list = cart_list;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this cart. Returns null if it was never set.
     */
    public List<PromList> getPromList() {
        return promList;
    }

    public void setPromList(List<PromList> promList) {
        this.promList = promList;
    }

    public List<InvalidList> getInvalid_list() {
        return invalid_list;
    }

    public void setInvalid_list(List<InvalidList> invalid_list) {
        this.invalid_list = invalid_list;
    }

    public List<LookSee> getLook_see() {
        return look_see;
    }

    public void setLook_see(List<LookSee> look_see) {
        this.look_see = look_see;
    }

    /**
     * One cart section (pmd_list, abroad_list, invalid_list), or one promotion group inside goods_list.
     * isb and CartGoods.checked are selection state kept on the client.
     */
    public static class CartList {

        /**
         * Count for this section or group, separate from ShoppingCartList.cart_num.
         */
        private int cart_num;
        private String cart_title;
        private String prom_title;
        /**
         * Holds several promotion text lines alongside the single prom_title string. Nothing here
         * derives one from the other.
         */
        private List<String> prom_title_data;
        /**
         * Child groups of the same type, which makes the structure a tree. The list is null when
         * unset, so recursive walks must check it before iterating.
         */
        private List<CartList> goods_list;
        /**
         * Line items of this group. It may be null whether or not goods_list is set, so each list
         * needs its own null check.
         */
        private List<CartGoods> goods;
        /**
         * Reads 0 when unset. It forms the same type, type_value and prom_id trio that PromList
         * carries.
         */
        private int type;
        private String type_value;
        private String prom_id;
        /**
         * Read through isIsb and written through setIsb, following the JavaBean boolean accessor
         * naming.
         */
        private boolean isb;

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public String getCart_title() {
            return cart_title;
        }

        public void setCart_title(String cart_title) {
            this.cart_title = cart_title;
        }

        public String getProm_title() {
            return prom_title;
        }

        public void setProm_title(String prom_title) {
            this.prom_title = prom_title;
        }

        public List<String> getProm_title_data() {
            return prom_title_data;
        }

        public void setProm_title_data(List<String> prom_title_data) {
            this.prom_title_data = prom_title_data;
        }

        public List<CartList> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<CartList> goods_list) {
            this.goods_list = goods_list;
        }

        public List<CartGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<CartGoods> goods) {
            this.goods = goods;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_value() {
            return type_value;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }

        public String getProm_id() {
            return prom_id;
        }

        public void setProm_id(String prom_id) {
            this.prom_id = prom_id;
        }

        public boolean isIsb() {
            return isb;
        }

        public void setIsb(boolean isb) {
            this.isb = isb;
        }

        /**
         * A single cart line. Quantity and prices are Strings while buy_limit, buy_least and
         * store_count are ints, so the caller must parse goods_num before comparing it with those
         * bounds. For example, "3" must become 3 before it can be checked against a store_count of
         * 5.
         */
        public static class CartGoods {

            private String cart_id;
            private String goods_id;
            private String goods_name;
            private String spec_key_name;
            private String original_img_new;
            private String exchange_price;
            private String exchange_integral;
            /**
             * Held as text. This class does no parsing and no range check against buy_least,
             * buy_limit or store_count.
             */
            private String goods_num;
            /**
             * Reads 0 when unset, the same value a real limit of zero gives, so the two can't be
             * told apart here.
             */
            private int buy_limit;
            private int buy_least;
            private int store_count;
            private boolean checked;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public String getOriginal_img_new() {
                return original_img_new;
            }

            public void setOriginal_img_new(String original_img_new) {
                this.original_img_new = original_img_new;
            }

            public String getExchange_price() {
                return exchange_price;
            }

            public void setExchange_price(String exchange_price) {
                this.exchange_price = exchange_price;
            }

            public String getExchange_integral() {
                return exchange_integral;
            }

            public void setExchange_integral(String exchange_integral) {
                this.exchange_integral = exchange_integral;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public int getBuy_limit() {
                return buy_limit;
            }

            public void setBuy_limit(int buy_limit) {
                this.buy_limit = buy_limit;
            }

            public int getBuy_least() {
                return buy_least;
            }

            public void setBuy_least(int buy_least) {
                this.buy_least = buy_least;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }

    /**
     * A promotion group with the same type, prom_id and type_value trio as CartList. Its own goods
     * list holds PromGoods rather than CartGoods.
     */
    public static class PromList {

        private int type;
        private String prom_id;
        private String type_value;
        private List<PromGoods> goods;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProm_id() {
            return prom_id;
        }

        public void setProm_id(String prom_id) {
            this.prom_id = prom_id;
        }

        public String getType_value() {
            return type_value;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }

        public List<PromGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<PromGoods> goods) {
            this.goods = goods;
        }

        /**
         * Has the same fields as CartGoods except checked. Copying between the two needs a
         * conversion of buy_limit (for example "2" to 2) and has no selection flag to carry over.
         */
        public static class PromGoods {

            private String cart_id;
            private String goods_id;
            private String goods_name;
            private String spec_key_name;
            private String original_img_new;
            private String exchange_price;
            private String exchange_integral;
            private String goods_num;
            /**
             * A String here, unlike the int buy_limit in CartGoods.
             */
            private String buy_limit;
            private int buy_least;
            private int store_count;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public String getOriginal_img_new() {
                return original_img_new;
            }

            public void setOriginal_img_new(String original_img_new) {
                this.original_img_new = original_img_new;
            }

            public String getExchange_price() {
                return exchange_price;
            }

            public void setExchange_price(String exchange_price) {
                this.exchange_price = exchange_price;
            }

            public String getExchange_integral() {
                return exchange_integral;
            }

            public void setExchange_integral(String exchange_integral) {
                this.exchange_integral = exchange_integral;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getBuy_limit() {
                return buy_limit;
            }

            public void setBuy_limit(String buy_limit) {
                this.buy_limit = buy_limit;
            }

            public int getBuy_least() {
                return buy_least;
            }

            public void setBuy_least(int buy_least) {
                this.buy_least = buy_least;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }
        }
    }

    /**
     * Display fields only: it has no ids, quantity or price.
     */
    public static class InvalidList {

        private String goods_name;
        private String spec_key_name;
        private String original_img_new;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }
    }
}
