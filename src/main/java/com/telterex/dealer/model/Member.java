/*
 * Pairs a level string with an int member count, which stays 0 when never set.
 */
package com.telterex.dealer.model;

public class Member {

    private String level;
    private int member_count;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }
}
