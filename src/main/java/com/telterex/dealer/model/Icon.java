/*
 * Describes an icon grid: a Config giving the row count and a list of Iconlist entries, each with
 * an image, a target parameter, a code, name, tips and allow and login strings. Config and
 * Iconlist expose only getters, so code outside Icon can read but not change them, while Img is
 * also reused as the element type of QrCodeLink's share images.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class Icon {

    private Config config;
    private ArrayList<Iconlist> list;

    public Config getConfig() {
        return config;
    }

    public ArrayList<Iconlist> getList() {
        return list;
    }

    /**
     * All four nested types are non-static inner classes, so each instance belongs to an enclosing
     * Icon and cannot be created with new on its own.
     */
    public class Config {

        /**
         * Defaults to 0 when never set, so code that splits the list into rows must cope with a
         * zero row count.
         */
        private int row_num;

        public int getRow_num() {
            return row_num;
        }
    }

    public class Iconlist {

        private Img img;

        private Targetparam target_param;

        private String code;
        private String is_allow;
        private String tips;
        private String name;
        private String need_login;

        public String getIs_allow() {
            return is_allow;
        }

        public String getTips() {
            return tips;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getNeed_login() {
            return need_login;
        }

        public Img getImg() {
            return img;
        }

        public Targetparam getTarget_param() {
            return target_param;
        }
    }


    /**
     * Holds a category id and three applet fields; only cate_id and applet_type have setters.
     */
    public class Targetparam {

        private String cate_id;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        private String applet_id;
        private String applet_type;
        private String applet_path;

        public void setApplet_type(String applet_type) {
            this.applet_type = applet_type;
        }

        public String getApplet_type() {
            return applet_type;
        }

        public String getApplet_id() {
            return applet_id;
        }

        public String getApplet_path() {
            return applet_path;
        }
    }


    public class Img {

        private String img;
        /**
         * Width and height are Strings, so layout code must parse them before using them as sizes.
         */
        private String width;
        private String height;
        private String type;

        public void setImg(String img) {
            this.img = img;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getType() {
            return type;
        }
    }
}
