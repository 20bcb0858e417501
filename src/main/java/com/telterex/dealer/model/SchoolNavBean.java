/*
 * Describes a navigation layout: a config block with a row count, and a list of entries that each
 * carry an id, an image, a name, a code, access flags and text. Only the list entries and their
 * images implement Parcelable, so single entries can pass through an Android Parcel while the
 * wrapper and its config cannot. Each entry writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. The image's own write and read are nested in the
 * second slot.
 */
package com.telterex.dealer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchoolNavBean {
    private ConfigBean config;
    private List<ListBean> list;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not Parcelable, unlike ListBean. row_num is a primitive int that reads 0 when never set, so
     * any division by it throws ArithmeticException in that case.
     */
    public static class ConfigBean {
        /**
         * row_num : 4
         */

        private int row_num;

        public int getRow_num() {
            return row_num;
        }

        public void setRow_num(int row_num) {
            this.row_num = row_num;
        }
    }

    public static class ListBean implements Parcelable {

        private String module_id;
        private ImgBean img;
        private String name;
        private String code;
        /**
         * is_allow and need_login are ints that default to 0 when unset. They are written with
         * writeInt rather than writeString, so their slots in the parcel differ in type from the
         * neighbouring strings.
         */
        private int is_allow;
        private String tips;
        private int need_login;
        /**
         * top_btn and desc are written by writeToParcel and read back by the parcel constructor.
         */
        private String top_btn;//目录列表按钮

        public String getTop_btn() {
            return top_btn;
        }

        public void setTop_btn(String top_btn) {
            this.top_btn = top_btn;
        }

        private String desc;//困难模式描述

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public ImgBean getImg() {
            return img;
        }

        public void setImg(ImgBean img) {
            this.img = img;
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

        public int getIs_allow() {
            return is_allow;
        }

        public void setIs_allow(int is_allow) {
            this.is_allow = is_allow;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        @Override
        public int describeContents() {
            // 0 signals that no field here is a file descriptor; only such contents would need the
            // descriptor flag.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence of writes is the wire format: the Parcel constructor must read the same
            // types in the same order. Inserting a field here means inserting the matching read at
            // the same position; otherwise every later field is read from the wrong slot.
            dest.writeString(this.module_id);
            // writeParcelable records the image's class name and then calls ImgBean.writeToParcel;
            // a null img is written as a null marker instead.
            dest.writeParcelable(this.img, flags);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeInt(this.is_allow);
            dest.writeString(this.tips);
            dest.writeInt(this.need_login);
            dest.writeString(this.top_btn);
            dest.writeString(this.desc);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.module_id = in.readString();
            // The class loader of ImgBean lets readParcelable resolve the class name written by
            // writeParcelable to ImgBean.CREATOR; a null marker comes back as null.
            this.img = in.readParcelable(ImgBean.class.getClassLoader());
            this.name = in.readString();
            this.code = in.readString();
            this.is_allow = in.readInt();
            this.tips = in.readString();
            this.need_login = in.readInt();
            this.top_btn = in.readString();
            this.desc = in.readString();
        }

        /**
         * Android looks up a public static field named exactly CREATOR to rebuild ListBean objects
         * from a Parcel, so it must keep this name and these modifiers.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the given size filled with nulls; createFromParcel supplies
                // the actual entries.
                return new ListBean[size];
            }
        };

        public static class ImgBean implements Parcelable {

            private String img;
            private String width;
            private String height;
            private String type;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes four strings in a fixed order, and the ImgBean Parcel constructor reads
                // them back in that same order. width and height stay strings, so callers must
                // parse them before doing any size arithmetic.
                dest.writeString(this.img);
                dest.writeString(this.width);
                dest.writeString(this.height);
                dest.writeString(this.type);
            }

            public ImgBean() {
            }

            protected ImgBean(Parcel in) {
                this.img = in.readString();
                this.width = in.readString();
                this.height = in.readString();
                this.type = in.readString();
            }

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
