/*
 * Holds one nickname string, which is null until setNickname stores a value.
 */
package com.telterex.dealer.model;

public class InviteUser {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
