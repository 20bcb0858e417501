/*
 * Holds a user's bank name, branch, card number and mobile number as plain Strings, with no format
 * checks.
 */
package com.telterex.dealer.model;

public class UserBankDetails {

    private String bank_name;
    private String bank_branch;
    /**
     * Kept as a String, which preserves leading zeros and avoids the overflow a long would hit on
     * card numbers of 19 or more digits.
     */
    private String bank_card;
    private String bank_mobile;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_mobile() {
        return bank_mobile;
    }

    public void setBank_mobile(String bank_mobile) {
        this.bank_mobile = bank_mobile;
    }
}
