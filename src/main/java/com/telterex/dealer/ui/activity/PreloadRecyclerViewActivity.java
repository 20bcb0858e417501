/*
 * Shows a two-column grid of recommended products fed by PreloadRecyclerPersenter. initView builds
 * the adapter on recommendModelList, adds a spacing decoration and passes a two-column
 * GridLayoutManager, the adapter and the activity itself to the preload recycler view. initData
 * shows the loading state and makes the first presenter request. Pull-to-refresh and load-more
 * make that same request.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.PreLoadRecyclerAdapter;
import com.telterex.dealer.adapter.decoration.HomeFragmentOneHeaderLeftRightVerticatDecoration;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.persenter.PreloadRecyclerPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PreloadRecyclerViewActivity extends BaseActivity<PreloadRecyclerViewActivity, PreloadRecyclerPersenter> implements OnMALoadMoreListener,OnMARefreshListener{
    /**
     * Cached presenter. initData and both listener callbacks call through this field, so it must
     * be set by createPresenter before any of them run.
     */
    PreloadRecyclerPersenter persenter;
    @BindView(R.id.preload_recylcerview)
    public  SuperRefreshPreLoadRecyclerView refreshPreLoadRecyclerView;
    public List<RecommendModel> recommendModelList;//商品列表的数据源

    private PreLoadRecyclerAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试预加载");

    }


    @Override
    protected PreloadRecyclerPersenter createPresenter() {
        // Creates the presenter only once, so repeated calls return the same instance.
        if(persenter==null){
           persenter=new PreloadRecyclerPersenter();
        }
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preload_recyclerview;
    }

    @Override
    protected void initView() {
        recommendModelList = new ArrayList<>();
        // The adapter is built directly on recommendModelList, so this list object is the grid's
        // data source.
        adapter = new PreLoadRecyclerAdapter(R.layout.product_recy_home_itemv3, recommendModelList,this);
        HomeFragmentOneHeaderLeftRightVerticatDecoration decoration = new HomeFragmentOneHeaderLeftRightVerticatDecoration(12,12);
        refreshPreLoadRecyclerView.addItemDecoration(decoration);
        // The activity is passed twice, once as the load-more listener and once as the refresh
        // listener, matching the two interfaces it implements.
        refreshPreLoadRecyclerView.init(new GridLayoutManager(this,2),adapter,this,this);

    }

    @Override
    public void initData() {
        showLoading();
        // The request takes no arguments, so which page is fetched is decided inside the
        // presenter.
        persenter.readRecommend();

    }

    @Override
    public void onLoadMore() {
             // Identical to onRefresh and initData. Nothing here tells the presenter whether this
             // is a next page or a reload.
             persenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        persenter.readRecommend();
    }










}
