/*
 * Holds the list of popup entries, each with an id, a type, a show_path, an int need_login value
 * and two holders for target ids.
 */
package com.telterex.dealer.model;

import java.util.List;

/**
 * 首页弹窗
 */
public class HomePopupListBean {

    private List<PopupListBean> popup_list;

    public List<PopupListBean> getPopup_list() {
        return popup_list;
    }

    public void setPopup_list(List<PopupListBean> popup_list) {
        this.popup_list = popup_list;
    }

    public static class PopupListBean {

        private String id;
        private String type;
        private String show_path;
        /**
         * Unlike the String need_login in Extras.Value and Icon.Iconlist, this one is an int, so
         * checks against it must compare numbers.
         */
        private int need_login;
        /**
         * Element type is unknown at compile time, so readers must cast or check each element;
         * type_ids_2 holds the typed form, reusing HomeBannerBeen.TargetTypeIdsBean.
         */
        private List<?> type_ids;
        private HomeBannerBeen.TargetTypeIdsBean type_ids_2;

        public HomeBannerBeen.TargetTypeIdsBean getType_ids_2() {
            return type_ids_2;
        }

        public void setType_ids_2(HomeBannerBeen.TargetTypeIdsBean type_ids_2) {
            this.type_ids_2 = type_ids_2;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShow_path() {
            return show_path;
        }

        public void setShow_path(String show_path) {
            this.show_path = show_path;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public List<?> getType_ids() {
            return type_ids;
        }

        public void setType_ids(List<?> type_ids) {
            this.type_ids = type_ids;
        }
    }
}
