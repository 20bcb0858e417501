package com.telterex.dealer.constants;

/**
 * @describe : sp存储文件中的键
 */

public class SPKeys {
    // 隐私协议是否已勾选
    public static final String PRIVACYCHECKED = "privacy_checked";
    // token无效时，退出登录操作是否已完成
    public static final String TOKEN_INVALID_EXIT = "token_invalid_exit";
    // 存储会员编号
    public static final String MEMBER_ID = "member_id";
    //存储需要绑定的用户手机号
    public static final String USER_PHONE = "user_phone";
    //存储需要绑定的标识
    public static final String NEED_BIND_PHONE = "need_bind_phone";
    // 存储用户是否有上传权限
    public static final String CAN_UPLOAD = "can_upload";
    //友盟初始化是否已完成
    public static final String UMINIT = "uminit";
    //是否首次进入圈子
    public static final String FIRST_INTO_CIRCLE = "first_into_circle";
    //圈子消息数
    public static final String CIRCLE_MESSAGE_NUM = "circle_message_num";
    //文章详情中文章ID
    public final static String ARTICLE_ID = "article_id";
    //用户最大上传时间
    public final static String UPLOAD_MAX_TIME = "upload_max_time";
    //是否显示联系客服
    public final static String IS_SHOW_SERVICE = "is_show_customer_service";
}
