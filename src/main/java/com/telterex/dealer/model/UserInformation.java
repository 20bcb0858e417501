/*
 * Wraps one user profile. The outer object holds a User, a string list named sex and two counters.
 * The nested User carries identity, privacy flags, referral links, payment-password state, a
 * token, a Wealth block of balances and partner figures, push tag data, and two types borrowed
 * from LoginUserBean. Every member is a plain field with a getter and setter; nothing here
 * validates, derives or masks values. Most flags are strings holding digit codes, while
 * has_pay_pwd, is_app and the counters are ints that read 0 when unset. Nested objects are null
 * until set, so check them before chaining calls such as getUser().getWealth().
 */
package com.telterex.dealer.model;

import com.telterex.baflibrary.model.LoginUserBean;

import java.util.List;

public class UserInformation {

    /**
     * Null until setUser is called, so getUser().getToken() throws NullPointerException on a fresh
     * instance.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
    /**
     * A list of strings at this level, while User.sex below is a single string. The two share a
     * name but not a type, so values cannot move between them without conversion.
     */
    private List<String> sex;
    /**
     * Ints, so an absent count reads 0, the same as a real zero.
     */
    private int user_message_count;//上墙信息
    private int user_article_count;//修改内容次数

    public int getUser_message_count() {
        return user_message_count;
    }
    public void setUser_message_count(int user_message_count) {
        this.user_message_count = user_message_count;
    }
    public int getUser_article_count() {
        return user_article_count;
    }
    public void setUser_article_count(int user_article_count) {
        this.user_article_count = user_article_count;
    }
    public List<String> getSex() {
        return sex;
    }
    public void setSex(List<String> sex) {
        this.sex = sex;
    }

    /**
     * Static nested, so it can be created without an outer UserInformation, as in new
     * UserInformation.User().
     */
    public static class User {

        private String user_id;
        private String sex;
        private String birthday;//生日
        private String recommend_setting;//1收智能商品二维码2收其它商品二维码
        private String mobile;
        private String level;//会员等级等级
        private String level_name;//会员等级等级
        private String nickname;//昵称
        /**
         * The hide_* flags are strings. A check such as "1".equals(getHide_mobile()) treats null
         * and any other text as not hidden.
         */
        private String hide_real_name;//是否隐藏姓名1隐藏
        private String hide_id_cart;//是否隐藏身份证1隐藏
        private String hide_mobile;//是否隐藏手机号1隐藏
        /**
         * real_name, id_cart and mobile are stored in full regardless of the hide_* flags. The
         * class applies no masking, so any display must consult those flags itself.
         */
        private String real_name;
        private String user_name;
        private String id_cart;//身份证
        private String head_pic;
        private String openid;
        private String type;
        /**
         * A nested object that is null until set. Its own user_id is a separate field from
         * User.user_id and is not kept in step with it.
         */
        private Invite invite;//下级二维码邀请
        private String invite_uid;//上级id
        /**
         * Digit codes are kept as strings, and == on strings tests identity, not content. Compare
         * with equals instead, as in "2".equals(getIs_distribut()).
         */
        private String is_distribut;//返利权限 0无资格  1无限返利  2普通返利
        private String is_lock;//是否冻结1冻结
        private String is_not_show_jk;//冻结原因1实名审核不通过，2资金异常
        /**
         * Typed from LoginUserBean in another package, so changes to that class change what this
         * field holds.
         */
        private LoginUserBean.DistributeGradeBean distribute_grade;//跨界
        /**
         * Unlike the string flags above, has_pay_pwd and is_app are ints, so an unset value reads
         * 0.
         */
        private int has_pay_pwd;//支付密码 0:没有设置 1:已设置
        private int is_app;// 1 第1次启动
        /**
         * Held as a plain string with no expiry or refresh logic in this class.
         */
        private String token;
        private LoginUserBean.NeedBindPhoneBean need_bind_phone;
        private Wealth wealth;
        /**
         * Held by reference: getJpush_tags returns this same list, so edits through it change the
         * user object. Nothing in this class ties the list to action_after_update.
         */
        private List<String> jpush_tags;
        private ActionAfterUpdate action_after_update;
        public String getHide_real_name() {
            return hide_real_name;
        }

        public void setHide_real_name(String hide_real_name) {
            this.hide_real_name = hide_real_name;
        }

        public String getHide_id_cart() {
            return hide_id_cart;
        }

        public void setHide_id_cart(String hide_id_cart) {
            this.hide_id_cart = hide_id_cart;
        }

        public String getHide_mobile() {
            return hide_mobile;
        }

        public void setHide_mobile(String hide_mobile) {
            this.hide_mobile = hide_mobile;
        }

        public LoginUserBean.NeedBindPhoneBean getNeed_bind_phone() {
            return need_bind_phone;
        }

        public void setNeed_bind_phone(LoginUserBean.NeedBindPhoneBean need_bind_phone) {
            this.need_bind_phone = need_bind_phone;
        }

