/*
 * Holds one home banner: the ad_code, an int need_login flag, a target_type string and a
 * TargetTypeIdsBean of goods, prom and category ids. The class stores these as given and never
 * relates target_type to any of the ids. An int field reads 0 and an object field reads null when
 * never set.
 */
package com.telterex.dealer.model;

public class HomeBannerBeen {

    private String ad_code;
    private int need_login;
    private String target_type;
    /**
     * Null until set. Its four strings are independent, so any subset of them can be filled.
     */
    private TargetTypeIdsBean target_type_ids;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public TargetTypeIdsBean getTarget_type_ids() {
        return target_type_ids;
    }

    public void setTarget_type_ids(TargetTypeIdsBean target_type_ids) {
        this.target_type_ids = target_type_ids;
    }

    /**
     * Four independent strings. Nothing checks that the one matching target_type is present.
     */
    public static class TargetTypeIdsBean {

        private String goods_id;
        private String prom_id;
        private String cate_name;
        private String cate_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getProm_id() {
            return prom_id;
        }

        public void setProm_id(String prom_id) {
            this.prom_id = prom_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }
    }
}
