/*
 * Nested data holder for article-style content: text, images, a video, a linked goods item, author
 * and status details. It refers to itself, since info holds one CommerCial and list holds many, so
 * the same type describes both a single entry and a container of entries. User and Video are
 * non-static inner classes, so creating them with new requires an enclosing CommerCial.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class CommerCial {


    private String share;
    private ArrayList<String> image;
    private Video video;
    private String show_cover;
    private AllGoodsBeen.GoodsList goods;

    private int status;
    private String status_desc;
    private String reason;

    /**
     * info and list are both null until populated, so code walking the nesting must check each
     * level.
     */
    private CommerCial info;

    public String getShow_cover() {
        return show_cover;
    }

    /**
     * setShare is the only setter in this class; every other field can be set only through
     * reflection-based binding.
     */
    public void setShare(String share) {
        this.share = share;
    }

    public String getCate_id1() {
        return cate_id1;
    }

    public String getCate_id1_desc() {
        return cate_id1_desc;
    }

    public String getCate_id2() {
        return cate_id2;
    }

    public String getCate_id2_desc() {
        return cate_id2_desc;
    }

    public CommerCial getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getReason() {
        return reason;
    }

    /**
     * These fields are declared after the getters that read them, which Java allows because field
     * order does not affect access.
     */
    private String cate_id1;
    private String cate_id1_desc;
    private String cate_id2;
    private String cate_id2_desc;
    private String article_id;
    private String content;

    private String publish_time;

    private User user;
    private ArrayList<CommerCial> list;


    public ArrayList<CommerCial> getList() {
        return list;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getContent() {
        return content;
    }


    public String getShare() {
        return share;
    }


    public String getPublish_time() {
        return publish_time;
    }


    public ArrayList<String> getImage() {
        return image;
    }


    public Video getVideo() {
        return video;
    }


    public User getUser() {
        return user;
    }


    public AllGoodsBeen.GoodsList getGoods() {
        return goods;
    }


    public class User {
        private String user_id;
        private String user_name;
        private String head_pic;


        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_pic() {
            return head_pic;
        }
    }


    public class Video {
        private int axis;
        private String url;
        private String cover;

        public int getAxis() {
            return axis;
        }


        public String getUrl() {
            return url;
        }


        public String getCover() {
            return cover;
        }
    }


}
