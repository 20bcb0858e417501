/*
 * Wraps a list of registration entries. Each holds an add time, a mobile number, a real name, an
 * ID card number, and the id and real name of an inviter, all as strings. The classes only store
 * and return these values; no masking, formatting or validation is applied here.
 */
package com.telterex.dealer.model;

import java.util.List;

public class RegisterRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String add_time;
        private String mobile;
        private String real_name;
        /**
         * Stored exactly as given, with no check of length or format.
         */
        private String id_card;
        /**
         * The inviter is given by two strings, an id and a name, kept side by side with no check
         * that they match; either may be null.
         */
        private String invite_uid;
        private String invite_real_name;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getInvite_uid() {
            return invite_uid;
        }

        public void setInvite_uid(String invite_uid) {
            this.invite_uid = invite_uid;
        }

        public String getInvite_real_name() {
            return invite_real_name;
        }

        public void setInvite_real_name(String invite_real_name) {
            this.invite_real_name = invite_real_name;
        }
    }
}
