/*
 * Test screen for a two-column grid of recommended products fed by ListPersenter. initView hands
 * the same recommendModelList to both the adapter and the refresh view's init, then registers the
 * activity as the adapter's recommend listener. initData shows the loading state and requests
 * data. Refresh and load-more repeat that request.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.WJFragmentOneAdapter;
import com.telterex.dealer.adapter.decoration.HomeFragmentOneHeaderLeftRightVerticatDecoration;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.persenter.ListPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReyclerViewActivity extends BaseActivity<ReyclerViewActivity, ListPersenter> implements OnMARefreshListener, OnMALoadMoreListener,WJFragmentOneAdapter.OnForYouRecommendListener {
    @BindView(R.id.list_superrefreshrecyclerview)
    public SuperRefreshRecyclerView refreshRecyclerView;


    public List<RecommendModel> recommendModelList;//商品列表的数据源
    private WJFragmentOneAdapter adapter;
    private ListPersenter persenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试recyclerView");
    }


    @Override
    protected ListPersenter createPresenter() {
        // A fresh presenter is created on every call and overwrites the field. The preload screen
        // instead reuses its cached one.
        persenter = new ListPersenter();
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {

        //初始化列表数据源
        recommendModelList = new ArrayList<>();
        adapter = new WJFragmentOneAdapter(recommendModelList,this);

        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        HomeFragmentOneHeaderLeftRightVerticatDecoration decoration = new HomeFragmentOneHeaderLeftRightVerticatDecoration(12,12);

        refreshRecyclerView.addItemDecoration(decoration);
        // The adapter and the refresh view receive the same list instance.
        refreshRecyclerView.init(layoutManager,adapter,this,this,recommendModelList);
        adapter.setOnForYouRecommendListener(this);


    }

    @Override
    public void initData() {
        showLoading();
        persenter.readRecommend();

    }

    @Override
    public void onForYouRecommend(RecommendModel model) {

    }

    @Override
    public void onLoadMore() {
             // Same call as refresh. No page index is passed from here.
             persenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        persenter.readRecommend();
    }




}
