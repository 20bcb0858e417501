/*
 * Read-only wrapper holding a state code, a message and a CommerCial payload; it has no setters,
 * so its private fields can only be filled by reflection.
 */
package com.telterex.dealer.model;

public class Command {

    private int state;
    private String msg;
    private CommerCial data;

    public int getState() {
        return state;
    }


    public String getMsg() {
        return msg;
    }


    public CommerCial getData() {
        return data;
    }


}
