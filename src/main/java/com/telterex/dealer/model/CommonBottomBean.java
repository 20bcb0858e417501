/*
 * Pairs a name String with an int held in a field spelled postion, which reads 0 until set.
 */
package com.telterex.dealer.model;

public class CommonBottomBean {

    private String name;
    private int postion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
