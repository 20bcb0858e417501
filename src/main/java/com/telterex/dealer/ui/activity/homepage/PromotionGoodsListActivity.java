/*
 * Shows a two-column grid of promotion goods that come either from the flash-sale request or from
 * the promotion request, chosen by the TYPE extra. onCreate reads the extras and picks a title,
 * initView wires the adapter and the refreshing list, and initData, pull-to-refresh and load-more
 * all run readRecommend. The presenter hands results back through readRecommendUpData, which
 * passes the goods to the list, and tapping an item opens GoodsDetailsActivity with its ids.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.homepage.AllGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.persenter.homepage.PromotionGoodsListPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销商品列表。extras：PROM_ID 促销活动id，TITLE_NAME 标题，TYPE "FLASHSALES" 限时秒杀（否则为推荐活动商品）
 */
public class PromotionGoodsListActivity extends BaseActivity<PromotionGoodsListActivity, PromotionGoodsListPersenter> implements OnMALoadMoreListener, OnMARefreshListener {

    public static final String PROM_ID = "PROM_ID";
    public static final String TITLE_NAME = "TITLE_NAME";
    public static final String ICON_TYPE = "TYPE";
    public static final String FLASHSALES = "FLASHSALES";
    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;
    private PromotionGoodsListPersenter mpersenter;
    private AllGoodsAdapter goodsAdapter;
    private List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();
    /**
     * All three stay null when the activity is started without extras.
     */
    private String prom_id, title_name, type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            prom_id = bundle.getString(PROM_ID);
            title_name = bundle.getString(TITLE_NAME);
            type = bundle.getString(ICON_TYPE);
        }
        init();
        // An explicit title wins; otherwise flash sales get "限时秒杀", and every other type,
        // including null, gets "优惠活动".
        if (!StringUtils.isEmpty(title_name)) {
            setTitleHeader(title_name);
        } else if (FLASHSALES.equals(type)) {
            setTitleHeader("限时秒杀");
        } else {
            setTitleHeader("优惠活动");
        }
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected PromotionGoodsListPersenter createPresenter() {
        // Created once; a repeated call returns the same presenter that readRecommend uses.
        if (mpersenter == null)
            mpersenter = new PromotionGoodsListPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_goods_list;
    }

    @Override
    protected void initView() {
        goodsAdapter = new AllGoodsAdapter(R.layout.itme_all_goods, goods_list);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes goods_list, the list the adapter was built on; the numeric item
                // id is turned into a String because both ids travel as string extras.
                bundle.putString("GOODS_ID", goods_list.get(position).getGoods_id());
                bundle.putString("ITEM_ID", String.valueOf(goods_list.get(position).getItem_id()));
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcAllGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(3));
        // This activity receives both the load-more and the refresh callbacks.
        rcAllGoods.init(gridLayoutManager, goodsAdapter, this, this);
    }

    @Override
    public void initData() {
        readRecommend();
    }

    private void readRecommend() {
        // The flash-sale request does not use prom_id.
        if (FLASHSALES.equals(type)) {
            mpersenter.readRecommendFlashSales();
        } else {
            // prom_id is added only when it is non-empty; otherwise this screen puts no prom_id
            // entry into requestMap.
            if (!StringUtils.isEmpty(prom_id)) {
                mpersenter.requestMap.put("prom_id", prom_id);
            }
            mpersenter.readRecommend();
        }
    }

    public void readRecommendUpData(AllGoodsBeen data) {
        // The empty-state image and text are set on every result, before finishLoad receives the
        // goods list.
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        rcAllGoods.finishLoad(data.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        // Load-more and refresh issue the same request; this screen passes no page or offset of
        // its own.
        readRecommend();
    }

    @Override
    public void onRefresh() {
        readRecommend();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
