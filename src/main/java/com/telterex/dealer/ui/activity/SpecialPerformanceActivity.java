/*
 * Runs a promotion page described by a promActivity passed in the launching intent under
 * "index_banner". Its header, background color and banner image style the page, and three sections
 * are filled from PromActivityModule objects: coupons in a horizontal list, recommended goods in a
 * scaled gallery, and goods in a three-column grid. Each section's list field is handed to its
 * adapter in initView(), and coupon(), recommend() and goodies() append to that list and then
 * notify the adapter. initData() asks the presenter for all three modules. Claiming coupons and
 * adding goods to the cart first put values into the presenter's requestMap and then call the
 * matching presenter request.
 */
package com.telterex.dealer.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.model.PromActivityModule;
import com.telterex.dealer.model.VoucherCenter;
import com.telterex.dealer.model.promActivity;
import com.telterex.dealer.persenter.SpecialPerformancePersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.dialog.SpecialPerformanceDailog;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;

/**
 * 特价活动
 *
 */
public class SpecialPerformanceActivity extends BaseActivity<SpecialPerformanceActivity, SpecialPerformancePersenter> implements View.OnClickListener{

    /**
     * Created lazily in createPresenter(); the click handlers and the scroll listener call it
     * directly, so they rely on createPresenter() having run first.
     */
    SpecialPerformancePersenter mpersenter;
    @BindView(R.id.scroll_layout)
    RVNestedScrollView scroll_layout;

    @BindView(R.id.image_banner)
    ImageView image_banner;

    //优惠券
    @BindView(R.id.layout_coupon)
    RelativeLayout layout_coupon;
    @BindView(R.id.recycler_coupon)
    RecyclerView recycler_coupon;
    @BindView(R.id.image_receive)
    ImageView image_receive;
    @BindView(R.id.tv_gengduo)
    TextView tv_gengduo;

    //无条件热销产品区域
    @BindView(R.id.layout_recommend)
    RelativeLayout layout_recommend;
    @BindView(R.id.recycler_recommend)
    RecyclerView recycler_recommend;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;

    //品牌推荐
    @BindView(R.id.layout_goodies)
    RelativeLayout layout_goodies;
    @BindView(R.id.recycler_goodies)
    RecyclerView recycler_goodies;
    @BindView(R.id.tv_goodies)
    TextView tv_goodies;

    @BindView(R.id.layout_bottom)
    public LinearLayout layout_bottom;


    BaseQuickAdapter coupon_adapter, recommend_adapter;
    /**
     * coupon_list and recommend_list are given to their adapters in initView(); coupon() and
     * recommend() append to them, so each call adds rows and never replaces them.
     */
    ArrayList<VoucherCenter> coupon_list = new ArrayList<>();
    ArrayList<VoucherCenter> recommend_list = new ArrayList<>();
    /**
     * Set in onCreate() from the intent extra and read during init(), so it must be assigned
     * before init() runs.
     */
    promActivity promActivity;

    @Override
    protected SpecialPerformancePersenter createPresenter() {
        // Returns the same instance on every later call, so the presenter held by the base class
        // and mpersenter are one object.
        if (mpersenter == null) {
            mpersenter = new SpecialPerformancePersenter();
        }
        return mpersenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init() because initView() reads this object's background color and banner
        // image.
        promActivity = (promActivity) getIntent().getExtras().get("index_banner");
        init();
        setTitleHeader(promActivity.getInside_header());
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.special_performance;
    }


