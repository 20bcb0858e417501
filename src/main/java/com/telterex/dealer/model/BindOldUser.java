/*
 * Wraps one UserBean holding a token, a user id and a list of tag strings.
 */
package com.telterex.dealer.model;

import java.util.List;

public class BindOldUser {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        /**
         * token is stored and returned as a plain String with no checks.
         */
        private String token;
        private String user_id;
        /**
         * jpush_tags is null until set, and the getter returns the stored list itself, not a copy.
         */
        private List<String> jpush_tags;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public List<String> getJpush_tags() {
            return jpush_tags;
        }

        public void setJpush_tags(List<String> jpush_tags) {
            this.jpush_tags = jpush_tags;
        }
    }
}
