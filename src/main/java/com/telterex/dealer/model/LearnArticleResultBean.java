/*
 * Holds one credit value as a String, package-private so same-package code can read it directly.
 */
package com.telterex.dealer.model;

public class LearnArticleResultBean {

    String credit;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
}
