/*
 * Shows one product's detail page and drives its cart, purchase, coupon, share and collect
 * actions. onCreate reads the goods id, item id and type from the intent extras, and initData asks
 * the presenter for the details, the cart count, a "guess you like" list and, for member-upgrade
 * goods, a protocol popup; when the details arrive, readRecommendUpData fills the banner, prices,
 * tabs, coupons, promotions and web content. Add-to-cart and buy go through a spec popup that is
 * built when the spec reply reaches addressGoodsInfo, then through an optional member-level check
 * and address and stock checks, and end at the cart or the order screen. Every request shares the
 * presenter's requestMap, so each flow puts its own keys before calling and some flows clear the
 * map first. A strip of buyer messages cycles through RebateLogSum entries by chaining two
 * animation sets, and it fetches the next page when the list runs out.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.mumu.alertdialog.MMAlertDialogUtils;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.GuessYouLike1Adapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.model.Coupon;
import com.telterex.dealer.model.GetOrderInformation;
import com.telterex.dealer.model.GoodsDetailBannerBean;
import com.telterex.dealer.model.GoodsDetails;
import com.telterex.dealer.model.GoodsSpec;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.model.PopProtocol;
import com.telterex.dealer.model.Promotion;
import com.telterex.dealer.model.RebateLogSum;
import com.telterex.dealer.model.ShareBeen;
import com.telterex.dealer.model.TabsBeen;
import com.telterex.dealer.persenter.homepage.GoodsDetailsPersenter;
import com.telterex.dealer.ui.activity.ShopingCartNewActivity;
import com.telterex.dealer.ui.activity.personalcenter.AddAddressActivity;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.activity.user.RecommenderNumberActivity;
import com.telterex.dealer.ui.widget.NetworkImageHolderViewGoodsDetail;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.dialog.MemberDailog;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.ui.widget.popuwindow.CouponBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.GoldenCardApplyPopuWindow;
import com.telterex.dealer.ui.widget.popuwindow.PromotionBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.RecommenderPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.ShareBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.SpecBottomPowuWindow;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.HttpDownFileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 服务/商品详情
 */

