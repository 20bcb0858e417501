/*
 * Shows a paged list of group-buy goods inside GroupBuyingActivity. The initial load,
 * pull-to-refresh and load-more all go through readRecommend, which sends goodlist's current page
 * index under key "p" to the presenter. UpDataRecommend2 takes the response and hands its goods to
 * goodlist.finishLoad. goods_list is the same list given to both the adapter and goodlist. Tapping
 * an item opens GoodsDetailsActivity with the goods and item ids.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.GroupBuyingAdapter;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.model.GroupBuying;
import com.telterex.dealer.persenter.fragment.MainFragmentGroupPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼单购：团购商品列表，在 GroupBuyingActivity 中显示
 */
public class MainFragmentGroupBuying
        extends BaseFragment<MainFragmentGroupBuying, MainFragmentGroupPersenter>
        implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.goodlist)
    public SuperRefreshRecyclerView goodlist;
    public MainFragmentGroupPersenter persenter;
    /**
     * Set in onAttachToContext. The cast there throws ClassCastException if the host is not a
     * GroupBuyingActivity.
     */
    public GroupBuyingActivity Activity;
    GroupBuyingAdapter adapter;
    List<GroupBuying.GoodsList> goods_list = new ArrayList<>();

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        Activity = (GroupBuyingActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_buying, container, false);
        // Gives the root RelativeLayout params that fill the parent in both directions.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected MainFragmentGroupPersenter createPresenter() {
        persenter = new MainFragmentGroupPersenter();
        return persenter;
    }

    @Override
    protected void initView(View view) {
        adapter = new GroupBuyingAdapter(R.layout.item_group_buying, goods_list);
        // The two ids are passed on under the keys GOODS_ID and ITEM_ID.
        adapter.setOnItemChildClickListener(new GroupBuyingAdapter.OnItemChildClickListener() {
            @Override
            public void OnGoToDetails(String goods_id, String item_id) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goods_id);
                bundle.putString("ITEM_ID", item_id);
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // Uses the host activity as the context, so onAttachToContext must already have run.
        LinearLayoutManager manager = new LinearLayoutManager(Activity);
        // The fragment is passed as both the load-more and the refresh listener, and goods_list is
        // the same list the adapter shows.
        goodlist.init(manager, adapter, this, this, goods_list);
    }

    @Override
    public void initData() {
        readRecommend();
    }

    private void readRecommend() {
        // Refresh and load-more send the same request. Which page comes back depends only on the
        // index goodlist reports at call time.
        mPresenter.requestMap.put("p", String.valueOf(goodlist.getPageIndex()));
        mPresenter.readRecommend();
    }

    public void UpDataRecommend2(GroupBuying groupBuying) {
        // The empty-view image and text are set before finishLoad receives the goods, so they are
        // in place if goodlist shows its empty view.
        goodlist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.blank_page_c));
        goodlist.setEmptyViewLaodingText("正在更新商品，请期待喔");
        goodlist.finishLoad(groupBuying.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        readRecommend();
    }

    @Override
    public void onRefresh() {
        readRecommend();
    }
}
