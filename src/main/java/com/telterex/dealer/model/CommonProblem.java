/*
 * Holds a two-level list: categories named by cate_name, each with a list of title-only message
 * entries.
 */
package com.telterex.dealer.model;

import java.util.List;

public class CommonProblem {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String cate_name;
        /**
         * Null until setMessage_list is called, so a category may have no entries list at all.
         */
        private List<MessageListBean> message_list;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public List<MessageListBean> getMessage_list() {
            return message_list;
        }

        public void setMessage_list(List<MessageListBean> message_list) {
            this.message_list = message_list;
        }

        /**
         * Nested two levels deep, so it is referred to as CommonProblem.ListBean.MessageListBean
         * outside this file.
         */
        public static class MessageListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
