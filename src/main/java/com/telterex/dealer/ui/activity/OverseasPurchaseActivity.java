/*
 * Screen with a banner image, a row of category tabs and a two-column, paged goods grid; the
 * presenter does the requests and calls back BannerUpdata, AbroadCate and readRecommendUpData.
 * initData asks for the banner and the categories. Each category becomes a tab, and selecting a
 * tab stores its id in the presenter's requestMap, sets rcAllGoods back to page 1 and reloads
 * goods. With no categories the tabs are hidden and goods load at once. Refresh and load-more both
 * just call readRecommend again.
 */
package com.telterex.dealer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.AllGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.HomeBannerBeen;
import com.telterex.dealer.persenter.overseaspurchase.overseaspurchasePersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全球购：广告图（position_id 62）、海外分类、分类下的商品。extra CATE_ID（可为空）
 */
public class OverseasPurchaseActivity extends BaseActivity<OverseasPurchaseActivity, overseaspurchasePersenter> implements OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Extra key for the starting category id; its value may be null.
     */
    public static final String CATE_ID = "CATE_ID";
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tab_cate)
    TabLayout tabCate;
    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;
    /**
     * Assigned only in createPresenter, so every use of mpersenter relies on that having run
     * first.
     */
    private overseaspurchasePersenter mpersenter;
    private AllGoodsAdapter goodsAdapter;
    /**
     * Passed to goodsAdapter at construction; the item click reads from it by position, so it must
     * match what the grid shows.
     */
    private List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();
    /**
     * Kept in the same order as the tabs, so a tab's position indexes straight into this list.
     */
    private List<Feedback> cateList = new ArrayList<>();
    /**
     * Starts as the intent extra, then is replaced by the id of each selected tab.
     */
    private String cate_id;

    /**
     * 打开全球购
     *
     * @param cate_id 分类id，可为空
     */
    public static void OverseasPurchaseActivityIntent(Context context, String cate_id) {
        Intent intent = new Intent(context, OverseasPurchaseActivity.class);
        // A null cate_id is stored as is, and getStringExtra in onCreate then returns null.
        intent.putExtra(CATE_ID, cate_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cate_id = getIntent().getStringExtra(CATE_ID);
        init();
        setTitleHeader("全球购");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected overseaspurchasePersenter createPresenter() {
        // Created on the first call only, so repeated calls all return the same presenter.
        if (mpersenter == null)
            mpersenter = new overseaspurchasePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overseas_purchase;
    }

    @Override
    protected void initView() {
        goodsAdapter = new AllGoodsAdapter(R.layout.itme_all_goods, goods_list);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes goods_list, the same list the adapter was built with.
                bundle.putString("GOODS_ID", goods_list.get(position).getGoods_id());
                bundle.putString("ITEM_ID", String.valueOf(goods_list.get(position).getItem_id()));
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // Two columns; this activity is passed as both paging listeners, so refresh and load-more
        // both come back to the methods below.
        rcAllGoods.init(new GridLayoutManager(this, 2), goodsAdapter, this, this);
        tabCate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中分类后从第一页重新加载
                cate_id = cateList.get(tab.getPosition()).getId();
                // The id goes into the presenter's requestMap before the reload call below.
                mpersenter.requestMap.put("cate_id", StringUtils.isEmptyValue(cate_id));
                // Reset before the request so the new category starts from its first page instead
                // of continuing the previous category's paging.
                rcAllGoods.setPageIndex(1);
                mpersenter.readRecommend();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        mpersenter.readRecommendBanner();
        mpersenter.AeadAbroadCate(StringUtils.isEmptyValue(cate_id));
    }

    /**
     * 广告图：显示第一张
     */
    public void BannerUpdata(List<HomeBannerBeen> bannerList) {
        // A null list and an empty list both hide the banner; otherwise only the first entry is
        // shown.
        if (bannerList != null && bannerList.size() > 0) {
            ivBanner.setVisibility(View.VISIBLE);
            // ad_code is a path under the server root, as on the home carousel
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), ivBanner, APPConfig.getBaseRequest(bannerList.get(0).getAd_code()));
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 海外分类：有分类时选中第一个（触发加载），没有分类直接加载商品
     */
    public void AbroadCate(List<Feedback> list) {
        // Both the list and the tabs are cleared together, so tab positions keep matching cateList
        // indexes after the rebuild.
        cateList.clear();
        tabCate.removeAllTabs();
        if (list != null) {
            cateList.addAll(list);
        }
        // Covers both a null and an empty response, since list is only copied when it is non-null.
        if (cateList.size() == 0) {
            tabCate.setVisibility(View.GONE);
            // No tab will be selected to start the load, so goods are requested directly here.
            mpersenter.readRecommend();
            return;
        }
        tabCate.setVisibility(View.VISIBLE);
        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected, so
        // this loop starts the first goods load for the first category.
        for (Feedback feedback : cateList) {
            tabCate.addTab(tabCate.newTab().setText(feedback.getName()));
        }
    }

    public void readRecommendUpData(AllGoodsBeen data) {
        // The empty-view image and text are set on every result, before finishLoad receives the
        // page.
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        // data is used without a null check, so the presenter must not pass null here.
        rcAllGoods.finishLoad(data.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        // Same call as onRefresh; this method passes no page number itself.
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
