/*
 * Lets the user browse and search a paged goods list and pick one item, which goes back to the
 * calling screen as the activity result. Before each readRecommend call, whether it comes from
 * first load, pull-to-refresh, load-more or the keyboard search action, the input text is written
 * into the presenter's requestMap under "search". readRecommendUpData passes a loaded
 * AllGoodsBeen's goods list to the refresh view. The adapter draws each goods_list entry with its
 * name, prices, up to three tag titles and a rounded image. Tapping a row returns that entry under
 * the "goods" extra with RESULT_OK.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.persenter.homepage.ProductListPersenter;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click, load-more and refresh listener, so paging and search requests all
 * go through the handlers below.
 */
public class ProductListActivity extends BaseActivity<ProductListActivity, ProductListPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.input)
    EditText input;

    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;

    BaseQuickAdapter adapter;

    /**
     * Stays null until createPresenter runs, and every handler below dereferences it to reach
     * requestMap and readRecommend.
     */
    ProductListPersenter mpersenter;

    /**
     * Row data for the adapter; item clicks index into this list by adapter position.
     */
    private List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.member_slssued_product_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Header right-side text in gray, next to the search field.
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ProductListPersenter createPresenter() {
        // Keeps its own reference so the listeners can reach the presenter's requestMap directly.
        mpersenter = new ProductListPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        iv_close.setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other editor actions fall
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    if (!StringUtils.isEmpty(input.getText().toString())) {
                        mpersenter.requestMap.put("search", input.getText().toString());
                    } else {
                        // Writing an empty value matters because the other request paths only
                        // write non-empty text, so without it a previous search term would stay in
                        // the map.
                        mpersenter.requestMap.put("search", "");
                    }
                    // A new search starts over at page 1 rather than continuing the paging of the
                    // previous query.
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        adapter = new BaseQuickAdapter<AllGoodsBeen.GoodsList, BaseViewHolder>(R.layout.product_list_tiem, goods_list) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, AllGoodsBeen.GoodsList item) {
                // Exchange price example: exchange_price "59" with exchange_integral "200" shows
                // "¥59+200积分"; with integral "0" or null it shows "¥59". A null shop_price leaves
                // that text empty.
                helper.setText(R.id.tv_name, item.getGoods_name())//商品名称
                        .setText(R.id.tv_shop_price, item.getShop_price() != null ? "¥" + item.getShop_price() : "")//零售价
                        .setText(R.id.tv_price, item.getExchange_integral() != null && !item.getExchange_integral().equals("0") ? "¥" + item.getExchange_price() + "+" + item.getExchange_integral() + "积分" : "¥" + item.getExchange_price())//兑换价=商品价格+多少积分
                        .setGone(R.id.view_heng, !item.getGoods_type().equals("normal"));//非普通商品隐藏竖线
                LinearLayout ll_tags = (LinearLayout) helper.getView(R.id.ll_tags);
                // When tabs is null the tag row is hidden.
                if (item.getTabs() != null) {
                    if (item.getTabs().size() < 1) {
                        ll_tags.setVisibility(View.GONE);
                    }

                    // Each branch sets every tag view's visibility because rows are recycled, so a
                    // row that showed three tags earlier must hide the extra ones when rebound to
                    // an item with fewer.
                    if (item.getTabs().size() == 3) {
                        ll_tags.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.ll_tags, true);
                        helper.setVisible(R.id.tv_tagone, true);
                        helper.setVisible(R.id.tv_tagtwo, true);
                        helper.setVisible(R.id.tv_tagthree, true);
                        helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                        helper.setText(R.id.tv_tagtwo, item.getTabs().get(1).getTitle());
                        helper.setText(R.id.tv_tagthree, item.getTabs().get(2).getTitle());
                    } else if (item.getTabs().size() == 2) {
                        ll_tags.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.ll_tags, true);
                        helper.setVisible(R.id.tv_tagone, true);
                        helper.setVisible(R.id.tv_tagtwo, true);
                        helper.setVisible(R.id.tv_tagthree, false);
                        helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                        helper.setText(R.id.tv_tagtwo, item.getTabs().get(1).getTitle());
                    } else if (item.getTabs().size() == 1) {
                        ll_tags.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.ll_tags, true);
                        helper.setVisible(R.id.tv_tagone, true);
                        helper.setVisible(R.id.tv_tagtwo, false);
                        helper.setVisible(R.id.tv_tagthree, false);
                        helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                    } else {
                        // Covers an empty list and any list with more than three tabs: with four
                        // tabs the whole tag row is hidden, not truncated.
                        ll_tags.setVisibility(View.GONE);
                        helper.setVisible(R.id.ll_tags, false);
                    }
                } else {
                    ll_tags.setVisibility(View.GONE);
                }
                // Loads the item image with rounded corners into the row's picture view.
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), (ImageView) helper.getView(R.id.iv_picture), item.getOriginal_img_new(), new GlideRoundTransform(getApplication()));
            }
        };

        // The activity is passed for both listener roles, so pull and scroll events land in
        // onRefresh and onLoadMore.
        rcAllGoods.init(new LinearLayoutManager(this), adapter, this, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast needs GoodsList to be Serializable; the caller reads the chosen item
                // back from the "goods" extra.
                intent.putExtra("goods", (Serializable) goods_list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Empty input leaves the map's existing search entry as it is, so whatever the search
        // action last wrote keeps applying.
        if (!StringUtils.isEmpty(input.getText().toString())) {
            mpersenter.requestMap.put("search", input.getText().toString());
        }
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Finishing without setResult gives the caller RESULT_CANCELED, as opposed to the
                // RESULT_OK of an item tap.
                finish();
                break;
        }
    }

    /**
     * Same request as refresh, and it also writes search text only when it is non-empty.
     */
    @Override
    public void onLoadMore() {
        if (!StringUtils.isEmpty(input.getText().toString())) {
            mpersenter.requestMap.put("search", input.getText().toString());
        }
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        if (!StringUtils.isEmpty(input.getText().toString())) {
            mpersenter.requestMap.put("search", input.getText().toString());
        }
        mpersenter.readRecommend();
    }

    /**
     * Sets the empty-view image and text before finishLoad so they are in place when the goods
     * list is applied.
     */
    public void readRecommendUpData(AllGoodsBeen allGoodsBeen) {
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        rcAllGoods.finishLoad(allGoodsBeen.getGoods_list());
    }
}
