/*
 * Pairs a state string with an ArrayList of Calculation entries, both stored and returned as
 * given.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class WindUp {

    private String state;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList or a subclass
     * of it.
     */
    private ArrayList<Calculation> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<Calculation> getData() {
        return data;
    }

    public void setData(ArrayList<Calculation> data) {
        this.data = data;
    }
}