@RuntimePermissions
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsActivity, GoodsDetailsPersenter> implements View.OnClickListener {
    /**
     * Intent extra keys read in onCreate; GOODS_ID is also the only key set when a "guess you
     * like" item opens another copy of this page.
     */
    public static final String GOODS_ID = "GOODS_ID";
    public static final String ITEM_ID = "ITEM_ID";
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String ICON_TYPE = "TYPE";
    //会员晋升商品
    public static final String MEMBERUPGRADED = " MEMBERUPGRADED";
    //秒杀商品
    public static final String SECKILL = "SECKILL";
    //海外商品
    public static final String OVERSEAS = "OVERSEAS";
    //组合商品
    public static final String SUIT = "SUIT";
    //推广商品
    public static final String PROMOTION = "PROMOTION";
    //团购商品
    public static final String GROUP = "GROUP_BUYING";

    /**
     * type holds the TYPE_KEY extra. Only MEMBERUPGRADED, whose value starts with a space, changes
     * behaviour here, through exact equals checks, so callers must pass the constant itself rather
     * than retype the word.
     */
    String goodID, itemID, type;
    @BindView(R.id.fl_baseheader)
    FrameLayout fl_baseheader;
    /**
     * Header background whose alpha follows the scroll position in AlphaSet; it starts fully
     * transparent.
     */
    @BindView(R.id.base_header_framelayout)
    LinearLayout base_header_framelayout;
    @BindView(R.id.header_back)
    RelativeLayout HeaderBack;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_baseheader_left)
    ImageView imageBack;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.collection)
    CheckBox collection;
    @BindView(R.id.information)
    ImageView Information;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.ll_shopping_cart)
    RelativeLayout llShoppingCart;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar;
    /**
     * Tab strip whose background is made partly transparent in onCreate.
     */
    @BindView(R.id.tab_contont)
    LinearLayout tabContont;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    //banner
    @BindView(R.id.convenitenbanner)
    ConvenientBanner convenitenbanner;
    /**
     * BannerSet replaces this list with the one bound to the banner; readRecommendUpData clears
     * and refills that same object, so it must not be reassigned after binding.
     */
    ArrayList<GoodsDetailBannerBean> banners = new ArrayList<>();
    //商品详情
    //商品基本信息
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_wuliu)
    ImageView image_wuliu;
    @BindView(R.id.wuyou)
    TextView wuyou;
    @BindView(R.id.kuaisu)
    TextView kuaisu;
    @BindView(R.id.tv_pv1)
    TextView tvPv1;
    @BindView(R.id.tv_pv2)
    TextView tvPv2;
    //规格/参数
    @BindView(R.id.rl_specs)
    RelativeLayout rlSpecs;

    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;

    /**
     * Started only for goods that are not "normal", with the time left until the goods end time.
     */
    @BindView(R.id.countdownview)
    CountdownView countdownview;

    @BindView(R.id.spec_information)
    LinearLayout spec_information;
    //优惠券
    String CouponId;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    //促销活动
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    @BindView(R.id.deputy_title)
    TextView deputyTitle;

    @BindView(R.id.freight)
    TextView freight;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_tabs_one)
    TextView tvTabsOne;
    @BindView(R.id.tv_tabs_two)
    TextView tvTabsTwo;
    @BindView(R.id.tv_tabs_three)
    TextView tvTabsThree;

    //商品详情内容
    @BindView(R.id.tv_pull_up)
    LinearLayout tvPullUp;

    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;

    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    @BindView(R.id.parent)
    RelativeLayout parent;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Loads the goods content_url in DoDetails; it is touched only on API 21 and above.
     */
    @BindView(R.id.webView)
    TecentWebX5WebView webView;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    //列表抢购相关控件
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.group_price)
    TextView GroupPrice;
    @BindView(R.id.group_original)
    TextView GroupOriginal;
    @BindView(R.id.group_differ)
    TextView GroupDiffer;
    @BindView(R.id.cluster_number)
    TextView ClusterNumber;

    //购物车相关控件
    @BindView(R.id.tv_activity_main_shopping_carts_number)
    TextView tvActivityMainShoppingCartsNumber;

    /**
     * One of four views whose measured heights add up to the scroll offset of the details section
     * in getJumpHeight.
     */
    @BindView(R.id.good_information)
    LinearLayout good_information;
    //商品点赞额外信息
    @BindView(R.id.image_touxiang)
    ImageView image_touxiang;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * The floating buyer-message strip, driven by the as and animationSet animations.
     */
    @BindView(R.id.layout_donghua)
    LinearLayout layout_donghua;

    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;
    @BindView(R.id.ll_guess_like)
    LinearLayout llGuessLike;
    /**
     * Rebuilt on each "guess you like" reply from the parsed lookSees list.
     */
    GuessYouLike1Adapter lookGoodsAdapter;
    List<LookSee> lookSees;

    int y;

    //商品数据
    private GoodsDetails.Goods goods;
    /**
     * Null until the first details reply; the collect button refuses to act while it is null.
     */
    private GoodsDetails goodsDetails;
    /**
     * Collect flag from the details reply, 0 meaning not collected; the collect button flips it
     * after each successful request.
     */
    private int isEnshrine;
    /**
     * Read once in onCreate; login checks in onClick use the islogin value of this object.
     */
    private LoginUserBean loginUserBean;

    /**
     * Set by createPresenter. Every request and reply below goes through it and its shared
     * requestMap.
     */
    GoodsDetailsPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent must carry extras, because bundle is used without a null check. A missing
        // ITEM_ID becomes "" and a missing supermember becomes 0.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        goodID = bundle.getString(GOODS_ID);
        itemID = bundle.getString(ITEM_ID, "");

        type = bundle.getString(TYPE_KEY);
        supermember = bundle.getInt("supermember", 0);
        loginUserBean = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();
        init();
        // mutate gives these views their own drawable state, so setting alpha 80 of 255 (about 31
        // percent opaque) does not touch other views that share the same background resource.
        tabContont.getBackground().mutate().setAlpha(80);
        HeaderBack.getBackground().mutate().setAlpha(80);
        //设置全局状态栏字体颜色为黑色【这时活动里面的状态栏就会改为灰色的】
        setImmersionBarTextDark(frameHeaderLayout, true);
        ivShare.setOnClickListener(this);
        // Both animation sets are filled here, before any buyer message arrives, so floatMessage
        // and the exit listener always start fully built sets.
        Translateend();
        Translate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the presenter once and keeps it in mpersenter; later calls return the same instance.
     */
    @Override
    protected GoodsDetailsPersenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new GoodsDetailsPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * checkType runs first so that no price block shows until the details reply decides which one
     * fits the goods type.
     */
    @Override
    protected void initView() {
        checkType();
        AlphaSet();
        BannerSet();
        CollectSet();
        rlSpecs.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        rlPromotion.setOnClickListener(this);

        tvDetails.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llShoppingCart.setOnClickListener(this);
        tvAddToCart.setOnClickListener(this);
        tvPurchase.setOnClickListener(this);
        llInformation.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
    }

    /**
     * Hides the group or flash block and both plain price lines; readRecommendUpData shows the
     * right ones once goods_type is known.
     */
    private void checkType() {
        rlGroup.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvOriginalPrice.setVisibility(View.GONE);
    }

    /**
     * Each change of the checkbox sends a collect request with goods_ids and status, 1 for checked
     * and 0 for unchecked, and toasts the server message or error.
     */
    private void CollectSet() {
        collection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    mpersenter.requestMap.put("status", "1");
                } else {
                    mpersenter.requestMap.put("status", "0");
                }
                mpersenter.requestMap.put("goods_ids", goodID);
                mpersenter.readRecommendAjaxCollect(mpersenter.requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String msg, Object responseObj) {
                        normalToast(msg);

                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String error) {
                        normalToast(error);
                    }
                });

            }
        });

    }


    /**
     * View.setOnScrollChangeListener needs API 23; the lint annotation only silences that check.
     */
    @SuppressLint("NewApi")
    private void AlphaSet() {
        // The header starts fully transparent so the banner shows through at scroll 0.
        base_header_framelayout.getBackground().setAlpha(0);
        nestedscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //标题栏背景透明度随滑动距离变化，最大255
                int alpha = (int) (((float) scrollY) >= 255.0f ? 255.0f : ((float) scrollY));
                // Example: scrollY 100 gives alpha 100, and scrollY 400 is capped at 255, which is
                // fully opaque.
                base_header_framelayout.getBackground().setAlpha(alpha);
                //滑到详情位置时切换顶部标签的选中颜色
                if (scrollY >= getJumpHeight()) {
                    // Past the details offset the Details tab turns orange and Goods turns black.
                    // For example, with the four heights summing to 1800, scrollY 1800 selects
                    // Details and 1799 selects Goods.
                    tvGoods.setTextColor(getResources().getColor(R.color.black_333333));
                    tvDetails.setTextColor(getResources().getColor(R.color.orange_FC7362));
                } else {
                    tvGoods.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvDetails.setTextColor(getResources().getColor(R.color.black_333333));
                }
            }
        });
    }

    /**
     * Asks for the cart count first, then for the details only when a goods id was passed; without
     * one, the details request is never sent and the page keeps its empty views.
     */
    @Override
    public void initData() {
        //请求数据
        mpersenter.readRecommendGetCartNum();
        if (!StringUtils.isEmpty(goodID)) {
            mpersenter.requestMap.put("goods_id", goodID);
            mpersenter.requestMap.put("item_id", itemID + "");
            mpersenter.readRecommend();
        }

        //读取你喜欢的数据
        mpersenter.readShoppingGuessLike(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object responseObj) {
                // The reply is parsed as a LookSee array; an empty array hides the whole "guess
                // you like" section.
                String data = responseObj.toString();
                lookSees = JSONObject.parseArray(data, LookSee.class);
                if (lookSees.size() > 0) {
                    llGuessLike.setVisibility(View.VISIBLE);
                } else {
                    llGuessLike.setVisibility(View.GONE);
                }
                // The list scrolls horizontally, and the adapter is recreated on every reply.
                LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsDetailsActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                lookGoodsAdapter = new GuessYouLike1Adapter(R.layout.itme_guess_you_like_new, lookSees);
                lookGoodsAdapter.setParentOnClickClickListener(new GuessYouLike1Adapter.ParentOnClickClickListener() {
                    @Override
                    public void onClick(String goods_id) {
                        // The new page gets only GOODS_ID, so its item_id becomes "" and its type
                        // is null, which means it never takes the member-upgrade paths.
                        Bundle bundle = new Bundle();
                        bundle.putString(GoodsDetailsActivity.GOODS_ID, goods_id);
                        startActivity(GoodsDetailsActivity.class, bundle);
                    }
                });
                rvGuessLike.setLayoutManager(layoutManager);
                rvGuessLike.setAdapter(lookGoodsAdapter);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String error) {

            }
        });
        // For member-upgrade goods, the protocol article is chosen by supermember: 1 selects
        // "108", and any other value, including the default 0, selects "104".
        if (!StringUtils.isEmpty(type) && type.equals(GoodsDetailsActivity.MEMBERUPGRADED)) {
            if (supermember == 1) {
                //银普
                mpersenter.requestMap.put("article_id", "108");
            } else {
                //银星
                mpersenter.requestMap.put("article_id", "104");
            }
            mpersenter.readRecommendPopProtocol(mpersenter.requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String code, String msg, Object responseObj) {
                    PopProtocol protocol = JSONObject.parseObject(responseObj.toString(), PopProtocol.class);
                    String app_content = protocol.getApp_content();
                    String title = protocol.getTitle();
                    // Opens the protocol popup with the fetched title and app content.
                    UpdataPopup(title, app_content);
                }
            }, new OnRequestFailListener() {
                @Override
                public void onReqeustFail(int code, String error) {
                    // Failure code -11 is dropped silently, and every other failure shows its
                    // error text.
                    if (code == -11) {

                    } else {
                        showFailedToast(error);
                    }
                }
            });
        }
    }

    /**
     * 返回跳转到哪个地方的高度
     *
     * @return
     */
    public int getJumpHeight() {
        //统计高度
        int power = good_information.getMeasuredHeight() + spec_information.getMeasuredHeight() + llGuessLike.getMeasuredHeight() + convenitenbanner.getMeasuredHeight();
        // Adds up the measured heights of the info block, spec block, "guess you like" row and
        // banner. For example, 400 + 300 + 250 + 750 gives 1700. Before layout, all four are 0, so
        // both the Details tab and the scroll listener use 0.
        return power;
    }

    /**
     * Next page number taken from the last RebateLogSum reply and sent as "p" when the message
     * strip needs more entries; it starts at 1.
     */
    int p = 1;
    /**
     * Index in LogSumlist of the message shown now. Each new batch resets it to 0, and each
     * finished exit animation raises it by one.
     */
    int next_page = 0;

    /**
     * 浮动消息数据切换与创建；
     *
     * @param rebateLogSum
     */
    public void floatMessage(RebateLogSum rebateLogSum) {
        // Takes a fetched batch, shows entry 0 and starts the entry animation; the exit listener
        // in Translate then walks through the rest. An empty list starts nothing, so no exit fires
        // and no further page is fetched.
        p = rebateLogSum.getNext_page();
        LogSumlist = rebateLogSum.getList();
        next_page = 0;
        if (LogSumlist.size() > 0) {
            tv_content.setText(LogSumlist.get(next_page).getTitle());
            // A null head_pic falls back to the bundled avatar; any other value is loaded as a
            // circle-cropped image.
            if (LogSumlist.get(next_page).getHead_pic() != null) {
                GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), image_touxiang, LogSumlist.get(next_page).getHead_pic(), new GlideCircleTransform());
            } else {
                image_touxiang.setImageResource(R.drawable.xiaotouxiang);
            }
            // as fades and slides the strip in, and its alpha listener starts animationSet on end,
            // which carries on the chain.
            layout_donghua.startAnimation(as);
        }
    }

    /**
     * Handles the details reply. It first clears requestMap and asks for page p of the buyer
     * messages, so any request sent after this must put its own keys again.
     */
    public void readRecommendUpData(GoodsDetails goodsDetails) {
        mpersenter.requestMap.clear();
        //再次注册滚动
        mpersenter.requestMap.put("position", "1");
        mpersenter.requestMap.put("p", "" + p);
        mpersenter.requestMap.put("goods_id", goodID);
        mpersenter.floatMessage();


        //商品详情数据
        this.goodsDetails = goodsDetails;
        // Keeps the collect flag and goods for onClick, UpDataShare and the spec flow.
        isEnshrine = goodsDetails.getIs_enshrine();
        goods = goodsDetails.getGoods();
        // Replaces the tabs field that UpDataTabs reads right after.
        tabs = goodsDetails.getGoods().getTabs();
        if (!TextUtils.isEmpty(goods.getGoods_remark())) {
            deputyTitle.setText(StringUtils.isEmptyValue(goods.getGoods_remark()));
        }
        // Example: a free-shipping threshold of "99" shows "满99元免运费".
        freight.setText(String.format("满%s元免运费", goodsDetails.getFreight_free()));
        UpDataTabs();
        // Rebuilds the banner pages with the video first (when it has a URL), then each image in
        // order. For example, a video plus three images gives four pages, with the video at
        // position 0, the only one that reacts to a tap.
        banners.clear();
        if ((goods.getVideo() != null) && (!StringUtils.isEmpty(goods.getVideo().getUrl()))) {
            GoodsDetailBannerBean goodsDetailBannerBean = new GoodsDetailBannerBean();
            goodsDetailBannerBean.setImage(goods.getVideo().getCover());
            goodsDetailBannerBean.setVideo(goods.getVideo().getUrl());
            goodsDetailBannerBean.setVideo(true);
            banners.add(goodsDetailBannerBean);
        }
        // getGoods_images_list must not be null, since its size is read directly.
        for (int i = 0; i < goods.getGoods_images_list().size(); i++) {
            GoodsDetailBannerBean goodsDetailBannerBean1 = new GoodsDetailBannerBean();
            goodsDetailBannerBean1.setImage(goods.getGoods_images_list().get(i));
            goodsDetailBannerBean1.setVideo(false);
            banners.add(goodsDetailBannerBean1);
        }
        convenitenbanner.notifyDataSetChanged();
        if (!TextUtils.isEmpty(goods.getGoods_name())) {
            tvGoodsName.setText(goods.getGoods_name());
        } else {
            tvGoodsName.setText("");
        }
        // shop_price fills the plain original-price line; the group block reads it again below.
        if (!TextUtils.isEmpty(goods.getShop_price())) {
            tvOriginalPrice.setText(String.format("¥%s", goods.getShop_price()));
        } else {
            tvOriginalPrice.setText("");
        }
        // The logistics image is loaded only when the goods carry an abroad freight process entry.
        if (goods.getAbroad_freight_process() != null) {
            GlideImageLoadUtils.getInstance().displayPartialFilletImage(Glide.with(getApplicationContext()), image_wuliu, goods.getAbroad_freight_process().getUrl());
        }
        String exchangeIntegral = goods.getExchange_integral();
        String integralSuffix = "";
        // exchange_integral must be empty or an integer string, or valueOf throws. For example, price "99"
        // with integral "20" shows "¥99+20积分", while integral "0" shows "¥99".
        if (!TextUtils.isEmpty(exchangeIntegral) && Integer.valueOf(exchangeIntegral) > 0) {
            integralSuffix = "+" + goods.getExchange_integral() + "积分";
        }
        tvPrice.setText("¥" + goods.getExchange_price() + integralSuffix);
        // integral_pv is shown as "BV:" and commission as "赚:"; an empty value hides its line.
        String spv1 = goods.getIntegral_pv();
        String spv2 = goods.getCommission();

        if (TextUtils.isEmpty(spv1)) {
            tvPv1.setVisibility(View.GONE);
        } else {
            tvPv1.setVisibility(View.VISIBLE);
            tvPv1.setText("BV:" + spv1);
        }

        if (TextUtils.isEmpty(spv2)) {
            tvPv2.setVisibility(View.GONE);
        } else {
            tvPv2.setVisibility(View.VISIBLE);
            tvPv2.setText("赚:" + spv2);
        }

        // Coupons and promotions get fresh lists on each load, and only the first entry of each is
        // shown on its row.
        coupons = new ArrayList<>();
        if (goodsDetails.getCoupon() != null) {
            coupons.addAll(goodsDetails.getCoupon());
        }
        if (coupons.size() > 0) {
            CouponId = coupons.get(0).getCoupon_id();
            tvCoupon.setText(StringUtils.isEmptyValue(coupons.get(0).getName()));
        } else {
            tvCoupon.setText("您还没有优惠券");
        }

        promotions = new ArrayList<>();
        if (goodsDetails.getPromotion() != null) {
            promotions.addAll(goodsDetails.getPromotion());
        }
        if (promotions.size() > 0) {
            tvPromotion.setText(StringUtils.isEmptyValue(promotions.get(0).getTitle()));
        } else {
            tvPromotion.setText("暂时没有促销");
        }
        //是否加载图文

        //商品详情
        if (!TextUtils.isEmpty(goods.getGoods_content())) {
            // The web content loads only when goods_content is not empty and the device runs API
            // 21 or above; on older devices nothing loads and the pull-up row stays.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                DoDetails(goods.getContent_url());
            }
        } else {
            //没有图文就限制高度
            tvPullUp.setVisibility(View.GONE);
        }
        //添加规格类型显示
        if (goods.getGoods_type().equals("normal")) {
            // goods_type must not be null. "normal" shows the plain price lines, and every other
            // type shows the group or flash price block and starts the countdown.
            rlGroup.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            GroupPrice.setText(String.format("%s", goods.getExchange_price()));
            GroupOriginal.setText(String.format("¥%s", goods.getShop_price()));
            // setFlags replaces all the paint flags with strike-through and anti-alias, which
            // draws the original price struck out.
            GroupOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (goods.getGoods_type().equals("group_buy")) {
                // Group-buy goods show the group size and the group limit on the group background.
                GroupDiffer.setText(String.format("仅需%s人成团", goods.getGroup_goods_num()));
                GroupDiffer.setVisibility(View.VISIBLE);
                ClusterNumber.setText(StringUtils.isEmptyValue(String.format("仅限%s团", goods.getLimit_num())));
                rlGroup.setVisibility(View.VISIBLE);
                rlGroup.setBackground(getResources().getDrawable(R.drawable.shopping_bg));
            } else if (goods.getGoods_type().equals("flash_sale")) {
                // Flash-sale goods show the per-person buy limit, hide the group-size text and use
                // the flash-sale background.
                ClusterNumber.setText(String.format("每人限购%s份", goods.getBuy_limit()));
                GroupDiffer.setVisibility(View.GONE);
                rlGroup.setVisibility(View.VISIBLE);
                rlGroup.setBackground(getResources().getDrawable(R.drawable.threat_bg));
            } else {
                // Other non-normal types show the plain price lines, while the countdown below
                // still runs.
                tvPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
            }
            // end_time and now_time are parsed as whole seconds and turned into milliseconds. For
            // example, end 1000 and now 400 give 600 seconds, so the countdown starts at 600000
            // ms. Both values must parse as long.
            long mTime = (Long.parseLong(goods.getEnd_time()) - Long.parseLong(goods.getNow_time())) * 1000;
            countdownview.start(mTime);
        }
    }


    public void BannerSet() {
        //初始化轮播图
        banners = new ArrayList<>();
        // setPages binds the banner to the list created just above, which readRecommendUpData
        // later clears and refills. The two indicator drawables mark the other pages and the
        // current page, and startTurning flips pages every 4000 ms.
        convenitenbanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetworkImageHolderViewGoodsDetail createHolder(View itemView) {
                return new NetworkImageHolderViewGoodsDetail(itemView, GoodsDetailsActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner_goods_detail;
            }
        }, banners)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的ViewPager,不想要定位在右边
                //这个控制点的样式和活动的背景色有关系；
                .setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50,
                        R.drawable.shape_rectangle_solid_white_size15_coner50})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置自动切换（同时设置了切换时间间隔）
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only video pages react to a tap, and image pages do nothing.
                        if (banners.get(position).isVideo()) {
                            // Plays the video URL through PictureSelector's external video player.
                            PictureSelector.create(GoodsDetailsActivity.this).externalPictureVideo(banners.get(position).getVideo());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_information:
                // The message button only shows a toast.
                normalToast("功能正在开发中");
                break;
            case R.id.ll_shopping_cart:      //购物车按钮
                gotoShopcart();
                break;

            case R.id.rl_specs:       //规格/参数
            case R.id.tv_add_to_cart:  //添加购物车
            case R.id.tv_purchase:   //立即购买
                // Spec, add-to-cart and buy all need a logged-in user, judged by the islogin value
                // of the bean read in onCreate; otherwise the login screen opens.
                if (loginUserBean.getIslogin() != 1) {
                    startActivity(LoginActivity.class);
                    return;
                }
                //弹出PopuWindow  获得路由参数和商品料号 从而进行网络请求；
                if (specBottomPowuWindow == null) {
                    // The first tap asks for spec and address data with an empty address_id, and
                    // the reply builds and shows the popup in addressGoodsInfo. Later taps reuse
                    // that popup. A null goods means the details never loaded.
                    if (goods != null) {
                        mpersenter.requestMap.put("goods_id", goodID);
                        mpersenter.requestMap.put("item_id", itemID + "");
                        mpersenter.requestMap.put("address_id", "");
                        mpersenter.addressGoodsInfo();
                    } else {
                        normalToast("网络请求出错，请重试");
                    }
                } else {
                    specBottomPowuWindow.showPowuWindow();
                }

                break;
            case R.id.rl_coupon:      //优惠券
                // A new coupon popup is built on each tap from the current coupons list, so
                // received flags set earlier show up again.
                if (coupons.size() > 0) {
                    couponPowuWindow = new CouponBottomPowuWindow(this, parent, coupons, 0);
                    couponPowuWindow.setOnStaleyRenewClickListener(new CouponBottomPowuWindow.OnStaleyRenewClickListener() {
                        @Override
                        public void onClick(String coupon_id, String name) {

                            //设置优惠卷领取起作用；
                            for (int i = 0; i < coupons.size(); i++) {
                                // Marks every coupon with the picked id as received, so a reopened
                                // popup reflects the claim.
                                if (coupons.get(i).getCoupon_id().equals(coupon_id)) {
                                    coupons.get(i).setIs_received(1);
                                }
                            }
                            // Clears the map before the claim request; an empty picked id is sent
                            // as "-1".
                            mpersenter.requestMap.clear();
                            if (StringUtils.isEmpty(coupon_id)) {
                                mpersenter.requestMap.put("coupon_id", "-1");
                            } else {
                                mpersenter.requestMap.put("coupon_id", coupon_id);
                            }
                            mpersenter.readRecommendReceive();
                        }
                    });
                    couponPowuWindow.showPowuWindow();
                } else {
                    // With no coupons, the label and CouponId are reset and a toast is shown.
                    tvCoupon.setText("没有优惠券");
                    CouponId = "";
                    normalToast("暂无优惠券");
                }
                break;
            case R.id.rl_promotion:    //促销活动
                if (promotions.size() > 0) {
                    promotionPowuWindow = new PromotionBottomPowuWindow(this, parent, promotions);
                    promotionPowuWindow.setOnStaleyRenewItemClickListener(new PromotionBottomPowuWindow.OnStaleyRenewItemClickListener() {
                        @Override
                        public void OnItemClick(String title, String content) {
                            // The picked promotion's title replaces the row text, or an empty
                            // title blanks the row.
                            if (!StringUtils.isEmpty(title)) {
                                tvPromotion.setText(title);
                            } else {
                                tvPromotion.setText("");
                            }
                        }
                    });

                    promotionPowuWindow.showPowuWindow();
                } else {
                    normalToast("暂时没有促销哦~");
                    tvPromotion.setText("暂无促销活动");
                }
                break;
            case R.id.tv_details:      //宝贝详情
                // Scrolls to the same offset the scroll listener compares against, so the tab
                // colours switch when the scroll arrives.
                nestedscrollview.smoothScrollTo(0, getJumpHeight());
                break;
            case R.id.tv_goods:
                nestedscrollview.smoothScrollTo(0, 0);
                break;
            case R.id.ll_collection:      //收藏
                // Until the details load there is no collect flag to invert, so the tap only shows
                // a toast.
                if (goodsDetails == null) {
                    normalToast("网络请求出错，请重试");
                    break;
                }
                mpersenter.requestMap.put("goods_ids", goodID);
                // This reads the enshrine flag loaded with goodsDetails, so the page must be loaded
                // first. The flag flips after each successful request, so the next tap sends the
                // other status.
                if (isEnshrine == 0) {
                    mpersenter.requestMap.put("status", "1");
                } else {
                    mpersenter.requestMap.put("status", "0");
                }
                mpersenter.readRecommendAjaxCollect(mpersenter.requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String msg, Object responseObj) {
                        isEnshrine = isEnshrine == 0 ? 1 : 0;
                        normalToast(msg);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String error) {
                        normalToast(error);
                    }
                });
                break;
            case R.id.iv_share:      //分享
                if (loginUserBean.getIslogin() != 1) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The map is cleared so that only type "2", goods_id and item_id go with the share
                // request.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "2");
                mpersenter.requestMap.put("goods_id", goodID);
                mpersenter.requestMap.put("item_id", itemID + "");
                mpersenter.readRecommendShare();
                break;
        }
    }

    /**
     * MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http resources; the annotation already
     * limits callers to API 21 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void DoDetails(String url) {
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getWebView().loadUrl(url);
    }

    /**
     * Opens the cart page; the cart count on this page is not refreshed by this call.
     */
    public void gotoShopcart() {
        Intent indent = new Intent(this, ShopingCartNewActivity.class);
        startActivity(indent);
    }

    //Tab标签切换
    ArrayList<TabsBeen> tabs = new ArrayList<>();

    /**
     * Hides all three tab labels, then shows the first n titles for n from 1 to 3. An empty list,
     * or one with four or more entries, leaves all three hidden.
     */
    public void UpDataTabs() {
        tvTabsOne.setVisibility(View.GONE);
        tvTabsTwo.setVisibility(View.GONE);
        tvTabsThree.setVisibility(View.GONE);
        if (tabs.size() > 0) {
            switch (tabs.size()) {
                case 1:
                    tvTabsOne.setVisibility(View.VISIBLE);
                    tvTabsOne.setText(StringUtils.isEmptyValue(tabs.get(0).getTitle()));
                    break;
                case 2:
                    tvTabsOne.setVisibility(View.VISIBLE);
                    tvTabsOne.setText(StringUtils.isEmptyValue(tabs.get(0).getTitle()));

                    tvTabsTwo.setVisibility(View.VISIBLE);
                    tvTabsTwo.setText(StringUtils.isEmptyValue(tabs.get(1).getTitle()));
                    break;
                case 3:
                    tvTabsOne.setVisibility(View.VISIBLE);
                    tvTabsOne.setText(StringUtils.isEmptyValue(tabs.get(0).getTitle()));
                    tvTabsTwo.setVisibility(View.VISIBLE);
                    tvTabsTwo.setText(StringUtils.isEmptyValue(tabs.get(1).getTitle()));
                    tvTabsThree.setVisibility(View.VISIBLE);
                    tvTabsThree.setText(StringUtils.isEmptyValue(tabs.get(2).getTitle()));
                    break;
            }
        }
    }

    /**
     * Filled from the details reply, and read by the coupon and promotion rows in onClick.
     */
    ArrayList<Coupon> coupons = new ArrayList<>();
    CouponBottomPowuWindow couponPowuWindow;
    ArrayList<Promotion> promotions = new ArrayList<>();
    PromotionBottomPowuWindow promotionPowuWindow;

    /**
     * Created on the first call only, so the title and content of that first call stay; later
     * calls just show it again.
     */
    GoldenCardApplyPopuWindow popuWindow = null;

    public void UpdataPopup(String title, String content) {
        if (popuWindow == null) {
            popuWindow = new GoldenCardApplyPopuWindow(GoodsDetailsActivity.this, getWindow().getDecorView(), 1);
            popuWindow.setTvTitel(title);
            popuWindow.setmTvContent(content);
            popuWindow.setOnShareProductListener(new GoldenCardApplyPopuWindow.OnShareProductListener() {
                @Override
                public void onShareClickItem(int type) {
                    // Tapping the popup's action asks the presenter for the invite user.
                    mpersenter.readRecommendGetInviteUser();
                }
            });
        }
        popuWindow.showPowuWindow();
    }

    //商品推介码
    RecommenderPowuWindow recommenderpop;

    /**
     * The popup is built on the first call with that call's date and kind, and later calls reuse
     * it unchanged. The click listener is set again on every call, and its binding action opens
     * the recommender-number screen.
     */
    public void UpDataShowRecommender(String date, boolean kind) {

        if (recommenderpop == null) {
            recommenderpop = new RecommenderPowuWindow(this, parent, date, kind);
        }
        recommenderpop.setOnDataClickListener(new RecommenderPowuWindow.OndataClickListener() {
            @Override
            public void confirmClick() {

            }

            @Override
            public void bindingClick() {
                startActivity(RecommenderNumberActivity.class);
            }
        });
        recommenderpop.showPowuWindow();
    }

    //商品分享
    ShareBottomPowuWindow sharepopuwindow;

    /**
     * Fills shareBeen from the loaded goods, overwriting a field only when the goods value is not
     * empty, then opens a new share sheet; goods and goodsDetails must already be loaded.
     */
    public void UpDataShare(ShareBeen shareBeen) {


        if (!StringUtils.isEmpty(goods.getShare_goods_image())) {
            shareBeen.setPicture(goods.getShare_goods_image());
        }

        if (!TextUtils.isEmpty(goods.getGoods_name())) {
            shareBeen.setWords_content(goods.getGoods_name());
        }
        if (!TextUtils.isEmpty(goods.getShop_price())) {
            shareBeen.setPrice(goods.getShop_price());
        }

        if (!TextUtils.isEmpty(goods.getExchange_integral())) {
            shareBeen.setIntegral(goods.getExchange_integral());
        }
        if (!TextUtils.isEmpty(goods.getExchange_price())) {
            shareBeen.setOriginal_price(goods.getExchange_price());
        }
        if (!TextUtils.isEmpty(goods.getShare_qr_code())) {
            shareBeen.setQr_image(goods.getShare_qr_code());
        }

        // A null user opens the login screen, but the share sheet below is still built and shown
        // without a member number.
        if (loginUserBean == null) {
            startActivity(LoginActivity.class);
        } else {
            shareBeen.setMember_number(loginUserBean.getUser_id());
        }

        sharepopuwindow = new ShareBottomPowuWindow(this, parent, shareBeen, 1, goodsDetails.getGoods().getShare_goods_image(), goodsDetails.getGoods().getShare_qr_code());
        sharepopuwindow.showPowuWindow();

    }

    /**
     * Lets outside callers show a short toast on this page.
     */
    public void UpdataTost(String message) {
        normalToast(message);
    }


    //修改当前购物车数量
    public void UpdataNumber(String number) {
        if (number.equals("0")) {
            tvActivityMainShoppingCartsNumber.setVisibility(View.GONE);
        } else {
            tvActivityMainShoppingCartsNumber.setVisibility(View.VISIBLE);
        }
        tvActivityMainShoppingCartsNumber.setText(StringUtils.isEmptyValue(number));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 666 comes from the address list opened by the spec popup and from the
        // add-address dialog on the buy path. Request 777 comes from the add-address dialog on the
        // add-to-cart path, and each request is handled only when the result code matches it.
        switch (requestCode) {
            case 666:
                if (resultCode == 666) {
                    //收货地址
                    //添加地址成功之后在进行网络请求；
                    String addressId = data.getStringExtra("ADDRESS_ID");
                    // A missing or empty address id is sent as "" to the spec request; data must
                    // not be null on this result.
                    if (addressId == null || addressId.equals("")) {
                        mpersenter.requestMap.put("address_id", "");
                    } else {
                        mpersenter.requestMap.put("address_id", addressId);
                    }
                    mpersenter.requestMap.put("goods_id", goodID);
                    mpersenter.requestMap.put("item_id", itemID + "");
                    // Reloads spec data for the current goods, then, when an address came back,
                    // asks again with the goods_id and item_id returned in data so that
                    // addressGoodsInfoid can update the open popup.
                    mpersenter.getGoodsSpec();

                    if (addressId != null && !addressId.equals("")) {
                        String goodId = data.getStringExtra("goods_id");
                        String item_id = data.getStringExtra("item_id");
                        mpersenter.requestMap.put("goods_id", goodId);
                        mpersenter.requestMap.put("item_id", item_id);
                        mpersenter.addressGoodsInfoid();

                    }
                }


                break;
            case 777:
                // 777加入购物车返回；
                if (resultCode == 777) {
                    //收货地址
                    //添加地址成功之后在进行网络请求；
                    data.getStringExtra("ADDRESS_ID");
                    // Result 777 comes back from the add-to-cart path of askForAddress and carries
                    // everything needed to add the item to the cart here.
                    String goodsId = data.getStringExtra("goods_id");
                    String item_id = data.getStringExtra("item_id");
                    String goods_num = data.getStringExtra("goods_num");
                    String pay_type = data.getStringExtra("pay_type");
                    mpersenter.requestMap.put("goods_id", goodsId);
                    mpersenter.requestMap.put("goods_num", goods_num);
                    mpersenter.requestMap.put("type", pay_type);
                    mpersenter.requestMap.put("item_id", item_id);
                    mpersenter.requestMap.put("cart_type", "0");
                    // The item is added with cart_type "0" and the pay type, count and item
                    // returned by the address screen.
                    mpersenter.readRecommendAddGoodsToCart(mpersenter.requestMap, this);
                    //刷新购物车数量
                    Timer timer = new Timer();
                    // Refreshes the cart badge once, 1 second later, on the Timer's own thread;
                    // the task cancels its timer after that single run.
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            mpersenter.readRecommendGetCartNum();
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 1000);

                }


                break;
        }
    }

    /**
     * Latest spec and address data, whose first address and store count gate cart and purchase.
     */
    private GoodsSpec formation;

    /**
     * Null until the first spec reply; onClick uses this to choose between requesting spec data
     * and reshowing the popup.
     */
    SpecBottomPowuWindow specBottomPowuWindow;
    /**
     * Taken from the "supermember" extra; in initData, 1 selects a different protocol article.
     */
    int supermember;

    //收货地址
    public void addressGoodsInfoid(GoodsSpec formation) {

        // Stores the new data and pushes the address into the popup, which must already exist; the
        // popup's own Add path guarantees that.
        this.formation = formation;
        specBottomPowuWindow.setAddress(formation);
    }

    /**
     * Keeps the spec data and builds a new popup whose callbacks route add-to-cart and buy either
     * through the member-level check or straight to newaddShopCart and newPurchase.
     */
    public void addressGoodsInfo(GoodsSpec formation) {
        this.formation = formation;
        specBottomPowuWindow = new SpecBottomPowuWindow(this, parent, this.formation);

        specBottomPowuWindow.setOnStaleyRenewItemClickListener(new SpecBottomPowuWindow.OnStaleyRenewItemClickListener() {
            @Override
            public void AddShopCart(String payType, String itemId, String type, String goodsNum) {
                //是否升级会员 的商品，进行非升级会员*/
                if (!StringUtils.isEmpty(GoodsDetailsActivity.this.type) && GoodsDetailsActivity.this.type.equals(GoodsDetailsActivity.MEMBERUPGRADED)) {
                    // Member-upgrade goods are checked first with addStatus 1, meaning cart, and
                    // the popup's cart type is carried along.
                    readCheckUserLevelGoods(goodID, 1, payType, itemId, type, goodsNum);
                } else {
                    //直接加入购物车
                    newaddShopCart(payType, itemId, type, goodsNum);
                }
            }

            @Override
            public void Purchase(String payType, String itemId, String goodsNum) {
                //是否升级会员 的商品，进行验证*/
                if (!StringUtils.isEmpty(GoodsDetailsActivity.this.type) && GoodsDetailsActivity.this.type.equals(GoodsDetailsActivity.MEMBERUPGRADED)) {
                    // addStatus 2 means buy, and no cart type applies.
                    readCheckUserLevelGoods(goodID, 2, payType, itemId, "", goodsNum);
                } else {
                    //不是升级会员判断；
                    newPurchase(payType, itemId, goodsNum);
                }
            }

            @Override
            public void key(String itemId) {
                // A new item choice reloads spec data for that item with the first saved address,
                // or "" when there is none.
                mpersenter.requestMap.put("goods_id", goodID);
                mpersenter.requestMap.put("item_id", itemId);
                if (formation.getUser_address().size() > 0) {
                    mpersenter.requestMap.put("address_id", formation.getUser_address().size() > 0 ? formation.getUser_address().get(0).getAddress_id() + "" : "");
                } else {
                    mpersenter.requestMap.put("address_id", "");
                }
                mpersenter.getGoodsSpec();
            }

            @Override
            public void Add(String payType, String itemId, String goodsNum) {
                //跳转地址管理页面；
                Intent indent = new Intent(GoodsDetailsActivity.this, AddressActivity.class);
                // Opens the address list with the current choice attached; its result 666 returns
                // to onActivityResult.
                indent.putExtra("CLOSED", "CLOSED");
                indent.putExtra("GOODSID_KEY", goodID);
                indent.putExtra("item_id", itemId);
                indent.putExtra("pay_type", payType);
                indent.putExtra("goods_num", goodsNum);
                indent.putExtra("JUMP_STATE", "PURCHASE");
                indent.putExtra("KEY", 1);
                startActivityForResult(indent, 666);
            }
        });
        specBottomPowuWindow.showPowuWindow();
    }


    //商品加入购物车
    public void newaddShopCart(String payType, String itemId, String type, String goodsNum) {
        //首先  的判断地址；
        if (formation.getUser_address().size() < 1) {
            //没有地址传参addStatus==2，添加地址后返回再加入购物车；
            askForAddress(payType, itemId, goodsNum, 2);
            // With no saved address, the dialog offers AddAddressActivity with key 2, and its 777
            // result adds the item in onActivityResult; the popup closes whichever button is
            // chosen.
            specBottomPowuWindow.dismiss();
        } else {
            //地址是否合格
            if (formation.getUser_address().get(0).getIs_illegal() == 1) {
                // Only the first address is checked. An illegal address, a store count below 1 or
                // an out-of-range address shows a tip and keeps the popup open.
                ToastUtils.createToast(this, formation.getUser_address().get(0).getLimit_tips(), 0);
                return;
            }
            //如果库存不足；提示
            if (Integer.parseInt(formation.getGoods_info().getStore_count()) < 1) {
                // store_count must parse as an int; for example, "0" blocks the add.
                ToastUtils.createToast(this, "当前地址暂无库存", 0);
                return;
            }
            if (formation.getUser_address().size() >= 1) {
                if (formation.getUser_address().get(0).getOut_range() == 1) {
                    ToastUtils.createToast(this, formation.getUser_address().get(0).getLimit_tips(), 0);
                    return;
                }
            }
            // The popup closes only after every check passes.
            specBottomPowuWindow.dismiss();

            // The map is not cleared, so these five keys overwrite their old values and any other
            // keys stay.
            mpersenter.requestMap.put("goods_id", goodID);
            mpersenter.requestMap.put("goods_num", goodsNum);
            mpersenter.requestMap.put("type", payType);
            mpersenter.requestMap.put("item_id", itemId);
            mpersenter.requestMap.put("cart_type", type);
            mpersenter.readRecommendAddGoodsToCart(mpersenter.requestMap, this);
            //刷新购物车数量
            Timer timer = new Timer();
            // Same delayed one-off badge refresh as in onActivityResult.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mpersenter.readRecommendGetCartNum();
                    timer.cancel();
                }
            };
            timer.schedule(task, 1000);
        }
    }

    public void newPurchase(String payType, String itemId, String goodsNum) {
        if (formation.getUser_address().size() < 1) {
            //没有地址传参addStatus==1
            askForAddress(payType, itemId, goodsNum, 1);
            // Key 1 makes the add-address dialog use request 666, which reloads spec data when it
            // returns instead of opening the order.
            specBottomPowuWindow.dismiss();
        } else {
            //地址是否合格
            if (formation.getUser_address().get(0).getIs_illegal() == 1) {
                ToastUtils.createToast(this, formation.getUser_address().get(0).getLimit_tips(), 0);
                return;
            }
            //如果库存不足；提示
            if (Integer.parseInt(formation.getGoods_info().getStore_count()) < 1) {
                ToastUtils.createToast(this, "当前地址暂无库存", 0);
                return;
            }
            if (formation.getUser_address().size() >= 1) {
                if (formation.getUser_address().get(0).getOut_range() == 1) {
                    ToastUtils.createToast(this, formation.getUser_address().get(0).getLimit_tips(), 0);
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", goodID);
            bundle.putString("item_id", itemId);
            bundle.putString("pay_type", payType);
            bundle.putString("goods_num", goodsNum);
            // The order screen gets the first address id; the size check always passes here,
            // because this branch needs at least one address.
            bundle.putString("address_id", formation.getUser_address().size() > 0 ? formation.getUser_address().get(0).getAddress_id() + "" : "");
            bundle.putString("JUMP_STATE", "PURCHASE");
            startActivity(FillOrderActivity.class, bundle);
        }
    }

    public void askForAddress(String payType, String itemId, String goodsNum, int key) {
        // Two-button dialog in which status 0 only closes it and status 1 opens AddAddressActivity
        // with the current choice.
        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(this);
        Cancel.setTvContentTextColor(getResources().getColor(R.color.black_333333));
        Cancel.setBtLeftTextColor(getResources().getColor(R.color.gray_666666));
        Cancel.setBtRightTextColor(getResources().getColor(R.color.orange_fc73621a));
        Cancel.setTvTitleText("请先填写您的收货地址信息");
        Cancel.setBtLeftText("取消");
        Cancel.setBtRightText("立即前往");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String s) {
                switch (status) {
                    case 0:
                        Cancel.dismiss();
                        break;
                    case 1:
                        //商品结算 相关
                        Intent indent = new Intent(GoodsDetailsActivity.this, AddAddressActivity.class);
                        indent.putExtra("goods_id", goodID);
                        indent.putExtra("item_id", itemId);
                        indent.putExtra("pay_type", payType);
                        indent.putExtra("goods_num", goodsNum);
                        indent.putExtra("JUMP_STATE", "PURCHASE");
                        indent.putExtra("KEY", key);
                        // Key 2, from the cart path, waits for result 777, and any other key, from
                        // the buy path, waits for 666.
                        if (key == 2) {
                            startActivityForResult(indent, 777);
                        } else {
                            startActivityForResult(indent, 666);
                        }

                        Cancel.dismiss();
                        break;
                }
            }
        });
        Cancel.show();
    }

    /**
     * 是否升级会员商品的判断 ；
     *
     * @param goods_id
     */
    public void readCheckUserLevelGoods(String goods_id, int addStatus, String type, String itemId, String cartType, String goodsNum) {
        // Puts goods_id and hands the rest to the presenter; addStatus 1 means cart and 2 means
        // buy, as updataCheckUserLevelGoods routes them.
        mpersenter.requestMap.put("goods_id", goods_id);
        mpersenter.readCheckUserLevelGoods(addStatus, type, itemId, cartType, goodsNum);
    }

    public void updataCheckUserLevelGoods(int addStatus, String payType, String itemId, String cartType, String goodsNum) {
        // Resumes the chosen action after the level check, and any other addStatus does nothing.
        if (addStatus == 1) {
            newaddShopCart(payType, itemId, cartType, goodsNum);
        } else if (addStatus == 2) {
            newPurchase(payType, itemId, goodsNum);
        }
    }

    public void memberDailog(String content) {
        //活动 dialog
        MemberDailog memberDailog = new MemberDailog(this, content);
        // The dialog can be closed with back or by a tap outside it.
        memberDailog.setCancelable(true);
        memberDailog.setCanceledOnTouchOutside(true);
        memberDailog.show();

    }

    //设定两个默认变化动画；
    AnimationSet as = new AnimationSet(false);
    /**
     * as is the entry animation and animationSet the exit; both are built once in onCreate and
     * reused for every message.
     */
    AnimationSet animationSet = new AnimationSet(false);

    public void Translateend() {
        //位移动画
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -2f / 4
                , Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0
                , Animation.RELATIVE_TO_PARENT, 0);
        //设置动画的持续时间
        animation.setDuration(1500);
        //设置动画执行的次数
        animation.setRepeatCount(0);

        // With a repeat count of 0 the animation runs once, so the repeat mode has no effect.
        animation.setRepeatMode(Animation.RESTART);
        OvershootInterpolator over = new OvershootInterpolator(3f);
        animation.setInterpolator(over);
        ///设置透明度；

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 3.0f);
        // At 3000 ms this is the longer of the two entry parts, so its end listener starts the
        // exit 3 s after the strip appears.
        alphaAnimation.setDuration(3000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The strip is made visible only when an entry starts.
                layout_donghua.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_donghua.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        as.addAnimation(alphaAnimation);

        as.addAnimation(animation);
    }

    public void Translate() {
        //位移动画   x轴方向前往 右侧的一段距离
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 3f
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0);
        //设置动画的持续时间
        animation.setDuration(1000);
        //设置动画执行的次数
        animation.setRepeatCount(0);
        animation.setRepeatMode(Animation.REVERSE);
        //透明动画 持续一秒；
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //移动动画结束后继续下一组；
                next_page++;
                //如果大于LogSumlist
                if (next_page >= LogSumlist.size()) {
                    // Once the batch is used up the map is cleared and page p is requested;
                    // floatMessage restarts the chain when it arrives. For example, with three
                    // entries the third exit raises next_page to 3, and 3 ≥ 3 triggers the fetch.
                    mpersenter.requestMap.clear();
                    //再次注册滚动
                    mpersenter.requestMap.put("position", "1");
                    mpersenter.requestMap.put("p", "" + p);
                    mpersenter.requestMap.put("goods_id", goodID);
                    mpersenter.floatMessage();
                } else {
                    // Otherwise the next entry's text and avatar are set and the entry animation
                    // starts again.
                    tv_content.setText(LogSumlist.get(next_page).getTitle());
                    if (LogSumlist.get(next_page).getHead_pic() != null) {
                        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(GoodsDetailsActivity.this), image_touxiang, LogSumlist.get(next_page).getHead_pic(), new GlideCircleTransform());
                    } else {
                        image_touxiang.setImageResource(R.drawable.xiaotouxiang);
                    }
                    layout_donghua.startAnimation(as);
                }
                // Hidden after every exit; only the entry animation's start listener sets it
                // visible again.
                layout_donghua.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //将透明动画和移动动画加入到动画集合中
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation);
        //动画结束后view停留在动画结束时的状态
        animationSet.setFillEnabled(true);
        // fillAfter keeps the strip in its moved, faded end state until the next animation starts.
        animationSet.setFillAfter(true);
    }

    /**
     * Current batch of buyer messages, replaced whole by each floatMessage call.
     */
    private ArrayList<RebateLogSum.BuyUserBean> LogSumlist = new ArrayList<>();


    /**
     * 添加保存图片的权限设置
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageSola(String url) {
        // A loading indicator is shown until the download reports success or failure.
        showLoading();
        // Downloads the image at url into the shared Pictures directory; this runs only once the
        // storage permissions are held.
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir
                (url,
                        this, Environment.DIRECTORY_PICTURES
                        , new OnFileDownListener() {
                            @Override
                            public void onFileDownStatus(int status, Object object, int progress, long writtenTotal, long contentTotal) {
                                // Status 1 and -1 (failed) are handled. With 1, object is the
                                // saved file's Uri, which the media scanner broadcast uses so the
                                // gallery shows the image.
                                if (status == 1) {
                                    hideLoading();
                                    // On success, object is cast to Uri, so the download helper
                                    // must report a Uri with status 1.
                                    Uri Muri = (Uri) object;
                                    Intent success = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    // 通知图库更新
                                    success.setData(Muri);
                                    sendBroadcast(success);
                                    showXToast("已保存到相册中");
                                } else if (status == -1) {
                                    hideLoading();
                                    showXToast("保存失败");
                                }
                            }
                        });
    }

    /**
     * 拒绝权限时的提示
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        // Shown when the user declines the storage permissions.
        ToastUtils.showNormalMessage("无法获得相册和存储权限");
    }

    /**
     * 不再提示权限时的展示对话框
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {

        // When the permission can no longer be requested, this dialog offers to close or to open
        // the app's settings page.
        MMAlertDialogUtils.showDialog(this, "权限设置提示", "应用权限被拒绝,为了不影响您的正常使用，请在 权限中开启相册和存储权限", "取消", "进入设置", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system details page for this app's package, where the permission can
                // be granted by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to the generated PermissionsDispatcher class, which calls ImageSola,
        // showDenied or showNeverAskAgain to match the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        GoodsDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }
}