        public LoginUserBean.DistributeGradeBean getDistribute_grade() {
            return distribute_grade;
        }

        public void setDistribute_grade(LoginUserBean.DistributeGradeBean distribute_grade) {
            this.distribute_grade = distribute_grade;
        }

        public String getRecommend_setting() {
            return recommend_setting;
        }

        public void setRecommend_setting(String recommend_setting) {
            this.recommend_setting = recommend_setting;
        }

        public ActionAfterUpdate getAction_after_update() {
            return action_after_update;
        }

        public void setAction_after_update(ActionAfterUpdate action_after_update) {
            this.action_after_update = action_after_update;
        }

        public List<String> getJpush_tags() {
            return jpush_tags;
        }

        public void setJpush_tags(List<String> jpush_tags) {
            this.jpush_tags = jpush_tags;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_cart() {
            return id_cart;
        }

        public void setId_cart(String id_cart) {
            this.id_cart = id_cart;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInvite_uid() {
            return invite_uid;
        }

        public void setInvite_uid(String invite_uid) {
            this.invite_uid = invite_uid;
        }

        public String getIs_distribut() {
            return is_distribut;
        }

        public void setIs_distribut(String is_distribut) {
            this.is_distribut = is_distribut;
        }

        public String getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(String is_lock) {
            this.is_lock = is_lock;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getIs_not_show_jk() {
            return is_not_show_jk;
        }

        public void setIs_not_show_jk(String is_not_show_jk) {
            this.is_not_show_jk = is_not_show_jk;
        }

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }

        public int getIs_app() {
            return is_app;
        }

        public void setIs_app(int is_app) {
            this.is_app = is_app;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Wealth getWealth() {
            return wealth;
        }

        public void setWealth(Wealth wealth) {
            this.wealth = wealth;
        }

        public Invite getInvite() {
            return invite;
        }

        public void setInvite(Invite invite) {
            this.invite = invite;
        }

        /**
         * Groups invite data as three strings, a QR image, a user id and a base URL, each null
         * until set.
         */
        public static class Invite {
            private String qr_img;
            private String user_id;
            private String basic_url;

            public String getQr_img() {
                return qr_img;
            }

            public void setQr_img(String qr_img) {
                this.qr_img = qr_img;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBasic_url() {
                return basic_url;
            }

            public void setBasic_url(String basic_url) {
                this.basic_url = basic_url;
            }
        }

        /**
         * Balances and partner figures are strings, so sums need parsing first: "10.50" + "2" in
         * Java gives "10.502", not 12.50.
         */
        public static class Wealth {
            private String user_money;
            private String frozen_money;
            private String user_electronic;
            private String frozen_electronic;
            private String pay_points;

            /**
             * The four distribut_* fields share a prefix but each holds a different measure, so
             * they are not interchangeable.
             */
            private String distribut_number;//伙伴今日订单数
            private String distribut_level;//伙伴今日升级数
            private String distribut_money;//伙伴今日广告收益
            private String will_distribut_money;//伙伴付款总数

            public String getUser_money() {
                return user_money;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }

            public String getFrozen_money() {
                return frozen_money;
            }

            public void setFrozen_money(String frozen_money) {
                this.frozen_money = frozen_money;
            }

            public String getUser_electronic() {
                return user_electronic;
            }

            public void setUser_electronic(String user_electronic) {
                this.user_electronic = user_electronic;
            }

            public String getFrozen_electronic() {
                return frozen_electronic;
            }

            public void setFrozen_electronic(String frozen_electronic) {
                this.frozen_electronic = frozen_electronic;
            }

            public String getPay_points() {
                return pay_points;
            }

            public void setPay_points(String pay_points) {
                this.pay_points = pay_points;
            }

            public String getDistribut_number() {
                return distribut_number;
            }

            public void setDistribut_number(String distribut_number) {
                this.distribut_number = distribut_number;
            }

            public String getDistribut_level() {
                return distribut_level;
            }

            public void setDistribut_level(String distribut_level) {
                this.distribut_level = distribut_level;
            }

            public String getDistribut_money() {
                return distribut_money;
            }

            public void setDistribut_money(String distribut_money) {
                this.distribut_money = distribut_money;
            }

            public String getWill_distribut_money() {
                return will_distribut_money;
            }

            public void setWill_distribut_money(String will_distribut_money) {
                this.will_distribut_money = will_distribut_money;
            }
        }

        /**
         * Carries one int, update_jpush_tags, which reads 0 when unset. The class only holds the
         * value and leaves any action to its callers.
         */
        public static class ActionAfterUpdate {
            private int update_jpush_tags;

            public int getUpdate_jpush_tags() {
                return update_jpush_tags;
            }

            public void setUpdate_jpush_tags(int update_jpush_tags) {
                this.update_jpush_tags = update_jpush_tags;
            }
        }
    }
}