    @Override
    protected void initView() {
        scroll_layout.setNestedScrollingEnabled(false);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; a value
        // such as "#FF8800" sets an opaque orange background.
        scroll_layout.setBackgroundColor(Color.parseColor(promActivity.getInside_bgcolor()));
        GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(SpecialPerformanceActivity.this), image_banner, promActivity.getInside_banner().getImg());
        // This horizontal manager is used only by recycler_coupon; the other two lists get their
        // own managers below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpecialPerformanceActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        coupon_adapter = new BaseQuickAdapter<VoucherCenter, BaseViewHolder>(R.layout.special_performance_coupn, coupon_list) {
            @Override
            protected void convert(BaseViewHolder holder, VoucherCenter item) {

                holder.setText(R.id.tv_title, item.getUse_type_desc())
                        .setText(R.id.tv_money, item.getMoney())
                        .setText(R.id.tv_desc,item.getDesc());



            }
        };

        recycler_coupon.setLayoutManager(linearLayoutManager);
        recycler_coupon.setAdapter(coupon_adapter);


        recommend_adapter = new BaseQuickAdapter<VoucherCenter, BaseViewHolder>(R.layout.special_performance_recommend, recommend_list) {
            @Override
            protected void convert(BaseViewHolder holder, VoucherCenter item) {

                // With a price the label joins price and points, e.g. exchange_price "9.9" and
                // exchange_integral "100" give "￥9.9+100积分". An empty price sets the text to "" so
                // a recycled row does not keep the previous item's label.
                if(!StringUtils.isEmpty(item.getExchange_price())) {
                    holder.setText(R.id.tv_price, "￥" + item.getExchange_price() + "+" +item.getExchange_integral() + "积分");
                }else {
                    holder.setText(R.id.tv_price, "");
                }
                holder.setText(R.id.tv_name, item.getGoods_name());
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), holder.getView(R.id.image), item.getOriginal_img_new(), new GlideRoundTransform(mContext));
            }
        };

        recommend_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes recommend_list, the same list the adapter shows; ITEM_ID is
                // always passed as an empty string from this page.
                bundle.putString("GOODS_ID", recommend_list.get(position).getGoods_id());
                bundle.putString("ITEM_ID", "");
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        // The gallery manager is attached to recycler_recommend starting at item 0, and
        // Transformer shrinks items by their distance from the center.
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.attach(recycler_recommend, 0);
        layoutManager.setItemTransformer(new SpecialPerformanceActivity.Transformer());
        recycler_recommend.setAdapter(recommend_adapter);


        // Three columns, so goods fill rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SpecialPerformanceActivity.this, 3);
        goodies_adapter = new BaseQuickAdapter<VoucherCenter, BaseViewHolder>(R.layout.special_performance_goodies, goodies_list) {
            @Override
            protected void convert(BaseViewHolder helper, VoucherCenter item) {

                // tv_price shows the exchange price only when it is non-empty, while
                // tv_exchange_price always shows shop_price, e.g. "20" becomes "￥20".
                if(!StringUtils.isEmpty(item.getExchange_price())) {
                    helper.setText(R.id.tv_price, "￥" + item.getExchange_price());
                }else {
                    helper.setText(R.id.tv_price, "");
                }
                helper.setText(R.id.tv_name, item.getGoods_name())
                        .setText(R.id.tv_exchange_price, "￥"+item.getShop_price());
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), helper.getView(R.id.image),
                        item.getOriginal_img_new(), new GlideRoundTransform(mContext));

                ((ImageView)helper.getView(R.id.image_buy)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Any islogin value other than 1 opens LoginActivity and skips the cart
                        // request.
                        if(BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin() != 1){
                            startActivity(LoginActivity.class);
                            return;
                        }

                        // The position is read when the click happens, not when the row was bound,
                        // so the goods id follows the row's current position; "mode" is always "2"
                        // from this grid.
                        mpersenter.requestMap.put("goods_id", goodies_list.get(helper.getAdapterPosition()).getGoods_id());
                        mpersenter.requestMap.put("mode", "2");
                        mpersenter.readRecommendAddGoodsToCart(getApplicationContext());
                    }
                });

                ((ImageView)helper.getView(R.id.image)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Same lookup by the row's position at click time as the buy button above.
                        bundle.putString("GOODS_ID", goodies_list.get(helper.getAdapterPosition()).getGoods_id());
                        bundle.putString("ITEM_ID", "");
                        startActivity(GoodsDetailsActivity.class, bundle);
                    }
                });
            }
        };

        recycler_goodies.setLayoutManager(gridLayoutManager);
        // The spacing value 5 is handed to HorizontalSpaceItemDecorationV2 for the grid.
        recycler_goodies.addItemDecoration(new HorizontalSpaceItemDecorationV2(5));
        recycler_goodies.setAdapter(goodies_adapter);




        scroll_layout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height; with 3000 px of content and an 1800 px view this fires at scrollY 1200.
                // isLoadMore is cleared first, so repeated events at the bottom request only one
                // page. pageIndex is raised before promActivityModule3() is called.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        pageIndex++;
                        mpersenter.promActivityModule3();
                    }
                }
            }
        });


    }


    @Override
    public void initData() {
        // The three module requests are issued one after another; only the third is repeated by
        // the bottom-of-scroll paging.
        mpersenter.promActivityModule1();
        mpersenter.promActivityModule2();
        mpersenter.promActivityModule3();
    }

    //品牌推荐
    public int pageIndex = 1;
    public BaseQuickAdapter goodies_adapter;
    public boolean isLoadMore = false;
    ArrayList<VoucherCenter> goodies_list = new ArrayList<>();

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.image_receive:

                // A logged-out user goes to LoginActivity and no claim request is made.
                if(BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin() != 1){
                    startActivity(LoginActivity.class);
                    return;
                }

                // Joins every coupon id with commas and no trailing comma, e.g. ids 11, 12 and 13
                // give "11,12,13"; an empty list gives "".
                String coupon_ids ="";
                for(int i = 0; i<coupon_list.size();i++) {
                    if(i == coupon_list.size()-1) {
                        coupon_ids += coupon_list.get(i).getCoupon_id();
                    }else {
                        coupon_ids += coupon_list.get(i).getCoupon_id() +",";
                    }
                }

                // The ids are put into the shared requestMap before readRecommendReceive() runs.
                mpersenter.requestMap.put("coupon_id", coupon_ids);
                mpersenter.readRecommendReceive();
                break;
        }

    }
    /**
     * Shows the coupon section only when is_open is 1, otherwise hides it. The "more" label
     * appears only with more than three coupons. is_received 1 selects the same drawable that
     * ReadRecommendReceive() sets after a claim.
     */
    public void coupon(PromActivityModule promActivityModule) {

        if(promActivityModule.getIs_open() == 1) {
            layout_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(promActivityModule.getTitle());
            coupon_list.addAll(promActivityModule.getList());
            coupon_adapter.notifyDataSetChanged();
            tv_gengduo.setVisibility(promActivityModule.getList().size() > 3 ? View.VISIBLE : View.GONE);

            image_receive.setImageResource(promActivityModule.getIs_received() == 1 ? R.mipmap.special_performance_receive_false : R.mipmap.special_performance_receive_true);
            image_receive.setOnClickListener(this);

            // 只有一张优惠券时居中显示
            if(promActivityModule.getList().size() == 1) {
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl.addRule(RelativeLayout.CENTER_IN_PARENT);
                recycler_coupon.setLayoutParams(rl);
                if (recycler_coupon.getParent() != null) {
                    ((ViewGroup) recycler_coupon.getParent()).removeView(recycler_coupon);
                }
                rl_coupon.addView(recycler_coupon);
            }
        }else {
            layout_coupon.setVisibility(View.GONE);
        }


    }

    /**
     * Same open or closed handling as coupon(), for the recommended gallery.
     */
    public void recommend(PromActivityModule promActivityModule) {

        if(promActivityModule.getIs_open() == 1) {
            layout_recommend.setVisibility(View.VISIBLE);
            tv_recommend.setText(promActivityModule.getTitle());
            recommend_list.addAll(promActivityModule.getList());
            recommend_adapter.notifyDataSetChanged();
        }else {
            layout_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Same open or closed handling for the goods grid; paged loads keep appending to goodies_list.
     */
    public void goodies(PromActivityModule promActivityModule) {


        if(promActivityModule.getIs_open() == 1) {
            layout_goodies.setVisibility(View.VISIBLE);
            tv_goodies.setText(promActivityModule.getTitle());
            goodies_list.addAll(promActivityModule.getList());
            goodies_adapter.notifyDataSetChanged();
        }else {
            layout_goodies.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the claim result dialog with the coupon section title and switches the button to the
     * drawable used for already received coupons.
     */
    public void ReadRecommendReceive() {
        SpecialPerformanceDailog dialog = new SpecialPerformanceDailog(SpecialPerformanceActivity.this, tv_coupon.getText().toString());
        dialog.show();
        image_receive.setImageResource(R.mipmap.special_performance_receive_false);
    }


    /**
     * Scales each gallery item about its center by 1 - 0.1 × |fraction|: fraction 0 gives 1.0, 0.5
     * gives 0.95 and 1 gives 0.9.
     */
    public class Transformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2f);
            item.setPivotY(item.getHeight() / 2f);
            float scale = 1 - (0.1f) * Math.abs(fraction);
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }
}
