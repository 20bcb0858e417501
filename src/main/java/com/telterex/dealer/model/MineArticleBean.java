/*
 * Wraps a list of article entries, each with an id, a title, a subtitle, an int status, a times
 * string and a cover object that holds one image. Because the cover is a nested object rather than
 * a plain string, reaching the image takes getCover().getImg(). That call throws a
 * NullPointerException when the cover is unset.
 */
package com.telterex.dealer.model;

import java.util.List;

public class MineArticleBean {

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
         * A primitive int, so an unset status reads 0, the same as an explicit 0.
         */
        private int status;
        /**
         * Held as text, with no format imposed on it.
         */
        private String times;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public CoverBean getCover() {
            return cover;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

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
