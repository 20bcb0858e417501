/*
 * Holds the logged-in user's profile as a LoginUserBean in a process-wide singleton and stores it
 * field by field in the user preference config, under the key constants declared here.
 * getLoginUser() and isLogin() build the bean from preferences the first time and reuse the cached
 * copy after that. setLoginUser() writes a bean to preferences, caches it and sends a login-state
 * local broadcast. loginOutAccount() marks the user logged out, clears preferences and the cache,
 * then announces the change by local broadcast and an EventBus LoginEvent. Every path reaches
 * storage through MAFApplication.getApplication(), so none of it works before the application's
 * onCreate has run.
 */
package com.telterex.baflibrary.base;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.sharepreference.MAFShaPreferIConfig;
import com.telterex.baflibrary.utils.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public class UserInfoConfig {

    /**
     * Created lazily by getInstance(); it is public and non-final, so other code can read or
     * replace it directly.
     */
    public static UserInfoConfig requestUserInfo;

    /**
     * The cached profile; null means the next read rebuilds it from preferences, which is the
     * state after construction and after logout.
     */
    private LoginUserBean loginUser;


    /**
     * Stored as an int; initLoginUser() loads the profile for any value of 1 or more, but
     * isLogin() reports true only when the loaded flag equals exactly 1.
     */
    public static final String USERISLOGIN = "isLogin";//是否登录

    public static final String TYPE = "type";//用户类型
    public static final String USERID = "user_id";//用户ID
    public static final String USERNAME = "user_name";//用户名
    public static final String EMAIL = "email";//邮箱
    public static final String PASSWORD = "password";//密码
    public static final String SEX = "sex";//性别
    public static final String BIRTHDAY = "birthday";//生日
    public static final String USER_MONEY = "user_money";//用户余额
    public static final String FROZEN_MONEY = "frozen_money";//冻结余额
    public static final String DISTRIBUT_MONEY = "distribut_money";//累计分成金额
    public static final String PAY_POINTS = "pay_points";//积分
    public static final String ADDRESS_ID = "address_id";//地址ID
    public static final String REG_TIME = "reg_time";//注册时间
    public static final String LAST_LOGIN = "last_login";//最后登录时间
    public static final String LAST_IP = "last_ip";//最后登录IP
    public static final String QQ = "qq";//QQ号码
    public static final String MOBILE = "mobile";//手机号码
    public static final String MOBILE_VALIDATED = "mobile_validated";//是否验证手机
    public static final String OAUTH = "oauth";//第三方来源
    public static final String OPENID = "openid";//第三方唯一标示
    public static final String UNIONID = "unionid";
    public static final String HEAD_PIC = "head_pic";//头像
    public static final String ISNOTSHOWJK = "is_not_show_jk";//是否不显示 jk
    public static final String FIRST_LEADER = "first_leader";//第一上级
    public static final String SECOND_LEADER = "second_leader";//第二上级
    public static final String THIRD_LEADER = "third_leader";//第三上级
    public static final String UNDERLING_NUMBER = "underling_number";//下级人数
    public static final String HASPAYPWD = "has_pay_pwd";//是否有支付密码
    public static final String DISCOUNT = "discount";//会员折扣
    public static final String TOTAL_AMOUNT = "total_amount";//累计消费金额
    public static final String IS_LOCK = "is_lock";//是否被锁定冻结
    public static final String IS_DISTRIBUT = "is_distribut";//是否为分销商
    public static final String PAYPWD = "paypwd";//支付密码
    public static final String REALNAME = "real_name";//真实姓名
    public static final String DISTRIBUT_LEVEL = "distribut_level";//分销等级
    public static final String DISTRICT = "district";//县id
    public static final String EMAIL_VALIDATED = "email_validated";//是否验证电子邮箱
    public static final String INVITEUID = "invite_uid";//邀请人
    public static final String KEYWORD = "keyword";//搜索关键词
    public static final String IDCART = "id_cart";//身份证号码
    public static final String PROVINCE = "province";//省id
    public static final String CITY = "city";//市id
    public static final String IS_VIP = "is_vip";//是否是会员
    public static final String LEVEL = "level";
    public static final String DISTRIBUTE_GRADE = "distribute_grade";
    public static final String NICKNAME = "nickname";//昵称
    public static final String OTHER_DATA = "other_data";//其他数据
    public static final String ARTICLE_KEYWORD = "article_keyword";//文章关键词
    public static final String HIDE_MOBILE = "hide_mobile";//是否隐藏手机号码
    public static final String HIDE_REALNAME = "hide_real_name";//是否隐藏真实姓名
    public static final String HIDE_IDCART = "hide_id_cart";//是否隐藏身份证
    public static final String LEVELNAME = "level_name";//等级名称
    public static final String TOKEN = "token";//token - 唯一标识
    public static final String RECOMMEND_SETTING = "recommend_setting";
    public static final String IS_APP = "is_app";

    public static final String CODE = "code";

    public static final String MESSAGE_MASK = "message_mask";
    public static final String PUSH_ID = "push_id";

    public static final String SIGN_SHOW = "sign_show";



    /**
     * Double-checked creation under the class lock, so threads racing on first use end up sharing
     * one instance.
     */
    public static UserInfoConfig getInstance() {
        if (requestUserInfo == null) {
            synchronized (UserInfoConfig.class) {
                if (requestUserInfo == null) {
                    requestUserInfo = new UserInfoConfig();
                }
            }
        }
        return requestUserInfo;

    }


    /**
     * Never returns null: with nothing cached it builds a bean, and if preferences say logged out
     * the bean keeps its default field values.
     */
    public LoginUserBean getLoginUser() {
        if (loginUser == null) {
            initLoginUser();
        }

        return loginUser;
    }

    /**
     * The cached bean is reused, so preference edits made elsewhere after the first load are not
     * seen until setLoginUser() or loginOutAccount() replaces the cache.
     */
    public boolean isLogin() {
        if (loginUser == null) {
            initLoginUser();
        }

        return loginUser.getIslogin() == 1;

    }

    /**
     * 退出账号
     */
    public void loginOutAccount() {
        //清空app内部存储变量
        MAFShaPreferIConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        userAppSharePrefence.setInt(USERISLOGIN, 0);
        // Dropping the cache makes the next getLoginUser() or isLogin() reload from the emptied
        // preferences and build a logged-out bean.
        loginUser = null;
        userAppSharePrefence.clear();
        //发送登录状态改变 的 localbroadcast
        Intent loginChangeIntent = new Intent("gxxloginChange");
        // Listeners for this action hear about logout the same way as login in setLoginUser();
        // only logout also posts a LoginEvent on the default EventBus.
        LocalBroadcastManager.getInstance(MAFApplication.getApplication()).sendBroadcast(loginChangeIntent);
        LoginEvent loginEvent = new LoginEvent();
        EventBus.getDefault().post(loginEvent);

    }

    /**
     * An existing bean is reused rather than replaced, and the method returns early when the
     * stored flag is 0 or below, leaving the fields unfilled.
     */
    private void initLoginUser() {
        if (loginUser == null) {
            loginUser = new LoginUserBean();
        }
        MAFShaPreferIConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        int isLogin = userAppSharePrefence.getInt(USERISLOGIN, 0);
        if (isLogin <= 0) {
            return;
        }
        // Each read passes "" or 0 as the default; the hide flags, recommend setting, distribute
        // grade and bind-phone values that setLoginUser() writes are not read back here.
        loginUser.setUser_id(userAppSharePrefence.getString(USERID, ""));
        loginUser.setSex(userAppSharePrefence.getString(SEX, ""));
        loginUser.setBirthday(userAppSharePrefence.getString(BIRTHDAY, ""));
        loginUser.setMobile(userAppSharePrefence.getString(MOBILE, ""));
        loginUser.setHead_pic(userAppSharePrefence.getString(HEAD_PIC, ""));
        loginUser.setLevel(userAppSharePrefence.getString(LEVEL, ""));
        loginUser.setIs_lock(userAppSharePrefence.getString(IS_LOCK, ""));
        loginUser.setNickname(userAppSharePrefence.getString(NICKNAME, ""));
        loginUser.setIs_distribut(userAppSharePrefence.getString(IS_DISTRIBUT, ""));
        loginUser.setUser_name(userAppSharePrefence.getString(USERNAME, ""));
        loginUser.setReal_name(userAppSharePrefence.getString(REALNAME, ""));
        loginUser.setId_cart(userAppSharePrefence.getString(IDCART, ""));
        loginUser.setToken(userAppSharePrefence.getString(TOKEN, ""));
        loginUser.setType(userAppSharePrefence.getString(TYPE, ""));
        loginUser.setInvite_uid(userAppSharePrefence.getString(INVITEUID, ""));
        loginUser.setLevel_name(userAppSharePrefence.getString(LEVELNAME, ""));
        loginUser.setIs_not_show_jk(userAppSharePrefence.getString(ISNOTSHOWJK, ""));
        loginUser.setHas_pay_pwd(userAppSharePrefence.getInt(HASPAYPWD, 0));
        loginUser.setIs_app(userAppSharePrefence.getInt(IS_APP,0));
        loginUser.setCode(userAppSharePrefence.getString(CODE,""));
        loginUser.setOpenid(userAppSharePrefence.getString(OPENID,""));
        // Read from the same key checked above, so at this point it is at least 1.
        loginUser.setIslogin(userAppSharePrefence.getInt(USERISLOGIN,0));
        loginUser.setKeyword(userAppSharePrefence.getString(KEYWORD,""));
        loginUser.setArticleKeyword(userAppSharePrefence.getString(ARTICLE_KEYWORD,""));
        loginUser.setOther_data(userAppSharePrefence.getString(OTHER_DATA,""));
        loginUser.setSign_show(userAppSharePrefence.getInt(SIGN_SHOW,0));
    }



    /**
     * loginUser must be non-null, since every field is read from it; the stored login flag comes
     * from the bean itself, so a bean whose flag is 0 is saved but isLogin() still returns false.
     */
    public void setLoginUser(LoginUserBean loginUser) {
        MAFShaPreferIConfig userAppSharePrefence = MAFApplication.getApplication().getUserAppSharePrefence();
        userAppSharePrefence.setString(USERID, loginUser.getUser_id());
        userAppSharePrefence.setString(TOKEN, loginUser.getToken());
        userAppSharePrefence.setString(MOBILE, loginUser.getMobile());
        userAppSharePrefence.setString(MOBILE, loginUser.getMobile());
        userAppSharePrefence.setString(MOBILE, loginUser.getMobile());
        userAppSharePrefence.setString(MOBILE, loginUser.getMobile());
        userAppSharePrefence.setString(SEX, loginUser.getSex());
        userAppSharePrefence.setString(BIRTHDAY, loginUser.getBirthday());
        userAppSharePrefence.setString(HEAD_PIC, loginUser.getHead_pic());
        userAppSharePrefence.setString(LEVEL, loginUser.getLevel());
        userAppSharePrefence.setString(NICKNAME, loginUser.getNickname());
        userAppSharePrefence.setString(IS_LOCK, loginUser.getIs_lock());
        userAppSharePrefence.setString(IS_DISTRIBUT, loginUser.getIs_distribut());
        userAppSharePrefence.setInt(USERISLOGIN, loginUser.getIslogin());
        userAppSharePrefence.setString(USERNAME, loginUser.getUser_name());
        userAppSharePrefence.setString(REALNAME, loginUser.getReal_name());
        userAppSharePrefence.setString(IDCART, loginUser.getId_cart());
        userAppSharePrefence.setString(TYPE, loginUser.getType());
        userAppSharePrefence.setString(INVITEUID, loginUser.getInvite_uid());
        userAppSharePrefence.setString(LEVELNAME, loginUser.getLevel_name());
        userAppSharePrefence.setString(ISNOTSHOWJK, loginUser.getIs_not_show_jk());
        userAppSharePrefence.setInt(HASPAYPWD, loginUser.getHas_pay_pwd());
        userAppSharePrefence.setInt(IS_APP,loginUser.getIs_app());
        userAppSharePrefence.setInt(SIGN_SHOW,loginUser.getSign_show());
        userAppSharePrefence.setString(CODE,loginUser.getCode());
        userAppSharePrefence.setString(OPENID,loginUser.getOpenid());
        userAppSharePrefence.setString(HIDE_IDCART, loginUser.getHide_id_cart());
        userAppSharePrefence.setString(HIDE_MOBILE, loginUser.getHide_mobile());
        userAppSharePrefence.setString(HIDE_REALNAME, loginUser.getHide_real_name());
        userAppSharePrefence.setString(RECOMMEND_SETTING, loginUser.getRecommend_setting());
        userAppSharePrefence.setString(KEYWORD,loginUser.getKeyword());
        userAppSharePrefence.setString(ARTICLE_KEYWORD,loginUser.getArticleKeyword());
        userAppSharePrefence.setString(OTHER_DATA,loginUser.getOther_data());
        // These two values go through setConfig with no key, unlike the keyed setters above.
        userAppSharePrefence.setConfig(loginUser.getDistribute_grade());
        userAppSharePrefence.setConfig(loginUser.getNeed_bind_phone());
        // The caller's bean is cached by reference, so later changes to that object show up in
        // getLoginUser() without being written to preferences.
        this.loginUser = loginUser;
        //发送登录状态改变 的 localbroadcast
        Intent loginChangeIntent = new Intent("gxxloginChange");
        // Sent only after preferences and the cache are updated, so receivers that call
        // getLoginUser() see the new user.
        LocalBroadcastManager.getInstance(MAFApplication.getApplication()).sendBroadcast(loginChangeIntent);
    }

}
