/*
 * Describes a promotion block: an int is_open, a title, an int is_received and the VoucherCenter
 * entries it offers; the int fields default to 0 and getList returns the stored ArrayList itself.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class PromActivityModule {

    private int is_open;
    private String title;
    private int is_received;
    private ArrayList<VoucherCenter> list;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_received() {
        return is_received;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public ArrayList<VoucherCenter> getList() {
        return list;
    }

    public void setList(ArrayList<VoucherCenter> list) {
        this.list = list;
    }

}
