/*
 * Holds the home-page index data: an applet entry, six blocks of the shared SectionBean type named
 * school, svip, vip, abroad2, recommend and new, and a main block with a richer goods list. Under
 * Gson, whose SerializedName annotation is used here, that annotation maps the JSON key new onto
 * the field new_, because new is a reserved word in Java. Under the default naming policy, the
 * other fields use their own names as keys. Each block is independent, so any may be null when its
 * key is absent, and the classes hold no logic of their own.
 */
package com.telterex.dealer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIndexDataBean {

    private AppletBean applet;
    /**
     * school, svip, vip, abroad2, recommend and new_ share SectionBean, so a change to that class
     * changes the shape of all six blocks at once.
     */
    private SectionBean school;
    private SectionBean svip;
    private SectionBean vip;
    private SectionBean abroad2;
    private SectionBean recommend;
    /**
     * Gson reads and writes this field under the key new. Renaming new_ in Java keeps that key,
     * while removing the annotation would, under the default naming, bind the field to a key named
     * new_ instead.
     */
    @SerializedName("new")
    private SectionBean new_;
    /**
     * Uses MainBean, whose goods items carry a name, integral, media, tabs and tags. The section
     * blocks use the three-field GoodsListBean instead.
     */
    private MainBean main;

    public AppletBean getApplet() {
        return applet;
    }

    public void setApplet(AppletBean applet) {
        this.applet = applet;
    }

    public SectionBean getSchool() {
        return school;
    }

    public void setSchool(SectionBean school) {
        this.school = school;
    }

    public SectionBean getSvip() {
        return svip;
    }

    public void setSvip(SectionBean svip) {
        this.svip = svip;
    }

    public SectionBean getVip() {
        return vip;
    }

    public void setVip(SectionBean vip) {
        this.vip = vip;
    }

    public SectionBean getAbroad2() {
        return abroad2;
    }

    public void setAbroad2(SectionBean abroad2) {
        this.abroad2 = abroad2;
    }

    public SectionBean getRecommend() {
        return recommend;
    }

    public void setRecommend(SectionBean recommend) {
        this.recommend = recommend;
    }

    public SectionBean getNew_() {
        return new_;
    }

    public void setNew_(SectionBean new_) {
        this.new_ = new_;
    }

    public MainBean getMain() {
        return main;
    }

    public void setMain(MainBean main) {
        this.main = main;
    }

    /**
     * Applet link data: image, id, path and type, all strings stored as given. Nothing here checks
     * that id and path are both set.
     */
    public static class AppletBean {

        private String image;
        private String applet_id;
        private String applet_path;
        private String applet_type;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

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

        public String getApplet_type() {
            return applet_type;
        }

        public void setApplet_type(String applet_type) {
            this.applet_type = applet_type;
        }
    }

    /**
     * One home block: its picture and, for the goods blocks, the goods shown under it.
     */
    public static class SectionBean {

        private String image;
        /**
         * Null when the block's goods key is absent. When set, it is returned as the stored list
         * itself, not a copy.
         */
        private List<GoodsListBean> goods_list;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }
    }

    /**
     * Minimal goods item for the section blocks: id, exchange_price and picture. exchange_price is
     * text and needs parsing for any arithmetic.
     */
    public static class GoodsListBean {

        private String goods_id;
        private String exchange_price;
        private String original_img_new;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }

        public String getOriginal_img_new() {
            return original_img_new;
        }

        public void setOriginal_img_new(String original_img_new) {
            this.original_img_new = original_img_new;
        }
    }

    public static class MainBean {

        private List<GoodsListBeanX> goods_list;

        public List<GoodsListBeanX> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBeanX> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Main-block goods item and a separate type from GoodsListBean. It has a name, exchange
         * price and integral, an image, an optional video with its cover, and lists of tabs and
         * tags.
         */
        public static class GoodsListBeanX {

            private String goods_id;
            private String goods_name;
            /**
             * exchange_price and exchange_integral are both strings, so showing them as numbers or
             * summing them needs a parse that fails on null or non-numeric text.
             */
            private String exchange_price;
            private String exchange_integral;
            private String image;
            /**
             * video and video_cover are separate strings. A cover can be set without a video or
             * the reverse, and the class never checks that they come together.
             */
            private String video;
            private String video_cover;
            /**
             * tabs and tags are both lists that stay null when absent. Each TabsBean has only a
             * title, while each TagsBean pairs a title with a type string.
             */
            private List<TabsBean> tabs;
            private List<TagsBean> tags;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }

            public List<TabsBean> getTabs() {
                return tabs;
            }

            public void setTabs(List<TabsBean> tabs) {
                this.tabs = tabs;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public static class TabsBean {

                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            public static class TagsBean {

                /**
                 * The type is kept as text and never interpreted here, so matching it against
                 * known values is the caller's job. An unknown value passes through unchanged.
                 */
                private String type;
                private String title;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
