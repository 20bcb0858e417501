/*
 * Wraps a list of user entries, each with an id, a nickname, a real name, a grade level name, an
 * avatar picture, a pv figure and a recommend count. Every field, the counts included, is text.
 * Numeric use therefore needs parsing, and any field may be null when it is not set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class MyRecommendBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Kept as text, so an id such as 007 stays distinct from 7.
         */
        private String user_id;
        private String nickname;
        private String real_name;
        private String grade_level_name;
        private String head_pic;
        /**
         * person_pv and recommend_num are both strings, so summing them across the list means
         * parsing each one. Integer.parseInt throws on a null or non-numeric value.
         */
        private String person_pv;
        private String recommend_num;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getGrade_level_name() {
            return grade_level_name;
        }

        public void setGrade_level_name(String grade_level_name) {
            this.grade_level_name = grade_level_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getPerson_pv() {
            return person_pv;
        }

        public void setPerson_pv(String person_pv) {
            this.person_pv = person_pv;
        }

        public String getRecommend_num() {
            return recommend_num;
        }

        public void setRecommend_num(String recommend_num) {
            this.recommend_num = recommend_num;
        }
    }
}
