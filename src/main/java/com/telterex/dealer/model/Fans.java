/*
 * Pairs a level string with a list of member records, each a MemberListBean holding four text
 * fields; all state is mutable through bare getters and setters, and nothing is checked.
 */
package com.telterex.dealer.model;

import java.util.List;

public class Fans {

    private String level;
    /**
     * Null until set; the getter returns this same list, so edits made through it change the Fans
     * instance.
     */
    private List<MemberListBean> member_list;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<MemberListBean> member_list) {
        this.member_list = member_list;
    }

    public static class MemberListBean {

        private String user_id;
        private String nickname;
        /**
         * distribut_level is text like the outer level field, and no link between the two is kept
         * in code.
         */
        private String distribut_level;
        private String head_pic;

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

        public String getDistribut_level() {
            return distribut_level;
        }

        public void setDistribut_level(String distribut_level) {
            this.distribut_level = distribut_level;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
