/*
 * Holds a two-level category tree: a list of top-level GoodsCategoryTree entries, each with a
 * name, an image and a list of TmenuBean children. Values are only stored and returned, with no
 * checks.
 */
package com.telterex.dealer.model;

import java.util.List;

public class AllCategoryBeen {

    /**
     * Null until set; the nested types fix the tree depth at two.
     */
    private List<GoodsCategoryTree> goods_category_tree;

    public List<GoodsCategoryTree> getGoods_category_tree() {
        return goods_category_tree;
    }

    public void setGoods_category_tree(List<GoodsCategoryTree> goods_category_tree) {
        this.goods_category_tree = goods_category_tree;
    }

    public static class GoodsCategoryTree {

        private String mobile_name;
        private String image;
        /**
         * Only top-level entries have a tmenu list; TmenuBean has no children field, so the tree
         * stops there.
         */
        private List<TmenuBean> tmenu;

        public String getMobile_name() {
            return mobile_name;
        }

        public void setMobile_name(String mobile_name) {
            this.mobile_name = mobile_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<TmenuBean> getTmenu() {
            return tmenu;
        }

        public void setTmenu(List<TmenuBean> tmenu) {
            this.tmenu = tmenu;
        }

        /**
         * One sub-category shown by CategoryContentAdapter. is_abroad 1 marks an overseas category.
         */
        public static class TmenuBean {

            /**
             * Unlike GoodsCategoryTree, each child carries an id, so only children can be looked
             * up by id.
             */
            private String id;
            private String mobile_name;
            private String image;
            /**
             * Reads 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int is_abroad;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMobile_name() {
                return mobile_name;
            }

            public void setMobile_name(String mobile_name) {
                this.mobile_name = mobile_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getIs_abroad() {
                return is_abroad;
            }

            public void setIs_abroad(int is_abroad) {
                this.is_abroad = is_abroad;
            }
        }
    }
}
