/*
 * Parcelable holder of company details: an address, licence and contract image strings, a remark
 * and an int status. writeToParcel and the Parcel constructor must keep the same order, with the
 * int status first and then the four strings, because a Parcel is read back by position.
 */
package com.telterex.dealer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyinfoBean implements Parcelable {

    private String address;
    private String business_license_img;
    private String contract_img;
    private String remark;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_license_img() {
        return business_license_img;
    }

    public void setBusiness_license_img(String business_license_img) {
        this.business_license_img = business_license_img;
    }

    public String getContract_img() {
        return contract_img;
    }

    public void setContract_img(String contract_img) {
        this.contract_img = contract_img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * keeps new CompanyinfoBean() available.
     */
    public CompanyinfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.address);
        dest.writeString(this.business_license_img);
        dest.writeString(this.contract_img);
        dest.writeString(this.remark);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; moving or adding a field on
     * one side alone shifts every later read.
     */
    protected CompanyinfoBean(Parcel in) {
        this.status = in.readInt();
        this.address = in.readString();
        this.business_license_img = in.readString();
        this.contract_img = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances; newArray only
     * allocates an array of the requested size.
     */
    public static final Creator<CompanyinfoBean> CREATOR = new Creator<CompanyinfoBean>() {
        @Override
        public CompanyinfoBean createFromParcel(Parcel source) {
            return new CompanyinfoBean(source);
        }

        @Override
        public CompanyinfoBean[] newArray(int size) {
            return new CompanyinfoBean[size];
        }
    };
}
