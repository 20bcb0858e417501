/*
 * Route path constants, each a slash-led path of two segments whose first segment groups it into
 * the activity, school, brand, company, distributor or new area. As compile-time String constants
 * their values are inlined into any class that uses them, so changing one needs those classes
 * recompiled.
 */
package com.telterex.dealer.constants;

/**
 * @packge : com.telterex.dealer.constants
 * @describe : 封装路由跳转
 */

public class Router {

    public final static String ACTIVITY_GOODS = "/activity/goods";//商品推荐
    public final static String YOUXUAN = "/activity/youxuan";//优选
    public final static String SCHOOL_ARTICLE = "/school/article";//学院-文章

    public final static String SCHOOL_ARTICLE_DETAIL = "/school/article_detail";//学院-文章详情
    public final static String SCHOOL_EXCHANGE_DETAIL = "/school/exchange_detail";//积分兑换详情
    public final static String SCHOOL_EXCHANGE_ORDER = "/school/exchange_order";//积分兑换提交
    public final static String SCHOOL_EXCHANGE = "/school/exchange";//学院-积分兑换
    public final static String SCHOOL_MODEL = "/school/model";//学院-模板
    public final static String SCHOOL_PDF = "/school/pdf";//学院-学习资料

    public final static String BRAND_DETAILS = "/brand/details";//品牌详情

    public final static String COMPANY_RESULT = "/company/result";
    public final static String DISTRIBUTOR_RESULT = "/distributor/result";

    public final static String NEW_GOODS = "/new/goods";//新品发布
}
