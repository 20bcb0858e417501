/*
 * Maps the login result JSON onto fields whose names match its keys, so Gson fills them by name
 * through the implicit no-argument constructor. A key missing from the JSON leaves its field at
 * the Java default: null for strings, lists and nested beans, and 0 for the int flags. The two
 * static nested beans hold the nested distribute_grade and need_bind_phone objects. The local-only
 * fields go along whenever the object is serialized, because Gson writes every non-null field no
 * matter where its value came from.
 */
package com.telterex.baflibrary.model;

import java.util.List;

/**
 * 登录用户：字段名即登录接口 result 的 json key（Gson 解析），
 * keyword/articleKeyword/schoolKeyword/other_data/islogin 只在本地使用。
 */
public class LoginUserBean {

    private String user_id;//用户ID
    /**
     * TokenInterceptor sends this value as both a query parameter and a header on every request,
     * unless StringUtils.isEmpty treats it as empty; that covers null, blank text and the text
     * "null".
     */
    private String token;//token - 唯一标识
    private String mobile;//手机号码
    private String sex;//性别
    private String birthday;//生日
    private String head_pic;//头像
    /**
     * Kept as a string, so comparisons must use strings such as "1", not numbers.
     */
    private String level;//会员等级 1/2/3
    private String level_name;//等级名称
    private String nickname;//昵称
    /**
     * Null when the key is missing; "1".equals(getIs_lock()) then gives false rather than
     * throwing.
     */
    private String is_lock;//是否被锁定冻结 1冻结
    private String is_distribut;//返利权限 0无资格 1无限返利 2普通返利
    private String user_name;//用户名
    private String real_name;//真实姓名
    private String id_cart;//身份证号码
    private String type;//用户类型 2已绑定老账号
    /**
     * StringUtils.isEmpty reports null as empty but not "0", so checking for no referrer needs
     * both tests.
     */
    private String invite_uid;//上级id，0/null 没有推荐人
    private String is_not_show_jk;//冻结原因
    /**
     * A missing key leaves 0 here, the same value as not set.
     */
    private int has_pay_pwd;//支付密码 0:没有设置 1:已设置
    /**
     * Like sign_show below, this stays 0 when the key is missing, so only an explicit 1 counts.
     */
    private int is_app;//1 第1次启动
    private int sign_show;//1 显示签到
    private String code;//微信授权 code
    /**
     * Kept as returned; with StringUtils.isEmpty, blank text and the text "null" count as empty
     * just as null does.
     */
    private String openid;//第三方唯一标示，不为空表示微信未绑定
    private String hide_id_cart;//隐藏的身份证
    private String hide_mobile;//隐藏的手机号
    private String hide_real_name;//隐藏的姓名
    private String recommend_setting;//1收智能商品二维码2收其它商品二维码
    /**
     * Null when the response has no distribute_grade object, so read its status only after a null
     * check.
     */
    private DistributeGradeBean distribute_grade;//会员等级有效期
    /**
     * Null when absent; if the object lacks status, that field defaults to 0, which is not the 1
     * that asks for binding.
     */
    private NeedBindPhoneBean need_bind_phone;//是否需要绑定手机
    /**
     * Null, not an empty list, when the key is missing.
     */
    private List<String> jpush_tags;//极光推送标签
    /**
     * This field and the next four are set from login JSON only if a key of the same name appears
     * there; a saved copy keeps whatever values were set locally.
     */
    private String keyword;//本地：商品搜索关键词
    private String articleKeyword;//本地：文章搜索关键词
    private String schoolKeyword;//本地：商学院搜索关键词
    private String other_data;//本地：其他数据
    /**
     * An int flag, so an object Gson builds from a login response without this key has islogin 0,
     * not 1, until setIslogin(1) is called.
     */
    private int islogin;//本地：1 已登录

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getIs_distribut() {
        return is_distribut;
    }

    public void setIs_distribut(String is_distribut) {
        this.is_distribut = is_distribut;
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

    public int getSign_show() {
        return sign_show;
    }

    public void setSign_show(int sign_show) {
        this.sign_show = sign_show;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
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

    public String getHide_real_name() {
        return hide_real_name;
    }

    public void setHide_real_name(String hide_real_name) {
        this.hide_real_name = hide_real_name;
    }

    public String getRecommend_setting() {
        return recommend_setting;
    }

    public void setRecommend_setting(String recommend_setting) {
        this.recommend_setting = recommend_setting;
    }

    public DistributeGradeBean getDistribute_grade() {
        return distribute_grade;
    }

    public void setDistribute_grade(DistributeGradeBean distribute_grade) {
        this.distribute_grade = distribute_grade;
    }

    public NeedBindPhoneBean getNeed_bind_phone() {
        return need_bind_phone;
    }

    public void setNeed_bind_phone(NeedBindPhoneBean need_bind_phone) {
        this.need_bind_phone = need_bind_phone;
    }

    public List<String> getJpush_tags() {
        return jpush_tags;
    }

    public void setJpush_tags(List<String> jpush_tags) {
        this.jpush_tags = jpush_tags;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getArticleKeyword() {
        return articleKeyword;
    }

    public void setArticleKeyword(String articleKeyword) {
        this.articleKeyword = articleKeyword;
    }

    public String getSchoolKeyword() {
        return schoolKeyword;
    }

    public void setSchoolKeyword(String schoolKeyword) {
        this.schoolKeyword = schoolKeyword;
    }

    public String getOther_data() {
        return other_data;
    }

    public void setOther_data(String other_data) {
        this.other_data = other_data;
    }

    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    /**
     * status -1 已过期
     */
    public static class DistributeGradeBean {
        /**
         * A missing status stays 0, so only an explicit -1 reads as expired, per the rule on the
         * class.
         */
        private int status;
        /**
         * Kept as the server's text; nothing here parses it as a date.
         */
        private String expire_time;//到期时间

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }

    /**
     * status 1 需要绑定手机
     */
    public static class NeedBindPhoneBean {
        /**
         * 0 when the key is missing.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
