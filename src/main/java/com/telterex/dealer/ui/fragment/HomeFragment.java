/*
 * Drives the dealer app's home screen: a refreshable page with header shortcuts, an image banner,
 * a notice marquee, an icon grid, several goods carousels, a video goods list and a paged
 * recommended goods grid. Lifecycle methods (initData, onResume, pull-to-refresh) send load
 * requests through the HomeFragmentPersenter. The public methods that take loaded beans
 * (showIndexData, BannerUpdata, upDataAnnounce, AdvertisingBannerUpdate and others) fill the views
 * and adapters. Clicks on icons, banners and header buttons are routed by code or target type to
 * activities, ARouter paths or a WeChat mini program. initView must run before any of those fill
 * methods, because they use the adapters and views it sets up. Several requests clear the
 * presenter's shared requestMap first.
 */
package com.telterex.dealer.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bx.marqueeviewlibrary.MarqueeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.AppShapreferConfig;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.homepage.GroupBuyGoodsAdapter;
import com.telterex.dealer.adapter.homepage.HomeMainGoodsAdapter;
import com.telterex.dealer.adapter.homepage.HomePageClassificationAdapter;
import com.telterex.dealer.adapter.homepage.HomeVipGoodsAdapter;
import com.telterex.dealer.adapter.homepage.HomeVipGoodsAdapter2;
import com.telterex.dealer.adapter.homepage.RecommendGoodsAdapter;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.model.Announce;
import com.telterex.dealer.model.CheckLoginProfit;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.model.HomeArticlePopupBean;
import com.telterex.dealer.model.HomeBannerBeen;
import com.telterex.dealer.model.HomeIndexDataBean;
import com.telterex.dealer.model.HomePopupListBean;
import com.telterex.dealer.model.Icon;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.MessageNum;
import com.telterex.dealer.model.SeckillData;
import com.telterex.dealer.model.ThematicActivitiesBeen;
import com.telterex.dealer.persenter.fragment.HomeFragmentPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.OverseasPurchaseActivity;
import com.telterex.dealer.ui.activity.SannerActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.MessageCenterActivity;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;
import com.telterex.dealer.ui.activity.homepage.SearchdActivity;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;
import com.telterex.dealer.ui.activity.homepage.SystemMessageActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity1;
import com.telterex.dealer.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.telterex.dealer.ui.activity.school.SchoolActivity;
import com.telterex.dealer.ui.activity.user.BindPhoneInputeActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.dialog.AdvertisingDialog;
import com.telterex.dealer.ui.widget.dialog.NewExclusiveDailog;
import com.telterex.dealer.ui.widget.dialog.RegisterNewUsersDialog;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.ui.widget.popuwindow.RedEnvelopesWebX5HtmlPopuWindow;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.ui.widget.video.AutoPlayUtils;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.SPUtils;
import com.telterex.dealer.utils.Utils;
import com.telterex.dealer.utils.dialog.HomePopupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.indicator.DrawableIndicator;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeFragment, HomeFragmentPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Bell icon in the header, bound from fm_home; onClick opens the message center for it.
     */
    @BindView(R.id.iv_header_fragmentone_lingdang)
    ImageView ivHeaderFragmentoneLingdang;
    @BindView(R.id.iv_header_fragmentone_envelopes)
    ImageView ivHeaderFragmentoneEnvelopes;
    @BindView(R.id.iv_header_fragmentone_sacanner)
    ImageView ivHeaderFragmentoneSacanner;
    @BindView(R.id.rl_header_fragmentone_seachre)
    RelativeLayout rlHeaderFragmentoneSeachre;
    /**
     * Unread-message badge. UpDataMessageNum shows it with the count or hides it.
     */
    @BindView(R.id.tv_header_wj_fragmentone_number)
    TextView tv_header_wj_fragmentone_number;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_back_top)
    ImageView iv_back_top;
    /**
     * Paged recommended-goods grid with two columns. This fragment is its load-more and refresh
     * listener, RefreshData resets its page index to 1, and getPageIndex exposes that index.
     */
    @BindView(R.id.rc_value_pack)
    SuperRefreshPreLoadRecyclerView rcValuePack;
    /**
     * Pull-to-refresh wrapper for the page. Its refresh reruns RefreshData, and showIndexData ends
     * the refresh animation.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_hanguo)
    RelativeLayout rlHanguo;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rl_svip)
    RelativeLayout rlSvip;

    /**
     * Adapter for rcValuePack, backed by recommendGoods. Its item click passes both a goods id and
     * an item id to the details page.
     */
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Container of the notice marquee. upDataAnnounce hides it when there are no announcements.
     */
    private LinearLayout fragment_main_one_header_linearlayout_notice;

    /**
     * Backing list shared with recommendGoodsAdapter. HomePageUpData clears it before the first
     * page is passed on.
     */
    private List<IconNewGoodsBean.NewBean.GoodsListBean> recommendGoods = new ArrayList<>();
    public List<ThematicActivitiesBeen.Goods> goodslist;
    /**
     * Banner page adapter. It must exist before BannerSet runs, because BannerSet hands it to the
     * pager.
     */
    HomeAdapter homeAdapter;
    /**
     * Last index payload from showIndexData. onViewClicked ignores every click while this is still
     * null.
     */
    HomeIndexDataBean indexDataBean;
    GroupBuyGoodsAdapter groupBuyGoodsAdapter;
    // 首页图片
    private BannerViewPager homebanner;
    /**
     * Latest payload from HomePageUpData. It starts as an empty bean, so it is never null.
     */
    private IconNewGoodsBean homePageData = new IconNewGoodsBean();
    /**
     * Passed as the page argument to RecommendGoods, and set back to 1 each time BannerUpdata
     * accepts a banner list.
     */
    private int type = 1;
    /**
     * Count of back-to-back null banner results, used by BannerUpdata to limit re-requests. It is
     * reset to 0 once a result is accepted.
     */
    private int bannerCount = 0;
    private MarqueeView marqueeview;
    private RecyclerView rcPreferentialGroupBuying;
    /**
     * Countdown view looked up in initView and exposed publicly. Nothing in this class sets its
     * time.
     */
    public CountdownView mCvCountdownView;
    //所有活动分类
    private RecyclerView rcClassification;
    /**
     * Marquee texts. They are rebuilt from announcement titles on every upDataAnnounce call, so
     * old titles never pile up.
     */
    public List<String> notices = new ArrayList<>();
    /**
     * Assigned only in createPresenter, and used for every load request in this class.
     */
    private HomeFragmentPersenter persenter;
    /**
     * Ad dialog. It is created on the first non-empty ad list and then reused, with new data
     * pushed through updateData.
     */
    private AdvertisingDialog popDialog;
    /**
     * Data shown by the banner pager. The page click handler indexes into it, so the handler
     * checks it for null and checks the size first.
     */
    private List<HomeBannerBeen> homeBannerData;
    private MainActivity mainActivity;
    private LoginUserBean loginUserBean;
    RelativeLayout rl_hanguo;
    RelativeLayout rl_new;
    /**
     * Carousel lists for the overseas, new and recommended groups, set up in initView and filled
     * by showIndexData.
     */
    RecyclerView rv_hanguo;
    RecyclerView rv_new;
    RecyclerView rv_recommend;
    RecyclerView rv_vip;
    /**
     * Vertical goods list whose rows can hold a jz_video player. Its attach and scroll listeners
     * control playback.
     */
    RecyclerView rv_main_goods;
    ImageView iv_live;
    ImageView iv_vip;
    ImageView iv_school;
    ImageView iv_svip;
    RelativeLayout rl_svip;
    RelativeLayout rl_recommend;
    private List<HomePopupListBean.PopupListBean> activityBanners;
    /**
     * Grid adapters for the abroad2, recommend and new_ goods groups, in that order, filled in
     * showIndexData.
     */
    HomeVipGoodsAdapter vipGoodsAdapter1;
    HomeVipGoodsAdapter vipGoodsAdapter2;
    HomeVipGoodsAdapter vipGoodsAdapter3;
    /**
     * Horizontal VIP goods carousel fed from bean.getVip().
     */
    HomeVipGoodsAdapter2 vipGoodsAdapter4;
    HomeMainGoodsAdapter mainGoodsAdapter;

    /**
     * Kept as a field because the scroll listener reads its first and last visible positions to
     * pick which videos play or stop.
     */
    private LinearLayoutManager manager5;

    ImageView image_index_banner;

    /**
     * Bundle key read by the promotion list, group buying and member upgrade screens to tell how
     * they were opened.
     */
    public static String ICON_TYPE = "TYPE";

    /**
     * Returns a fresh instance with no arguments. All state is loaded later through the presenter.
     */
    public static HomeFragment newInstance() {

        return new HomeFragment();
    }


    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The cast throws ClassCastException if the host is not a MainActivity. mainActivity is
        // then used for Glide, the dialogs, the WeChat API and runOnUiThread.
        this.mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fm_home, container, false);
    }

    @Override
    protected HomeFragmentPersenter createPresenter() {
        // Lazy creation means repeated calls return the same presenter. The persenter field used
        // throughout this class is only assigned here.
        if (persenter == null) {
            persenter = new HomeFragmentPersenter();
        }
        return persenter;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads the whole page and asks for the article popup again, so returning
        // from any other screen refreshes all sections.
        RefreshData();
        persenter.getUserArticlePopup();

    }

    /**
     * Created by upDateCheckLoginProfit when the server reports state 1, and shown from there.
     */
    private RedEnvelopesWebX5HtmlPopuWindow redEnvelopesWebX5HtmlPopuWindow;
    /**
     * The M annotation matches checkSelfPermission and requestPermissions in onClick, although
     * onClick also guards them with a runtime SDK check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        // Runs first so the header text is tinted and the unread count is requested before the
        // rest of the view is wired.
        showFragment();
        GlideImageLoadUtils.getInstance().displayImageLocal(Glide.with(mainActivity), ivHeaderFragmentoneEnvelopes, R.drawable.icon_redenvpo);

        homebanner = view.findViewById(R.id.convenitenbanner);
        homeAdapter = new HomeAdapter();
        // Must follow homeAdapter creation: BannerSet passes homeAdapter to the pager and attaches
        // the click handler that reads homeBannerData.
        BannerSet();

        fragment_main_one_header_linearlayout_notice = view.findViewById(R.id.fragment_main_one_header_linearlayout_notice);
        iv_live = view.findViewById(R.id.iv_live);
        iv_vip = view.findViewById(R.id.iv_vip);
        iv_school = view.findViewById(R.id.iv_school);
        rl_hanguo = view.findViewById(R.id.rl_hanguo);
        rl_svip = view.findViewById(R.id.rl_svip);
        rv_hanguo = view.findViewById(R.id.rv_hanguo);
        rv_new = view.findViewById(R.id.rv_new);
        rv_recommend = view.findViewById(R.id.rv_recommend);
        rv_vip = view.findViewById(R.id.rv_vip);
        rv_main_goods = view.findViewById(R.id.rv_main_goods);
        iv_svip = view.findViewById(R.id.iv_svip);
        rl_recommend = view.findViewById(R.id.rl_recommend);
        rl_new = view.findViewById(R.id.rl_new);

        image_index_banner = view.findViewById(R.id.image_index_banner);

        rcClassification = view.findViewById(R.id.rc_classification);
        marqueeview = view.findViewById(R.id.marqueeview);
        marqueeview.setOnClickListener(this);
        mCvCountdownView = view.findViewById(R.id.countdownview);
        rcPreferentialGroupBuying = view.findViewById(R.id.rc_preferential_group_buying);

        //为商品列表配置适配器
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 2);
        // Item clicks open GoodsDetailsActivity with both GOODS_ID and ITEM_ID, unlike the
        // carousel clicks below, which send GOODS_ID only.
        recommendGoodsAdapter = new RecommendGoodsAdapter(R.layout.itme_new_goods, recommendGoods);
        recommendGoodsAdapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String goodsid, String goodid) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goodsid);
                bundle.putString("ITEM_ID", goodid);
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // The grid manager is created inline. This fragment is passed twice, as the load-more
        // listener and as the refresh listener.
        rcValuePack.init(new GridLayoutManager(getActivity(), 2), recommendGoodsAdapter, this, this);

        vipGoodsAdapter1 = new HomeVipGoodsAdapter();
        vipGoodsAdapter2 = new HomeVipGoodsAdapter();
        vipGoodsAdapter3 = new HomeVipGoodsAdapter();
        vipGoodsAdapter4 = new HomeVipGoodsAdapter2();
        mainGoodsAdapter = new HomeMainGoodsAdapter();


        // Three two-column grids for the carousels, one horizontal strip for VIP goods, and the
        // vertical manager5 for the video list.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        GridLayoutManager manager1 = new GridLayoutManager(mActivity, 2);
        GridLayoutManager manager2 = new GridLayoutManager(mActivity, 2);
        LinearLayoutManager manager3 = new LinearLayoutManager(mActivity);
        manager3.setOrientation(RecyclerView.HORIZONTAL);
        manager5 = new LinearLayoutManager(mActivity);
        manager5.setOrientation(RecyclerView.VERTICAL);
        rv_hanguo.setLayoutManager(manager);
        rv_recommend.setLayoutManager(manager1);
        rv_new.setLayoutManager(manager2);
        rv_vip.setLayoutManager(manager3);
        rv_main_goods.setLayoutManager(manager5);

        rv_hanguo.setAdapter(vipGoodsAdapter1);
        rv_recommend.setAdapter(vipGoodsAdapter2);
        rv_new.setAdapter(vipGoodsAdapter3);
        rv_vip.setAdapter(vipGoodsAdapter4);
        rv_main_goods.setAdapter(mainGoodsAdapter);


        // 消息中心
        ivHeaderFragmentoneLingdang.setOnClickListener(this);
        // 领券中心
        ivHeaderFragmentoneEnvelopes.setOnClickListener(this);
        // 扫一扫
        ivHeaderFragmentoneSacanner.setOnClickListener(this);
        // 搜索
        rlHeaderFragmentoneSeachre.setOnClickListener(this);


        // When a row leaves the window, playback is released only if that row's player holds the
        // URL currently playing. Scrolling other video rows away leaves the active video alone.
        rv_main_goods.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // 全屏播放时不释放
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });


        // Once scrolling stops, AutoPlayUtils picks a player among the visible rows to start.
        // During vertical movement it releases players, with 0.2F as the visibility threshold.
        rv_main_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.jz_video, manager5.findFirstVisibleItemPosition(), manager5.findLastVisibleItemPosition());//自动播放
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    //当列表滑动的时候进行jiaozi的实例释放
                    AutoPlayUtils.onScrollReleaseAllVideos(manager5.findFirstVisibleItemPosition(), manager5.findLastVisibleItemPosition(), 0.2F);
                }
            }
        });

        // The outer layout only does pull-to-refresh. Further pages of recommended goods are
        // loaded through rcValuePack's own listener.
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setEnableLoadMore(false);
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RefreshData();
            }
        });


        // Each carousel click ignores rapid repeats. It reads the goods id at the tapped position
        // from the adapter's current data and opens the details page.
        vipGoodsAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) return;
                Bundle bundle = new Bundle();
                List<HomeIndexDataBean.GoodsListBean> list = vipGoodsAdapter1.getData();
                bundle.putString("GOODS_ID", list.get(position).getGoods_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        vipGoodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) return;
                Bundle bundle = new Bundle();
                List<HomeIndexDataBean.GoodsListBean> list = vipGoodsAdapter2.getData();
                bundle.putString("GOODS_ID", list.get(position).getGoods_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        vipGoodsAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) return;
                Bundle bundle = new Bundle();
                List<HomeIndexDataBean.GoodsListBean> list = vipGoodsAdapter3.getData();
                bundle.putString("GOODS_ID", list.get(position).getGoods_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        vipGoodsAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) return;
                Bundle bundle = new Bundle();
                List<HomeIndexDataBean.GoodsListBean> list = vipGoodsAdapter4.getData();
                bundle.putString("GOODS_ID", list.get(position).getGoods_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        mainGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) return;
                Bundle bundle = new Bundle();
                List<HomeIndexDataBean.MainBean.GoodsListBeanX> list = mainGoodsAdapter.getData();
                bundle.putString("GOODS_ID", list.get(position).getGoods_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        // need_bind_phone defaults to -1 when it is not stored. A logged-in user (islogin 1) with
        // flag 1 gets a toast and is sent to bind a phone before using the page.
        loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        Integer bindMobile = (Integer) SPUtils.get("need_bind_phone", -1);
        if (loginUserBean.getIslogin() == 1 && bindMobile == 1) {
            normalToast("请先绑定手机号码");
            startActivity(BindPhoneInputeActivity.class);
        }

    }
    //处理图标跳转接口

    private void InterfaceJump(Icon.Iconlist data) {

        //点击后进行跳转
        if (data.getIs_allow().equals("0")) {
            // When is_allow is "0", the server's tip is shown and nothing opens. is_allow must be
            // non-null, because equals is called on it.
            showXToast(data.getTips());
            return;
        }

        // Routes an icon by its server code from icon1 to icon14. An unknown code does nothing.
        // Example: icon12 opens the /activity/youxuan route with the icon's cate_id and position
        // 1.
        switch (data.getCode()) {
            case "icon1":
                //商品分类 查看4种活动分类
                AllGoodsActivity.launchByIconType(getActivity(), "HOME_ALL");
                break;
            case "icon2":
                //优惠活动
                Bundle bundle2 = new Bundle();
                bundle2.putString(ICON_TYPE, " HOMEPAGE");
                startActivity(PromotionGoodsListActivity.class, bundle2);
                break;
            case "icon3":
                //拼单购
                Bundle bundle = new Bundle();
                // icon3 and icon4 open the same GroupBuyingActivity. Only the ICON_TYPE value
                // differs: "0" here and "1" for icon4.
                bundle.putString(ICON_TYPE, String.valueOf(0));
                startActivity(GroupBuyingActivity.class, bundle);
                break;
            case "icon4":
                //优惠团购
                Bundle bundle1 = new Bundle();
                bundle1.putString(ICON_TYPE, String.valueOf(1));
                startActivity(GroupBuyingActivity.class, bundle1);
                break;
            case "icon5":
                //全球购
                OverseasPurchaseActivity.OverseasPurchaseActivityIntent(mActivity, "");
                break;
            case "icon6":
                //直接进入vip会员页面
                startActivity(MemberUpgradedActivity.class, new Bundle());
                break;
            case "icon7":
                //直接进入SVIP页面
                startActivity(SuperMembersActivity.class, new Bundle());
                break;
            case "icon8":
                //SVIP 如果是SVIP进 否则提示没有权限
                LoginUserBean userBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                String infoBeanLevel = userBean.getLevel();
                if (!StringUtils.isEmpty(infoBeanLevel)) {
                    if (userBean.getLevel().contains("3")) {
                        // The shared requestMap is cleared so that parameters left by an earlier
                        // request are not sent with readRecommendAgent.
                        persenter.requestMap.clear();
                        persenter.readRecommendAgent();
                    } else {
                        normalToast("抱歉，SVIP会员才能进入");
                    }
                } else {
                    normalToast("抱歉，SVIP会员才能进入");
                }
                break;
            case "icon9":
                //跳小程序
                toMiniProgramPay(data.getTarget_param());
                break;
            case "icon10":
                //跳学院
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SchoolActivity.class);
                }
                break;
            case "icon11":
                //优选首页
                ARouter.getInstance().build("/activity/youxuan").withString("cate_id", data.getTarget_param().getCate_id()).withInt("position", 0).navigation();
                break;
            case "icon12":
                //优选首页
                ARouter.getInstance().build("/activity/youxuan").withString("cate_id", data.getTarget_param().getCate_id()).withInt("position", 1).navigation();
                break;
            case "icon13":
                //优选首页
                ARouter.getInstance().build("/activity/youxuan").withString("cate_id", data.getTarget_param().getCate_id()).withInt("position", 2).navigation();
                break;
            case "icon14":
                //优选首页
                ARouter.getInstance().build("/activity/youxuan").withString("cate_id", data.getTarget_param().getCate_id()).withInt("position", 3).navigation();
                break;
            default:
                break;
        }
    }

    //跳转微信小程序传递的数据

    public void toMiniProgramPay(Icon.Targetparam targetParam) {
        // Builds a mini program launch request from the icon's target parameters and hands it to
        // the WeChat SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(mainActivity, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        //这里填写微信小程序原始id，以gh_开头：
        req.userName = targetParam.getApplet_id();
        //这里填写微信小程序的path.(微信小程序的实际页面路径，形如：pages/pay/pay?token=111)
        req.path = targetParam.getApplet_path();

        // applet_type "0", "1" and "2" map to miniprogramType 0, 1 and 2. Any other value leaves
        // the request's type as created.
        switch (targetParam.getApplet_type()) {
            case "0":
                req.miniprogramType = 0;//正式版
                break;
            case "1":
                req.miniprogramType = 1; //测试版
                break;
            case "2":
                req.miniprogramType = 2; //体验版
                break;

        }

        api.sendReq(req);
    }


    //点击跳转h5
    public void SVIP(String url){
        // Opens the web page activity titled "SVIP专享" on the given URL.
        Bundle bundle = new Bundle();
        bundle.putString("title","SVIP专享");
        bundle.putString("requestUrl",url);
        startActivity(CommonTecentWebX5HtmlActivity.class,bundle);
    }


    public void Indexicon(Icon data) {
        // The grid's column count comes from the server config's row_num. For example, row_num 5
        // lays the icons out five per row.
        GridLayoutManager golfManager = new GridLayoutManager(mainActivity, data.getConfig().getRow_num());
        rcClassification.addItemDecoration(new HorizontalSpaceItemDecorationV2(0));
        rcClassification.setLayoutManager(golfManager);

        HomePageClassificationAdapter adapter = new HomePageClassificationAdapter(R.layout.item_homepage_classification, data.getList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the same list given to the adapter, and
                // InterfaceJump handles that item.
                InterfaceJump(data.getList().get(position));
            }
        });
        rcClassification.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The loading indicator is shown before the first request. Here only the popup ad banner
        // is requested, while onResume triggers the rest of the loads.
        showLoading();
        persenter.readAdvertisingBanner();
    }

    /**
     * Reloads every home section. The page index is reset to 1 before the loads, so the
     * recommended list starts over. requestMap is cleared right before the banner request.
     */
    public void RefreshData() {
        persenter.readAnnounce();
        persenter.readRecommenMessageNum();
        persenter.readRecommendActivities();
        rcValuePack.setPageIndex(1);
        persenter.requestMap.clear();
        persenter.readRecommendBanner();
        persenter.icon();

        persenter.promActivity();
    }

    public void showFragment() {
        // rootView can still be null when this is called from outside initView. In that case the
        // header tint is skipped, but the unread count is still requested.
        if (rootView != null) {
            setImmersionBarTextDark(rootView.findViewById(R.id.header_wj_fragment_one_conslayout), true);
        }
        persenter.readRecommenMessageNum();
    }

    /**
     * Left empty: pull-to-refresh runs through the SmartRefreshLayout listener set in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_fragmentone_lingdang://消息
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_header_fragmentone_sacanner://扫一扫
                // On M and above, a missing CAMERA permission triggers a request with code 101,
                // and the method returns without opening the scanner. Objects.requireNonNull
                // throws if the fragment has no activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = new String[]{Manifest.permission.CAMERA};
                    for (String str : perms) {
                        if (Objects.requireNonNull(getActivity()).checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            getActivity().requestPermissions(perms, 101);
                            return;
                        }
                    }
                }
                startActivity(SannerActivity.class);
                break;
            case R.id.iv_header_fragmentone_envelopes://领券中心
                // The coupon center needs islogin equal to 1. Anyone else goes to the login screen
                // instead.
                if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getIslogin() != 1) {
                    startActivity(LoginActivity.class);
                    break;
                }
                startActivity(ReceiveVoucherActivity.class);
                break;
            case R.id.marqueeview://系统公告轮播栏  跳转系统消息

                startActivity(SystemMessageActivity.class);
                break;
            case R.id.rl_header_fragmentone_seachre://搜索框
                startActivity(SearchdActivity.class);
                break;
        }
    }


    @Override
    public void onLoadMore() {
        // Asks the presenter for recommended data with argument 0, the same call showIndexData
        // makes after the index loads.
        persenter.readRecommendData(0);

    }

    /**
     * Sets up the banner to autoplay with a 4 second interval (4 * 1000 ms), rounded corners from
     * dp_4, a 6 dp indicator gap and the drawable indicator. The click handler only navigates when
     * the position falls inside homeBannerData.
     */
    private void BannerSet() {
        homebanner.setAutoPlay(true)
                .setPageStyle(2)
                .setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.dp_4))//设置页面圆角弧度
                .setIndicatorGravity(4)
                .setIndicatorSliderGap(Utils.dp2px(getActivity(), 6.0F))
                .setIndicatorView(getDrawableIndicator())
                .setInterval(4 * 1000)
                .setAdapter(homeAdapter)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (homeBannerData != null && position < homeBannerData.size()) {
                            HomeBannerBeen homeBannerBeen = homeBannerData.get(position);
                            gotoAc(homeBannerBeen);
                        }
                    }
                });
    }

    private void gotoAc(HomeBannerBeen homeBannerBeen) {
        Bundle bundle = new Bundle();
        boolean isLogin = UserInfoConfig.getInstance().isLogin();
        // A banner flagged need_login 1 sends a logged-out user to login instead of its target.
        if (homeBannerBeen.getNeed_login() == 1 && !isLogin) {
            startActivity(LoginActivity.class);
            return;
        }
        // target_type is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException. Types 1 to 11 are handled and others are ignored. Example: "2"
        // opens the promotion list with PROM_ID taken from target_type_ids.
        switch (Integer.parseInt(homeBannerBeen.getTarget_type())) {
            case 1://商品详情
                bundle.putString("GOODS_ID", homeBannerBeen.getTarget_type_ids().getGoods_id());
                startActivity(GoodsDetailsActivity.class, bundle);
                break;
            case 2: //商品列表
                bundle.putString("PROM_ID", homeBannerBeen.getTarget_type_ids().getProm_id());
                startActivity(PromotionGoodsListActivity.class, bundle);
                break;
            case 3: //领券中心
                startActivity(ReceiveVoucherActivity.class);
                break;
            case 4: //做任务
                startActivity(MyTaskActivity1.class);
                break;
            case 5: //全部商品
                AllGoodsActivity.launchByIconType(getActivity(), " HOMEPAGE");
                break;
            case 6: //活动商品
                Bundle bundle2 = new Bundle();
                bundle2.putString(ICON_TYPE, " HOMEPAGE");
                startActivity(PromotionGoodsListActivity.class, bundle2);
                break;
            case 7: //已领取的券
                startActivity(GiftVoucherActivity.class);
                break;
            case 8: //全球购
                OverseasPurchaseActivity.OverseasPurchaseActivityIntent(mActivity, "");
                break;
            case 9: //升级vip
                bundle.putString(ICON_TYPE, " HOMEPAGE");
                startActivity(MemberUpgradedActivity.class, bundle);
                break;
            case 10: //SVIP
                LoginUserBean userBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                String infoBeanLevel = userBean.getLevel();
                if (!StringUtils.isEmpty(infoBeanLevel)) {
                    if (userBean.getLevel().contains("3")) {
                        persenter.requestMap.clear();
                        persenter.readRecommendAgent();
                    } else {
                        normalToast("抱歉，SVIP会员才能进入");
                    }
                } else {
                    normalToast("抱歉，SVIP会员才能进入");
                }
                break;
            case 11: //分类
                // Category banners pass both the name and the id from target_type_ids, with the
                // type "CATEGORY".
                String cateName = homeBannerBeen.getTarget_type_ids().getCate_name();
                String cateId = homeBannerBeen.getTarget_type_ids().getCate_id();
                AllGoodsActivity.launchByNameIdType(mActivity, cateName, cateId, "CATEGORY");
                break;
            default:
                break;
        }
    }

    public void showIndexData(HomeIndexDataBean bean) {
        // Storing the bean first unlocks onViewClicked. After that the refresh animation stops and
        // the images and carousels are filled.
        this.indexDataBean = bean;
        refresh.finishRefresh();
        // Each section object (applet, school, svip, vip, abroad2, recommend, new_, main) must be
        // non-null, or this method throws partway through.
        GlideUtil.loadPhoto(getContext(), iv_live, bean.getApplet().getImage());
        GlideUtil.loadPhoto(getContext(), iv_school, bean.getSchool().getImage());
        GlideUtil.loadPhoto(getContext(), iv_svip, bean.getSvip().getImage());
        GlideUtil.loadPhoto(getContext(), iv_vip, bean.getVip().getImage());
        vipGoodsAdapter1.setNewData(bean.getAbroad2().getGoods_list());
        vipGoodsAdapter2.setNewData(bean.getRecommend().getGoods_list());
        vipGoodsAdapter3.setNewData(bean.getNew_().getGoods_list());
        vipGoodsAdapter4.setNewData(bean.getVip().getGoods_list());

        mainGoodsAdapter.setNewData(bean.getMain().getGoods_list());

        // The first recommended page is requested only after the index data arrives, so the paged
        // grid loads after the carousels.
        persenter.readRecommendData(0);
    }

    public void BannerUpdata(List<HomeBannerBeen> beans) {
        // 数据为空时重试，最多4次
        if (beans == null && bannerCount < 4) {
            persenter.requestMap.clear();
            persenter.readRecommendBanner();
            bannerCount++;
        } else {
            bannerCount = 0;
            // An accepted banner result also starts the login-profit check, which leads to
            // upDateCheckLoginProfit.
            persenter.readCheckLoginProfit();
            this.homeBannerData = beans;
            // create rebuilds the pager pages from the new list, and the click handler then reads
            // the same list.
            homebanner.create(homeBannerData);
            Log.e("BannerUpdata", "BannerUpdata = ");
            type = 1;
        }
    }

    public void HomePageUpData(IconNewGoodsBean homePageData) {
        // Replaces the stored payload and empties recommendGoods before passing on the hot goods,
        // so this path starts the list from scratch.
        this.homePageData = homePageData;
        GroupBuyGoods();
        recommendGoods.clear();
        RecommendGoods(type, homePageData);
    }

    public void HomePageUpDatahomePageData(IconNewGoodsBean homePageData) {
        // Passes the hot goods on without clearing recommendGoods or storing the payload.
        RecommendGoods(type, homePageData);
    }

    public void ActivitiesUpdata(List<ThematicActivitiesBeen> activitiesBeen) {
    }

    public void UpdataSeckill(SeckillData data) {
    }

    private void GroupBuyGoods() {


    }

    //商品数据
    private void RecommendGoods(int page, IconNewGoodsBean homePageData) {
        // Passes the hot goods list to rcValuePack.finishLoad, which ends its loading state with
        // that data.
        rcValuePack.finishLoad(homePageData.getHot().getGoods_list());
    }

    //是否新手
    public void upDataCheckIsNew() {
        // Shows the new-user dialog with the text "+5" followed by the points label.
        String data = String.format("+%s积分", "5");
        new RegisterNewUsersDialog(mainActivity, data).show();
    }

    //跑马控件
    public void upDataAnnounce(Announce reAnnounce) {
        // The announcement list must be non-null. An empty list hides the marquee container.
        List<Announce.ListBean> list = reAnnounce.getList();
        if (list.size() > 0) {
            fragment_main_one_header_linearlayout_notice.setVisibility(View.VISIBLE);
            notices.clear();
            for (int i = 0; i < list.size(); i++) {
                notices.add(list.get(i).getTitle());
            }
            // The marquee restarts with the full set of titles, in the order the server gave them.
            marqueeview.startMarquee(notices);
        } else {
            fragment_main_one_header_linearlayout_notice.setVisibility(View.GONE);
        }
    }

    public void upDateCheckLoginProfit(CheckLoginProfit reAnnounce) {
        // Only state 1 shows the red envelope popup. It is shown through runOnUiThread, so this
        // works even when called off the main thread.
        if (reAnnounce.getState() == 1) {
            redEnvelopesWebX5HtmlPopuWindow = new RedEnvelopesWebX5HtmlPopuWindow(getActivity(), reAnnounce.getUrl());
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    redEnvelopesWebX5HtmlPopuWindow.showPowuWindow();
                }
            });
        }
    }

    /************************************ 首页红点**************************************/
    public void UpDataMessageNum(MessageNum data) {
        // A count of 0 or less hides the badge. For example, 3 shows "3".
        if (data.getMessage_num() > 0) {
            tv_header_wj_fragmentone_number.setVisibility(View.VISIBLE);
            tv_header_wj_fragmentone_number.setText(String.valueOf(data.getMessage_num()));
        } else {
            tv_header_wj_fragmentone_number.setVisibility(View.GONE);
        }

    }

    /**
     * The list is stored in every case. The dialog shows only if the user has not turned off home
     * popups and the list is non-empty. An empty list shows nothing, and a null list throws on
     * size().
     */
    public void AdvertisingBannerUpdate(List<HomePopupListBean.PopupListBean> datas) {
        this.activityBanners = datas;
        if (!AppShapreferConfig.getInstance().isHomeNoShowPop() && datas.size() > 0) {
            if (popDialog == null) {
                popDialog = new AdvertisingDialog((MainActivity) getActivity(), datas);
            }
            popDialog.updateData(datas);
            // The listener is replaced on each call. Its Update callback runs the same SVIP gate
            // as the icon and banner handlers.
            popDialog.setListener(new UpdateUserInformation() {
                @Override
                public void Update() {
                    LoginUserBean userBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                    String infoBeanLevel = userBean.getLevel();
                    if (!StringUtils.isEmpty(infoBeanLevel)) {
                        if (userBean.getLevel().contains("3")) {
                            persenter.requestMap.clear();
                            persenter.readRecommendAgent();
                        } else {
                            normalToast("抱歉，SVIP会员才能进入");
                        }
                    } else {
                        normalToast("抱歉，SVIP会员才能进入");
                    }
                }
            });
            popDialog.show();
        }

    }

    public void getnewProfit(List<GiftVoucherList> data) {
        // Each call builds and shows a new dialog, so two calls show two dialogs.
        NewExclusiveDailog newExclusiveDailog = new NewExclusiveDailog(mActivity, data);
        newExclusiveDailog.show();
    }

    /**
     * Builds the banner indicator from the unselected and selected mipmaps, with a dp_2_5 gap and
     * sizes taken from dimension resources.
     */
    private IIndicator getDrawableIndicator() {
        int normalWidth = getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int selectedWidth = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        int normalWidth1 = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int selectedWidth1 = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        return new DrawableIndicator(getContext())
                .setIndicatorGap(getResources().getDimensionPixelOffset(R.dimen.dp_2_5))
                .setIndicatorDrawable(R.mipmap.unselect_o, R.mipmap.select_o)
                .setIndicatorSize(normalWidth, normalWidth1, selectedWidth, selectedWidth1);
    }

    /**
     * Every banner page uses the same item_convenbanner layout and is bound by
     * CustomPageViewHolder.
     */
    public class HomeAdapter extends BaseBannerAdapter<HomeBannerBeen, CustomPageViewHolder> {

        @Override
        protected void onBind(CustomPageViewHolder holder, HomeBannerBeen data, int position, int pageSize) {
            holder.bindData(data, position, pageSize);
        }

        @Override
        public CustomPageViewHolder createViewHolder(View itemView, int viewType) {
            return new CustomPageViewHolder(itemView);
        }

        @Override
        public int getLayoutId(int position) {
            return R.layout.item_convenbanner;
        }
    }

    public class CustomPageViewHolder extends BaseViewHolder<HomeBannerBeen> {
        ImageView imageView;

        public CustomPageViewHolder(View itemView) {
            super(itemView);
            // iv_item_convenbanner is looked up once per holder and reused each time the holder
            // binds a banner.
            imageView = itemView.findViewById(R.id.iv_item_convenbanner);
        }

        @Override
        public void bindData(HomeBannerBeen data, int position, int pageSize) {
            // The image URL is built from the banner's ad_code through APPConfig.getBaseRequest,
            // then loaded as a bitmap with corner radius 10.
            String url = APPConfig.getBaseRequest(data.getAd_code());
            GlideImageLoadUtils.getInstance()
                    .displayAsBitmapCornerImage(Glide.with(getActivity()), imageView,
                            url, new GlideRoundTransform(10));
        }

    }

    /**
     * Click handler bound by ButterKnife. Rapid repeats are dropped, and every click is ignored
     * until showIndexData has stored the index payload.
     */
    @OnClick({R.id.iv_live, R.id.rl_hanguo, R.id.rl_svip, R.id.rl_new, R.id.rl_recommend, R.id.iv_school,})
    public void onViewClicked(View view) {
        if (FastClickUtils.getInstance().isFastClick()) return;
        if (indexDataBean == null) return;
        switch (view.getId()) {
            case R.id.iv_live:
                IWXAPI api = WXAPIFactory.createWXAPI(mainActivity, "YOUR_WECHAT_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                //这里填写微信小程序原始id，以gh_开头：
                req.userName = indexDataBean.getApplet().getApplet_id();
                //这里填写微信小程序的path.(微信小程序的实际页面路径，形如：pages/pay/pay?token=111)
                req.path = indexDataBean.getApplet().getApplet_path();

                // Same applet_type mapping as toMiniProgramPay, but the id and path come from the
                // index payload's applet section.
                switch (indexDataBean.getApplet().getApplet_type()) {
                    case "0":
                        req.miniprogramType = 0;//正式版
                        break;
                    case "1":
                        req.miniprogramType = 1; //测试版
                        break;
                    case "2":
                        req.miniprogramType = 2; //体验版
                        break;

                }

                api.sendReq(req);
                break;
            case R.id.rl_hanguo:
                // Opens the goods list for the fixed category id "967".
                AllGoodsActivity.launchByCategoryId(mActivity, "967");
                break;
            case R.id.rl_svip:
                //SVIP 如果是SVIP进 否则提示没有权限
                LoginUserBean userBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                String infoBeanLevel = userBean.getLevel();
                if (!StringUtils.isEmpty(infoBeanLevel)) {
                    if (userBean.getLevel().contains("3")) {
                        persenter.requestMap.clear();
                        persenter.readRecommendAgent();
                    } else {
                        normalToast("抱歉，SVIP会员才能进入");
                    }
                } else {
                    normalToast("抱歉，SVIP会员才能进入");
                }
                break;
            case R.id.rl_new:
                // New and recommended headers open the same /new/goods route. They differ only in
                // the title and type extras.
                ARouter.getInstance().build("/new/goods").withString("title", " 新品上新").withString("type", "new").navigation();
                break;
            case R.id.rl_recommend:
                ARouter.getInstance().build("/new/goods").withString("title", "限时优惠").withString("type", "recommend").navigation();
                break;
            case R.id.iv_school:
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SchoolActivity.class);
                }
                break;
            default:
                break;
        }
    }

    public int getPageIndex() {
        // Reads the recommended grid's current page, which RefreshData sets back to 1.
        return rcValuePack.getPageIndex();
    }

    public void showArticlePop(HomeArticlePopupBean popupBean) {
        // is_open 0 means no popup. Any other value shows it.
        if (popupBean.getIs_open() == 0) return;
        HomePopupDialog homePopupDialog = HomePopupDialog.init(getActivity().getSupportFragmentManager(), popupBean);
        homePopupDialog.setOnViewClickListener(new HomePopupDialog.OnViewClickListener() {
            @Override
            public void onClickItem() {

            }

            @Override
            public void onClickPopup(HomeArticlePopupBean bean) {
                // Tapping the popup opens the web page activity with an empty title, the article
                // URL and the article id.
                Intent intent = new Intent(getActivity(), CommonTecentWebX5HtmlActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("requestUrl", bean.getArticle_url());
                intent.putExtra("id", bean.getArticle_id());
                getActivity().startActivity(intent);

            }

            @Override
            public void onDimess() {

            }
        });
        // The dialog is shown on the activity's fragment manager with an empty tag, the same
        // manager passed to init.
        homePopupDialog.show(getActivity().getSupportFragmentManager(), "");

    }
}
