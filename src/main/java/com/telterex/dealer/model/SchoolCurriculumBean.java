/*
 * Holds a list of curriculum entries, each with strings for ids, text and counts, three int
 * values, and a nested cover image. Accessors only store and return values. Nothing parses the
 * numeric-looking strings or relates the int fields to each other.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolCurriculumBean {

    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String article_id;
        private String title;
        private String subtitle;
        /**
         * integral, click, credit and learn are strings, so any arithmetic on them needs parsing
         * first. A non-numeric value only fails at that parse, not when it is stored.
         */
        private String integral;
        private String click;
        private String credit;
        private String learn;
        /**
         * is_buy, distribute_level and learn_type are ints that read 0 when never set. No range is
         * enforced, so negative or large values are kept as given.
         */
        private int is_buy;
        private int distribute_level;
        private int learn_type;
        private CoverBean cover;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getLearn() {
            return learn;
        }

        public void setLearn(String learn) {
            this.learn = learn;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getDistribute_level() {
            return distribute_level;
        }

        public void setDistribute_level(int distribute_level) {
            this.distribute_level = distribute_level;
        }

        public int getLearn_type() {
            return learn_type;
        }

        public void setLearn_type(int learn_type) {
            this.learn_type = learn_type;
        }

        public CoverBean getCover() {
            return cover;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

        /**
         * This CoverBean is separate from the other CoverBean types despite the same name. A null
         * cover leaves getCover() returning null, so reading the image needs a check first.
         */
        public static class CoverBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
