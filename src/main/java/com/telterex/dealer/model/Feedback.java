/*
 * Models a node with id, name, cate_id and a publish flag, plus three child lists of the same
 * type, so instances form a tree. writeToParcel and the Parcel constructor must handle fields in
 * the same order, and CREATOR ties that constructor to Android's unparceling, including for each
 * child element.
 */
package com.telterex.dealer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable, because the search screens put it and lists of it in a Bundle.
 */
public class Feedback implements Parcelable {

    private String id;
    private String name;
    private String cate_id;
    private int can_publish;
    /**
     * All three lists hold Feedback, so nesting can go to any depth, and each level is parceled
     * through this class again.
     */
    private ArrayList<Feedback> list;
    private ArrayList<Feedback> category;
    private ArrayList<Feedback> cate_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public int getCan_publish() {
        return can_publish;
    }

    public void setCan_publish(int can_publish) {
        this.can_publish = can_publish;
    }

    public ArrayList<Feedback> getList() {
        return list;
    }

    public void setList(ArrayList<Feedback> list) {
        this.list = list;
    }

    public ArrayList<Feedback> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<Feedback> category) {
        this.category = category;
    }

    public ArrayList<Feedback> getCate_list() {
        return cate_list;
    }

    public void setCate_list(ArrayList<Feedback> cate_list) {
        this.cate_list = cate_list;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cate_id);
        dest.writeInt(this.can_publish);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null,
        // so a missing list stays null after the round trip instead of becoming empty.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.category);
        dest.writeTypedList(this.cate_list);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public Feedback() {
    }

    /**
     * Reads in exactly the write order; swapping any two reads would shift every later value, for
     * example putting name into id.
     */
    protected Feedback(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cate_id = in.readString();
        this.can_publish = in.readInt();
        this.list = in.createTypedArrayList(Feedback.CREATOR);
        this.category = in.createTypedArrayList(Feedback.CREATOR);
        this.cate_list = in.createTypedArrayList(Feedback.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparceling, so it must keep the name
     * CREATOR.
     */
    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel source) {
            return new Feedback(source);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
