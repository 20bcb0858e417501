/*
 * Parcelable holder of an int status and a String json, sent between processes. writeToParcel
 * writes status and then json, and the Parcel constructor reads them back in that same order, so a
 * new field must be added at the same position in both.
 */
package com.telterex.dealer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 跨进程 (AIDL) 传递的请求/结果模型：status 表示请求类型，json 携带结果数据。
 */
public class EntityActivityModel implements Parcelable {
    private int status;
    private String json;

    public EntityActivityModel() {
    }

    protected EntityActivityModel(Parcel in) {
        status = in.readInt();
        json = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(json);
    }

    @Override
    public int describeContents() {
        // 0 because the only fields are an int and a String, neither of which is a file
        // descriptor.
        return 0;
    }

    public static final Creator<EntityActivityModel> CREATOR = new Creator<EntityActivityModel>() {
        @Override
        public EntityActivityModel createFromParcel(Parcel in) {
            return new EntityActivityModel(in);
        }

        @Override
        public EntityActivityModel[] newArray(int size) {
            return new EntityActivityModel[size];
        }
    };
}
