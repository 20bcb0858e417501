/*
 * Shows the goods of one activity, identified by activity_id taken from the launching intent, in a
 * two-column grid with a header title taken from the server response. Three buttons sort by sales,
 * price or newest. Each tap toggles that button's own ascending/descending flag, resets paging,
 * rebuilds the presenter's requestMap with sort, sort_asc and activity_id, and calls
 * readRecommend. Results come back through readRecommendUpData, which fills the grid and sets the
 * title. The search bar is hidden in favour of the normal header, and a static isShowTab flag
 * decides whether the category tabs show.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.flyco.tablayout.CommonTabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.homepage.ActivityGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.ActivityGoodsBean;
import com.telterex.dealer.persenter.homepage.ActivityGoodsPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
@Route(path = "/activity/goods")
public class ActivityGoodsActivity extends BaseActivity<ActivityGoodsActivity, ActivityGoodsPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {



    /**
     * Two-column goods grid. Its paging is reset to page 1 on every click handled by onClick.
     */
    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;
    //商品适配器
    private ActivityGoodsAdapter goodsAdapter;
    private ActivityGoodsPersenter mpersenter;
    //商品列表
    private List<ActivityGoodsBean.GoodsListBean> goods_list = new ArrayList<>();
    //销量 價格  新品 三个按钮中的箭头
    @BindView(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    //销量 價格  新品 三个按钮
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_new)
    TextView tvNew;
    private int p = 1;
    /**
     * Per-button toggle flags: "1" means the next tap sorts ascending, and "2" means it sorts
     * descending. Each flag changes only when its own button is tapped.
     */
    String sales_volume_type = "1";
    String shop_price_type = "1";
    String goods_id_type = "1";
    @BindView(R.id.tab_cate)
    com.flyco.tablayout.CommonTabLayout tabCate;
    private View headerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        init();
        // The search-bar layout is hidden and the standard header shown, so this screen always
        // opens in header mode after init().
        layout_top.setVisibility(View.GONE);
        baseHeaderFramelayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_all_goods;
    }

    @Override
    protected ActivityGoodsPersenter createPresenter() {
        // Creates the presenter only once, so repeated calls return the same instance that holds
        // requestMap.
        if (mpersenter == null) {
            mpersenter = new ActivityGoodsPersenter();
        }
        return mpersenter;
    }



    @Override
    public void onRightTitlClick(View view) {
        // Opens the search screen and finishes this one, so pressing back from search does not
        // return here.
        startActivity(SearchdActivity.class);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        layout_top.setVisibility(View.GONE);
        baseHeaderFramelayout.setVisibility(View.VISIBLE);
       // Reloads with the requestMap as it stands; initData only overwrites activity_id, so any
       // sort keys from an earlier tap are kept.
       initData();

    }

    @Autowired
    String activity_id;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.search)
    TextView tv_search;
    @Override
    protected void initView() {

        // Stops the search box from taking focus, so it can't receive typed input.
        input.setFocusable(false);
        // These lookups assign the same ids that the @BindView annotations on these fields
        // declare.
        ivSalesVolume = findViewById(R.id.iv_sales_volume);
        ivPrice = findViewById(R.id.iv_price);
        ivNew = findViewById(R.id.iv_new);
        tvSalesVolume = findViewById(R.id.tv_sales_volume);
        tvPrice = findViewById(R.id.tv_price);
        tvNew = findViewById(R.id.tv_new);
        //适配器和列表初始化
        goodsAdapter = new ActivityGoodsAdapter(R.layout.itme_all_goods, goods_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goods_list.get(position).getGoods_id());
                // The item id is turned into a String with String.valueOf, so both extras reach
                // GoodsDetailsActivity as strings under GOODS_ID and ITEM_ID.
                bundle.putString("ITEM_ID", String.valueOf(goods_list.get(position).getItem_id()));

                startActivity(GoodsDetailsActivity.class, bundle);

            }

        });
        rcAllGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(3));
        // This activity is registered as both the load-more and the refresh listener.
        rcAllGoods.init(layoutManager, goodsAdapter, this, this);
        //初始化顶部  销量  價格  新品 三个按钮的点击事件
        tvSalesVolume.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvNew.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // isShowTab is static, so its value is shared across instances and read here when the view
        // is set up.
        if (isShowTab) {
            tabCate.setVisibility(View.VISIBLE);
        } else {
            tabCate.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {


        // Puts activity_id without clearing the map first, so the first load carries only the keys
        // already present plus the activity id.
        mpersenter.requestMap.put("activity_id", activity_id);

        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch for every click, including search, so a new sort always starts
        // again from the first page.
        rcAllGoods.setPageIndex(1);
        switch (v.getId()) {
            case R.id.search:
                // The search text view closes this screen rather than starting a search.
                finish();
                break;

            //销量升序降序点击事件
            case R.id.tv_sales_volume:
                // Example: sales_volume_type starts at "1", so the first tap sends sales_sum asc
                // with an up arrow and stores "2", and the second tap sends desc with a down arrow
                // and stores "1" again.
                if (sales_volume_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    // clear() drops the previous sort keys and activity_id, which is why
                    // activity_id is put back before the request.
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("activity_id", activity_id);
                    mpersenter.readRecommend();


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
                    mpersenter.requestMap.put("activity_id", activity_id);
                    mpersenter.readRecommend();

                    sales_volume_type = "1";

                }
                break;


            //金额升序降序点击事件
            case R.id.tv_price:
                // Same toggle as sales, keyed on shop_price. Tapping price after sales starts from
                // price's own flag, whatever state the sales flag is in.
                if (shop_price_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("activity_id", activity_id);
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
                    mpersenter.requestMap.put("activity_id", activity_id);
                    mpersenter.readRecommend();

                    shop_price_type = "1";

                }
                break;


            //新品升序降序点击事件
            case R.id.tv_new:
                // The "new" button sorts on goods_id, with the same asc/desc toggle driven by
                // goods_id_type.
                if (goods_id_type.equals("1")) {
                    ClearIcon();
                    //点击之后的升序
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("activity_id", activity_id);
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
                    mpersenter.requestMap.put("activity_id", activity_id);
                    mpersenter.readRecommend();
                    goods_id_type = "1";
                }


                break;
            default:
                break;
        }
    }


    /**
     * 清空三个按钮上的图标
     */
    public void ClearIcon() {
        // Resets all three arrows to the neutral icon, so after each tap only the tapped button's
        // arrow shows a direction.
        ivNew.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
    }


    /**
     * 更新刷新加载界面
     */
    public void readRecommendUpData(ActivityGoodsBean activitvieGoodsBean) {
        // The empty-view image and text are set before finishLoad, so an empty goods list shows
        // the goods placeholder.
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        rcAllGoods.finishLoad(activitvieGoodsBean.getGoods_list());
        // The header title comes from the response, so it changes on every load.
        setTitleHeader(activitvieGoodsBean.getTitle());
    }

    @Override
    public void onLoadMore() {
        // Ends the load-more gesture right away without sending a request, so only results from
        // the first load, refresh and sorting are shown.
        rcAllGoods.stopLoadMore();

    }

    @Override
    public void onRefresh() {
        // Refresh re-sends the current requestMap, keeping the active sort and activity_id.
        mpersenter.readRecommend();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the shared static flag whenever this screen stops, so later instances hide the
        // tabs unless the flag is set again first.
        isShowTab = false;
    }

    @OnClick(R.id.iv_baseheader_left)
    public void onViewClicked() {
        // The header's back icon behaves the same as the system back button.
        onBackPressed();
    }

    @BindView(R.id.iv_baseheader_left)
    ImageView ivBaseheaderLeft;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;

    private static boolean isShowTab = false;
}
