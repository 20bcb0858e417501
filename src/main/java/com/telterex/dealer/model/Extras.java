/*
 * Holds a typed extra: a type string plus a Value with category, goods, item, message URL and
 * login fields, whose article_reward part can travel through Android Parcels. ArticleReward, its
 * CouponBean and that bean's ListBean each write their fields in a fixed order and read them back
 * in the same order through a protected Parcel constructor, which their CREATOR calls. Extras and
 * Value are not Parcelable, so only the reward subtree can be placed in an Intent or Bundle as a
 * Parcelable.
 */
package com.telterex.dealer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Extras {
    private String type;
    private Value value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing Extras instance; every
     * field is a String except article_reward.
     */
    public class Value {
        private ArticleReward article_reward;
        private String article_status;
        private String cate_id;
        private String cate_name;
        private String goods_id;
        private String item_id;
        private String message_url;
        private String need_login;

        public ArticleReward getArticle_reward() {
            return article_reward;
        }

        public void setArticle_reward(ArticleReward article_reward) {
            this.article_reward = article_reward;
        }

        public String getArticle_status() {
            return article_status;
        }

        public void setArticle_status(String article_status) {
            this.article_status = article_status;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getMessage_url() {
            return message_url;
        }

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }

        public String getNeed_login() {
            return need_login;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }
    }

    /**
     * Static nested, so it can be created and unparceled without any Extras instance, which the
     * CREATOR below relies on.
     */
    public static class ArticleReward implements Parcelable {

        private CouponBean coupon;
        private String electronic;
        private int is_open;
        private String reward_type;

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public String getElectronic() {
            return electronic;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.coupon, flags);
            dest.writeString(this.electronic);
            dest.writeInt(this.is_open);
            dest.writeString(this.reward_type);
        }

        /**
         * No-argument constructor for building an instance field by field through the setters.
         */
        public ArticleReward() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote; CouponBean's class loader is passed so
         * readParcelable can resolve the recorded class name to CouponBean.
         */
        protected ArticleReward(Parcel in) {
            this.coupon = in.readParcelable(CouponBean.class.getClassLoader());
            this.electronic = in.readString();
            this.is_open = in.readInt();
            this.reward_type = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild instances; newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<ArticleReward> CREATOR = new Parcelable.Creator<ArticleReward>() {
            @Override
            public ArticleReward createFromParcel(Parcel source) {
                return new ArticleReward(source);
            }

            @Override
            public ArticleReward[] newArray(int size) {
                return new ArticleReward[size];
            }
        };

        /**
         * A coupon count plus the coupon entries; count is stored apart from the list, and nothing
         * here keeps it equal to list.size().
         */
        public static class CouponBean implements Parcelable {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.count);
                dest.writeTypedList(this.list);
            }

            public CouponBean() {
            }

            /**
             * Mirrors writeToParcel: the int first, then the typed list, which
             * createTypedArrayList rebuilds as a new ArrayList, or as null when -1 was written.
             */
            protected CouponBean(Parcel in) {
                this.count = in.readInt();
                this.list = in.createTypedArrayList(ListBean.CREATOR);
            }

            public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
                @Override
                public CouponBean createFromParcel(Parcel source) {
                    return new CouponBean(source);
                }

                @Override
                public CouponBean[] newArray(int size) {
                    return new CouponBean[size];
                }
            };

            /**
             * One coupon entry; all six fields are Strings, including money and the validity
             * times, so callers must parse them before any arithmetic or date comparison.
             */
            public static class ListBean implements Parcelable {

                private String coupon_id;
                private String money;

                private String title;
                private String use_end_time;
                private String use_start_time;
                private String use_type_desc;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUse_end_time() {
                    return use_end_time;
                }

                public void setUse_end_time(String use_end_time) {
                    this.use_end_time = use_end_time;
                }

                public String getUse_start_time() {
                    return use_start_time;
                }

                public void setUse_start_time(String use_start_time) {
                    this.use_start_time = use_start_time;
                }

                public String getUse_type_desc() {
                    return use_type_desc;
                }

                public void setUse_type_desc(String use_type_desc) {
                    this.use_type_desc = use_type_desc;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.coupon_id);
                    dest.writeString(this.money);
                    dest.writeString(this.title);
                    dest.writeString(this.use_end_time);
                    dest.writeString(this.use_start_time);
                    dest.writeString(this.use_type_desc);
                }

                public ListBean() {
                }

                /**
                 * Each readString consumes the next string in the parcel, so adding a field means
                 * adding it at the same position on both sides.
                 */
                protected ListBean(Parcel in) {
                    this.coupon_id = in.readString();
                    this.money = in.readString();
                    this.title = in.readString();
                    this.use_end_time = in.readString();
                    this.use_start_time = in.readString();
                    this.use_type_desc = in.readString();
                }

                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }
    }
}
