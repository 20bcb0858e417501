/*
 * Pairs an int state with a msg String; state reads 0 until setState is called, and msg is null
 * until setMsg is called.
 */
package com.telterex.dealer.model;

public class CheckPhone {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
