/*
 * Brand detail screen, reached at route "/brand/details", showing a brand banner over a two-column
 * grid of that brand's goods. The brand id and banner URL arrive as intent extras that ARouter
 * injects. initData loads the banner and starts the first fetch through the presenter's shared
 * requestMap. The sales, price and newest headers each flip between ascending and descending
 * order, rebuild requestMap with the sort key, direction and brand id, and fetch again. Refresh
 * and load-more repeat the fetch with whatever requestMap holds, and tapping a goods cell opens
 * its detail screen.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.homepage.AllGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.model.AllGoodsCategaryBean;
import com.telterex.dealer.persenter.youxuan.BrandDetailsPresenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.SearchdActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情
 */
@Route(path = "/brand/details")
public class BrandDetailsActivity extends BaseActivity<BrandDetailsActivity, BrandDetailsPresenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    /**
     * Set by the ARouter injector from the "brand_id" extra. Every fetch puts it into requestMap
     * as the brand filter.
     */
    @Autowired
    String brand_id;

    /**
     * Set from the "picUrl" extra and loaded into ivBanner in initData.
     */
    @Autowired
    String picUrl;

    private AllGoodsAdapter goodsAdapter;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    //以下是导航栏titl部分
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    private View headerView;
    private List<AllGoodsCategaryBean.ListBean> goodsCategorys = new ArrayList<>();
    /**
     * Passed to AllGoodsAdapter as its starting data list. Only the first item-click listener
     * reads from it.
     */
    private List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();
    private BrandDetailsPresenter mpersenter;
    private int p = 1;
    private String id = "";
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;
    @BindView(R.id.iv_baseheader_left)
    ImageView ivBaseheaderLeft;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.act_brand_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    /**
     * Creates the presenter only on the first call and keeps it in mpersenter; later calls return
     * the same instance. The click, refresh and data methods use mpersenter directly, so it must
     * be set before initData runs.
     */
    @Override
    protected BrandDetailsPresenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new BrandDetailsPresenter();
        }
        return mpersenter;
    }

    /**
     * Finishes after opening search, so pressing back on the search screen does not come back
     * here.
     */
    @Override
    public void onRightTitlClick(View view) {
        startActivity(SearchdActivity.class);
        finish();
    }

    @Override
    protected void initView() {
        // Looks these six views up again by the same ids that the ButterKnife binding uses, so the
        // fields point to the same views either way.
        ivSalesVolume = (ImageView) findViewById(R.id.iv_sales_volume);
        ivPrice = (ImageView) findViewById(R.id.iv_price);
        ivNew = (ImageView) findViewById(R.id.iv_new);
        tvSalesVolume = (TextView) findViewById(R.id.tv_sales_volume);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvNew = (TextView) findViewById(R.id.tv_new);
        goodsAdapter = new AllGoodsAdapter(R.layout.itme_all_goods, goods_list);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // This first item listener is replaced later in this method, so it never handles a click.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goods_list.get(position).getGoods_id());
                bundle.putString("ITEM_ID", String.valueOf(goods_list.get(position).getItem_id()));
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // Adds horizontal spacing between the grid cells.
        rcAllGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(3));
        // The activity is passed twice because it implements both OnMALoadMoreListener and
        // OnMARefreshListener, so onLoadMore and onRefresh receive the list's callbacks.
        rcAllGoods.init(manager, goodsAdapter, this, this);
        // All three sort headers go to onClick, which tells them apart by view id.
        tvSalesVolume.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvNew.setOnClickListener(this);

        setTitleHeader("品牌详情");
        // replaces the listener set above; ignores rapid repeated clicks
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Reads goodsAdapter.getData(), the list the adapter is showing, so position
                // indexes the same list the tap came from.
                bundle.putString("GOODS_ID", goodsAdapter.getData().get(position).getGoods_id());
                // Item id is turned into a string, so GoodsDetailsActivity gets both ids as String
                // extras.
                bundle.putString("ITEM_ID", "" + goodsAdapter.getData().get(position).getItem_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * The first fetch sets no sort keys. requestMap carries brand_id plus whatever it already
     * held.
     */
    @Override
    public void initData() {
        GlideUtil.loadPhoto(mContext, ivBanner, picUrl);
        mpersenter.requestMap.put("brand_id", brand_id);
        mpersenter.readRecommend();
    }

    @OnClick(R.id.base_header_back1)
    public void onViewClicked() {
        onBackPressed();
    }


    /**
     * Per-header toggle state. "1" means the next tap sorts ascending and "2" means it sorts
     * descending. Each header keeps its own state: tap sales (asc, becomes "2"), tap price (asc),
     * tap sales again and it sorts desc.
     */
    String sales_volume_type = "1";
    String shop_price_type = "1";
    String goods_id_type = "1";

    @Override
    public void onClick(View view) {
        // The page index is reset before the switch, so a new sort always starts from page 1. This
        // also happens for the search and default cases.
        rcAllGoods.setPageIndex(1);
        switch (view.getId()) {
            case R.id.search:
                finish();
                break;
            //销量
            case R.id.tv_sales_volume:
                if (sales_volume_type.equals("1")) {
                    // Resets all three arrows first, so only the header just tapped shows a
                    // direction.
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    // requestMap is cleared and then rebuilt, so brand_id has to be added again or
                    // the fetch would lose the brand filter.
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("brand_id", brand_id);
                    mpersenter.readRecommend();

                    // Flips the state so the next tap on this header sorts the other way.
                    sales_volume_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.requestMap.put("brand_id", brand_id);
                    mpersenter.readRecommend();

                    sales_volume_type = "1";
                }
                break;
            //价格
            case R.id.tv_price:
                if (shop_price_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("brand_id", brand_id);
                    mpersenter.readRecommend();

                    shop_price_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.requestMap.put("brand_id", brand_id);
                    mpersenter.readRecommend();

                    shop_price_type = "1";
                }
                break;
            //新品
            case R.id.tv_new:
                // The 新品 header sorts by goods_id, using the same ascending/descending toggle as
                // the other two headers.
                if (goods_id_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("brand_id", brand_id);
                    mpersenter.readRecommend();

                    goods_id_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.requestMap.put("brand_id", brand_id);
                    mpersenter.readRecommend();

                    goods_id_type = "1";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets all three sort arrows to the neutral icon. Each header branch calls it before setting
     * its own arrow.
     */
    public void ClearIcon() {
        ivNew.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
    }

    public void AllCategoryUpdata(AllGoodsCategaryBean allGoodsCategaryBean) {
    }


    /**
     * The empty-state image and text are set before finishLoad, so they are already in place if
     * the list handed over is empty.
     */
    public void readRecommendUpData(AllGoodsBeen bean) {
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        rcAllGoods.finishLoad(bean.getGoods_list());
    }


    /**
     * Neither callback changes requestMap, so load-more and refresh keep the brand and the last
     * chosen sort.
     */
    @Override
    public void onLoadMore() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    /**
     * Clears id every time the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        id = "";
    }

}
