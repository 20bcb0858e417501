/*
 * Shows set-meal goods in a two-column grid inside GroupBuyingActivity, with data read through
 * MainFragmentSuitPersenter. initData shows loading and calls readRecommend, and pull-to-refresh
 * and load-more call it again. UpDataRecommend gives a result's goods list to the list view's
 * finishLoad. The same goods_list instance backs both the adapter and the list view. Tapping an
 * item opens GoodsDetailsActivity with type SUIT and the goods and item ids.
 */
package com.telterex.dealer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.GridLayoutSpaceItemDecorationH2;
import com.telterex.dealer.adapter.homepage.SetMealAdapter;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.model.SetMeal;
import com.telterex.dealer.persenter.fragment.MainFragmentSuitPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentDiscountSuit
        extends BaseFragment<MainFragmentDiscountSuit, MainFragmentSuitPersenter>
        implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.goodlist)
    public SuperRefreshRecyclerView goodlist;
    public MainFragmentSuitPersenter persenter;
    /**
     * Set in onAttachToContext by a cast, so attaching this fragment to any activity other than
     * GroupBuyingActivity throws ClassCastException.
     */
    public GroupBuyingActivity Activity;
    SetMealAdapter adapter;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        Activity = (GroupBuyingActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_buying, container, false);
        // Replaces the layout params with RelativeLayout ones that fill the parent both ways.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected MainFragmentSuitPersenter createPresenter() {
        // The same presenter object is kept in persenter and returned to the base class.
        persenter = new MainFragmentSuitPersenter();
        return persenter;
    }

    public void showFragment() {
        setImmersionBarTextDark(null, true);
    }

    @Override
    protected void initView(View view) {
        // goods_list is used before its declaration at the end of the class, which works because
        // field initializers run before initView is called.
        adapter = new SetMealAdapter(R.layout.itme_set_meal, goods_list);
        adapter.setOnItemChildClickListener(new SetMealAdapter.OnItemChildClickListener() {
            @Override
            public void OnGoToDetails(String goodsId, String itemId) {
                Bundle bundle = new Bundle();
                // TYPE_KEY SUIT marks the request as a set meal; GOODS_ID and ITEM_ID carry the
                // tapped item's ids.
                bundle.putString("TYPE_KEY", "SUIT");
                bundle.putString("GOODS_ID", goodsId);
                bundle.putString("ITEM_ID", itemId);
                startActivity(GoodsDetailsActivity.class, bundle);
            }

            @Override
            public void OnGoToCart(String goodsId, String itemId) {

            }
        });
        // Two spans per row, so items are laid out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Activity, 2);
        goodlist.addItemDecoration(new GridLayoutSpaceItemDecorationH2(5));
        // The fragment serves as both the load-more and the refresh listener, and goods_list is
        // shared with the adapter created above.
        goodlist.init(gridLayoutManager, adapter, this, this, goods_list);
    }

    @Override
    public void initData() {
        // Loading is shown before the request so the screen is not blank while data is fetched.
        showLoading();
        mPresenter.readRecommend();
    }

    /**
     * Sets the empty-view image and text first, then hands the goods list to finishLoad.
     */
    public void UpDataRecommend(SetMeal mSetMeal) {
        goodlist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.blank_page_c));
        goodlist.setEmptyViewLaodingText("正在更新商品，请期待喔");
        goodlist.finishLoad(mSetMeal.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        // Load-more and refresh issue the same readRecommend call, with no page or offset from
        // this fragment.
        mPresenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mPresenter.readRecommend();
    }

   List<SetMeal.GoodsListBean> goods_list = new ArrayList<>();
}
