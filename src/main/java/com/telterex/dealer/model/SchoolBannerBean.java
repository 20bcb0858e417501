/*
 * Holds a list of banner entries, each with four strings and a nested image wrapper. Only the
 * entry type and its image wrapper implement Android's Parcelable, so single entries can be
 * parceled while the outer list holder cannot. Parceling writes the fields in a fixed order, and
 * the protected Parcel constructors read them back in that same order.
 */
package com.telterex.dealer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchoolBannerBean {

    /**
     * Null until set. The getter hands back the same list object, so edits made through it change
     * this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Parcelable, because SchoolActivity sends the tapped banner as the ARouter extra "bannerBean".
     */
    public static class ListBean implements Parcelable {

        private String module_id;
        private String name;
        private String code;
        private String article_id;
        private ImgBean img;

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public ImgBean getImg() {
            return img;
        }

        public void setImg(ImgBean img) {
            this.img = img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is module_id, name, code, article_id, img, and ListBean(Parcel) must
            // read in exactly this order. If the first two reads were swapped, name would receive
            // module_id's value.
            dest.writeString(this.module_id);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.article_id);
            // writeParcelable records the concrete class and then calls ImgBean.writeToParcel. A
            // null img is written as a null marker and reads back as null.
            dest.writeParcelable(this.img, flags);
        }

        /**
         * Without this public no-arg constructor only the Parcel one would exist, and new
         * ListBean() would not compile.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.module_id = in.readString();
            this.name = in.readString();
            this.code = in.readString();
            this.article_id = in.readString();
            // The class loader lets readParcelable find ImgBean's CREATOR when rebuilding the
            // image wrapper.
            this.img = in.readParcelable(ImgBean.class.getClassLoader());
        }

        /**
         * Android finds this public static final field by the name CREATOR when unparceling.
         * Renaming it makes reading a ListBean from a Parcel fail.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, as the Creator contract
                // expects.
                return new ListBean[size];
            }
        };

        public static class ImgBean implements Parcelable {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Only one string is written, so ImgBean(Parcel) must read exactly one.
                dest.writeString(this.img);
            }

            public ImgBean() {
            }

            protected ImgBean(Parcel in) {
                this.img = in.readString();
            }

            /**
             * This CREATOR is what the readParcelable call in ListBean(Parcel) resolves to when
             * rebuilding img.
             */
            public static final Parcelable.Creator<ImgBean> CREATOR = new Parcelable.Creator<ImgBean>() {
                @Override
                public ImgBean createFromParcel(Parcel source) {
                    return new ImgBean(source);
                }

                @Override
                public ImgBean[] newArray(int size) {
                    return new ImgBean[size];
                }
            };
        }
    }
}
