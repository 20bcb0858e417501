/*
 * Lists payment methods, each with a code, name, icon, an optional target_param block and a
 * checked flag. The list and each entry are plain holders that store and return values as given.
 * ischecked is a primitive boolean that starts false, and the applet fields sit one level deeper
 * in TargetParamBean.
 */
package com.telterex.dealer.model;

import java.util.List;

public class PaymentMethodBean {

    /**
     * A null list means none was set; iterating it without a check throws.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String code;
        private String name;
        private String icon;
        private TargetParamBean target_param;
        /**
         * Starts false. Each entry keeps its own flag, and nothing here clears the others when one
         * is set, so any one-of-many selection is left to the caller.
         */
        private boolean ischecked;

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

        public TargetParamBean getTarget_param() {
            return target_param;
        }

        public void setTarget_param(TargetParamBean target_param) {
            this.target_param = target_param;
        }

        /**
         * The getter name applies the JavaBean "is" prefix for booleans to the field name
         * ischecked as it stands.
         */
        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        /**
         * Optional extra parameters of an entry; null when absent, so check before reading its
         * fields.
         */
        public static class TargetParamBean {

            private String applet_id;
            private String applet_path;
            /**
             * An int that reads as 0 when unset; the codes it carries are not defined here.
             */
            private int applet_type;

            public String getApplet_id() {
                return applet_id;
            }

            public void setApplet_id(String applet_id) {
                this.applet_id = applet_id;
            }

            public String getApplet_path() {
                return applet_path;
            }

            public void setApplet_path(String applet_path) {
                this.applet_path = applet_path;
            }

            public int getApplet_type() {
                return applet_type;
            }

            public void setApplet_type(int applet_type) {
                this.applet_type = applet_type;
            }
        }
    }
}
