/*
 * Declares the Retrofit endpoints of the learning section and some goods listings, each a call on
 * the same index.php script relative to the base URL, chosen by its m, c and a query values. Every
 * method returns an RxJava Observable of DataResponse wrapping the bean that the reply is parsed
 * into. Paged calls take p as the page number and, where present, limit as the page size. The
 * articleList action serves both getArticleList and getClassroomData, which parse into different
 * beans, and the latter also sends is_recommend and keyword. An order is handled in two calls on
 * one action: a GET that returns ExchangeOrderInfoBean, then a POST that adds pay_pwd and returns
 * no data.
 */
package com.telterex.dealer.service;

import com.telterex.dealer.model.DataResponse;
import com.telterex.dealer.model.ExchangeOrderInfoBean;
import com.telterex.dealer.model.IconGoodsBean;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.LearnArticleResultBean;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.model.SchoolArticleDetailBean;
import com.telterex.dealer.model.SchoolArticleShareBean;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolCateBean;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.model.SchoolExchangeGoodsDetailBean;
import com.telterex.dealer.model.SchoolExchangeRecordBean;
import com.telterex.dealer.model.SchoolHotKeywordBean;
import com.telterex.dealer.model.SchoolModelBean;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.model.SchoolTipsBean;
import com.telterex.dealer.model.YouxuanCateBean;
import com.telterex.dealer.model.YouxuanGoodsBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A String query argument passed as null is left out of the URL by Retrofit, while int arguments
 * such as p and limit are always sent, so callers can skip a filter by passing null.
 */
public interface SchoolService {
    //首页轮播图
    @GET("index.php?m=Home&c=api.School&a=rotate&module_id")
    Observable<DataResponse<SchoolBannerBean>> getBanner();

    //学堂首页模块导航
    @GET("index.php?m=Home&c=api.School&a=module")
    Observable<DataResponse<SchoolNavBean>> getNav();

    //热搜词
    @GET("index.php?m=Home&c=api.School&a=articleKeyword")
    Observable<DataResponse<SchoolHotKeywordBean>> getHotKeyword();

    //获取文章列表
    @GET("index.php?m=Home&c=api.School&a=articleList")
    Observable<DataResponse<SchoolArticleBean>> getArticleList(@Query("p") int page, @Query("limit") int limit, @Query("code") String code, @Query("class_id") String classId);

    /**
     * Takes no parameters, unlike the moduleClass call further down, which is narrowed by
     * module_id.
     */
    @GET("index.php?m=Home&c=api.School&a=moduleClassList")
    Observable<DataResponse<SchoolCateBean>> getSchoolCate();


    //课堂操作
    @GET("index.php?m=Home&c=api.School&a=articleList")
    Observable<DataResponse<SchoolCurriculumBean>> getClassroomData(@Query("p") int page, @Query("limit") int limit, @Query("code") String code, @Query("class_id") String class_id, @Query("is_recommend") String classId, @Query("keyword") String keyword);

    //获取积分兑换列表
    @GET("index.php?m=Home&c=api.School&a=exchange")
    Observable<DataResponse<SchoolExchangeGoodsBean>> getExchangeGoods(@Query("p") int page, @Query("limit") int limit);

    //获取积分商品详情
    @GET("index.php?m=Home&c=api.School&a=exchangeInfo")
    Observable<DataResponse<SchoolExchangeGoodsDetailBean>> getExchangeGoodsDetail(@Query("goods_id") String goodsId, @Query("item_id") String itemId);


    //获取兑换记录
    @GET("index.php?m=Home&c=api.School&a=exchangeLog")
    Observable<DataResponse<SchoolExchangeRecordBean>> getExchangeRecord();

    //学习完成
    @POST("index.php?m=Home&c=api.School&a=learnArticle")
    Observable<DataResponse<LearnArticleResultBean>> learnArticle(@Query("article_id") String pdfId);

    //获取tips
    @GET("index.php?m=Home&c=api.School&a=popup")
    Observable<DataResponse<SchoolTipsBean>> getTips();

    //检查模块权限
    @GET("index.php?m=Home&c=api.School&a=checkModule")
    Observable<DataResponse<Void>> checkModule(@Query("module_id") String moduleId);

    /**
     * Like checkModule, this has no data type, so its whole result is what the DataResponse
     * wrapper carries, keyed here by article rather than by module.
     */
    @GET("index.php?m=Home&c=api.School&a=checkArticle")
    Observable<DataResponse<Void>> checkArticle(@Query("article_id") String articleId);

    //获取文章详情
    @GET("index.php?m=Home&c=api.School&a=articleInfo")
    Observable<DataResponse<SchoolArticleDetailBean>> getArticleDetail(@Query("article_id") String articleId);

    //获取文章分享信息
    @GET("index.php?m=Home&c=api.School&a=articleShareCode")
    Observable<DataResponse<SchoolArticleShareBean>> getShareInfo(@Query("article_id") String articleId);

    //我的内容页面
    @GET("index.php?m=Home&c=api.School&a=userArticle")
    Observable<DataResponse<MineArticleBean>> getMineArticleList(@Query("p") int page, @Query("limit") int limit, @Query("class_id") String type);

    /**
     * Moves from the School controller to the Goods controller; brandGoods is sent without any
     * query values.
     */
    @GET("index.php?m=Home&c=api.Goods&a=brandGoods")
    Observable<DataResponse<YouxuanGoodsBean>> getYouxuanGoods();


    /**
     * Sends module_id, the same key checkModule uses, and parses the reply into SchoolModelBean.
     */
    @GET("index.php?m=Home&c=api.School&a=moduleClass")
    Observable<DataResponse<SchoolModelBean>> getModel(@Query("module_id") String moduleId);

    /**
     * Pages by p alone; no limit is sent, unlike the School list calls above.
     */
    @GET("index.php?m=Home&c=api.Goods&a=iconGoods")
    Observable<DataResponse<IconGoodsBean>> getIconGoods(@Query("p") int page, @Query("cate_id") String cate_id);

    /**
     * Sends the same cate_id key that getIconGoods uses, but parses the reply into
     * YouxuanCateBean.
     */
    @GET("index.php?m=Home&c=api.Goods&a=iconCate")
    Observable<DataResponse<YouxuanCateBean>> getCate(@Query("cate_id") String cate_id);

    /**
     * Calls the indexGoods2 action with a page number and a type string.
     */
    @GET("index.php?m=Home&c=api.Goods&a=indexGoods2")
    Observable<DataResponse<IconNewGoodsBean>> getIconNewGoods(@Query("p") int page, @Query("type") String type);

    //订单处理
    @GET("index.php?m=Home&c=api.School&a=exchangeOrder")
    Observable<DataResponse<ExchangeOrderInfoBean>> createOrder(@Query("goods_id") String goods_id, @Query("item_id") String item_id,
                                                                @Query("goods_num") String goods_num, @Query("address_id") String address_id);

    //提交订单
    @POST("index.php?m=Home&c=api.School&a=exchangeOrder")
    Observable<DataResponse<Void>> commitOrder(@Query("goods_id") String goods_id, @Query("item_id") String item_id,
                                               @Query("goods_num") String goods_num, @Query("address_id") String address_id, @Query("pay_pwd") String pay_pwd);

    //检查pdf权限
    @GET("index.php?m=Home&c=api.School&a=getResource")
    Observable<DataResponse<Void>> checkDownload(@Query("article_id") String articleId);
}
