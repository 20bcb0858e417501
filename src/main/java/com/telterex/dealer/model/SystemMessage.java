/*
 * Holds a list of system messages. Each ListBean keeps an id, title, body, count, publish and
 * finish times, a cover image and a link, all as Strings. Nothing is parsed or validated, and the
 * list getter returns the stored reference, which is null until set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SystemMessage {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String message;
        /**
         * Text rather than a number; a caller that needs a count must parse it, which this class
         * does not do.
         */
        private String num;
        private String desc;
        /**
         * publish_time and finish_time are raw strings with no format enforced or checked here, so
         * any ordering or comparison of them is left to the caller.
         */
        private String publish_time;
        private String finish_time;
        private String cover_pic;
        /**
         * Kept separate from message, so the body text and the link can each be absent on their
         * own.
         */
        private String message_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getMessage_url() {
            return message_url;
        }

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }
    }
}
