/*
 * Holds the result for one goods-detail page: a Goods record with names, prices, content and
 * media, the freight_free text, lists of Coupon and Promotion entries, and the is_enshrine flag.
 * Data goes in through the setters and comes out of the getters with no logic in between, so
 * nothing checks or converts a value. Nested objects and lists stay null until set, and int fields
 * stay 0. A reader of a chain such as getGoods().getVideo().getUrl() therefore has to check each
 * step for null.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetails {

    private Goods goods;
    private String freight_free;
    /**
     * This list and promotion below are both returned as the stored list itself, so changes a
     * caller makes show up in this object.
     */
    private List<Coupon> coupon;
    private List<Promotion> promotion;
    /**
     * Kept as an int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int is_enshrine;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public String getFreight_free() {
        return freight_free;
    }

    public void setFreight_free(String freight_free) {
        this.freight_free = freight_free;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<Coupon> coupon) {
        this.coupon = coupon;
    }

    public List<Promotion> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<Promotion> promotion) {
        this.promotion = promotion;
    }

    public int getIs_enshrine() {
        return is_enshrine;
    }

    public void setIs_enshrine(int is_enshrine) {
        this.is_enshrine = is_enshrine;
    }

    /**
     * Goods-level detail record. Every price, count, limit and time in it is text, so callers must
     * parse them and handle null or non-numeric values.
     */
    public static class Goods {

        private String goods_name;
        private String goods_remark;
        /**
         * shop_price, exchange_price and exchange_integral are three separate strings, and nothing
         * here ties them together or keeps them consistent.
         */
        private String shop_price;
        private String exchange_price;
        private String exchange_integral;
        private String integral_pv;
        private String commission;
        private String goods_content;
        private String content_url;
        private String goods_type;
        private String group_goods_num;
        private String limit_num;
        private String buy_limit;
        /**
         * end_time and now_time are both plain strings that this class never parses or compares.
         * Any time arithmetic between them, including handling a null, is left to the caller.
         */
        private String end_time;
        private String now_time;
        private String share_goods_image;
        private String share_qr_code;
        /**
         * Kept in the order it was set. A null list and an empty list are different states, and
         * either can occur.
         */
        private List<String> goods_images_list;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and the
         * getter exposes ArrayList methods. Its elements are TabsBeen objects.
         */
        private ArrayList<TabsBeen> tabs;
        /**
         * A nested object with url and cover rather than a plain string; it reads null until set.
         */
        private VideoBean video;
        private AbroadFreightProcessBean abroad_freight_process;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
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

        public String getIntegral_pv() {
            return integral_pv;
        }

        public void setIntegral_pv(String integral_pv) {
            this.integral_pv = integral_pv;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGroup_goods_num() {
            return group_goods_num;
        }

        public void setGroup_goods_num(String group_goods_num) {
            this.group_goods_num = group_goods_num;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getBuy_limit() {
            return buy_limit;
        }

        public void setBuy_limit(String buy_limit) {
            this.buy_limit = buy_limit;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public String getShare_goods_image() {
            return share_goods_image;
        }

        public void setShare_goods_image(String share_goods_image) {
            this.share_goods_image = share_goods_image;
        }

        public String getShare_qr_code() {
            return share_qr_code;
        }

        public void setShare_qr_code(String share_qr_code) {
            this.share_qr_code = share_qr_code;
        }

        public List<String> getGoods_images_list() {
            return goods_images_list;
        }

        public void setGoods_images_list(List<String> goods_images_list) {
            this.goods_images_list = goods_images_list;
        }

        public ArrayList<TabsBeen> getTabs() {
            return tabs;
        }

        public void setTabs(ArrayList<TabsBeen> tabs) {
            this.tabs = tabs;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public AbroadFreightProcessBean getAbroad_freight_process() {
            return abroad_freight_process;
        }

        public void setAbroad_freight_process(AbroadFreightProcessBean abroad_freight_process) {
            this.abroad_freight_process = abroad_freight_process;
        }

        /**
         * Pair of strings for the goods video, url and cover. They are set and read independently,
         * so one can be present without the other.
         */
        public static class VideoBean {

            private String url;
            private String cover;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }

        /**
         * Wrapper holding a single url string. If abroad_freight_process is never set, the getter
         * returns null, not an instance with a null url.
         */
        public static class AbroadFreightProcessBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
