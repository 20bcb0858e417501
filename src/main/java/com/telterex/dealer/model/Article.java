/*
 * Holds a list of entries, each pairing a title with an article_url string.
 */
package com.telterex.dealer.model;

import java.util.List;

public class Article {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built on their own.
     */
    public static class ListBean {

        private String title;
        /**
         * article_url is stored as a plain String, and nothing here checks that it is a
         * well-formed URL.
         */
        private String article_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }
    }
}
