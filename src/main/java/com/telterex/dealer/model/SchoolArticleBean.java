/*
 * Holds a list of articles, each with an id, text content, an integral string, a publish time, an
 * is_buy flag, and four optional attachments: a user block, a file, a list of images and a video.
 * Each attachment is its own nested holder, so reading one value takes two calls, such as
 * getVideo().getCover(), and any block may be null when it was not set. Nothing here decides which
 * attachments an article has; an article may carry none, one or several.
 */
package com.telterex.dealer.model;

import java.util.List;

public class SchoolArticleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String article_id;
        private String content;
        /**
         * A string, so any numeric use needs parsing first.
         */
        private String integral;
        /**
         * Kept as a string in whatever format was supplied; no parsing or ordering happens here.
         */
        private String publish_time;
        /**
         * An int flag that reads as 0 when unset; its other values are not defined in this class.
         */
        private int is_buy;
        private UserBean user;
        /**
         * A single file object, unlike image, which is a list; null when the article has no file
         * block.
         */
        private FileBean file;
        /**
         * A list of single-field wrappers, so each image string is read as
         * getImage().get(i).getImg(); both the list and each element may be null.
         */
        private List<ImageBean> image;
        /**
         * Holds url, axis and cover as strings; none is parsed or checked here.
         */
        private VideoBean video;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public FileBean getFile() {
            return file;
        }

        public void setFile(FileBean file) {
            this.file = file;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * The article's user details: a user_name string and a head_pic string, each null until
         * set.
         */
        public static class UserBean {

            private String user_name;
            private String head_pic;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }
        }

        /**
         * A url and name pair for one attached file, both stored as given.
         */
        public static class FileBean {

            private String url;
            private String name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Wraps one image string, so a list of these stands in for a list of strings.
         */
        public static class ImageBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class VideoBean {

            private String url;
            /**
             * Stored as a string exactly as supplied; this class does not interpret it.
             */
            private String axis;
            private String cover;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAxis() {
                return axis;
            }

            public void setAxis(String axis) {
                this.axis = axis;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
