/*
 * Shows a refreshable list of CommonProblem entries that can load more. initView wires a
 * CommonProblemAdapter over list into the recycler, with this activity passed for both the refresh
 * and the load-more listener. initData, onRefresh and onLoadMore each put type "3" into the
 * presenter's request map and call readRecommend. UpDateReadRecommend takes a CommonProblem result
 * and hands its list to the recycler to finish the load.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.CommonProblemAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CommonProblem;
import com.telterex.dealer.persenter.homepage.CommonProblemPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity<CommonProblemActivity, CommonProblemPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    @BindView(R.id.recyclerview)
    public SuperRefreshPreLoadRecyclerView recyclerview;
    /**
     * Set only in createPresenter. initData and the load callbacks dereference it, so they depend
     * on createPresenter having run first.
     */
    CommonProblemPersenter mpersenter;
    CommonProblemAdapter adapter;
    List<CommonProblem.ListBean> list = new ArrayList<>();
    CommonProblem commonProblem;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("常见问题");
        setImmersionBarTextDark(frameHeaderLayout,true);

    }


    /**
     * Creates the presenter on the first call and returns that same instance on every later call.
     */
    @Override
    protected CommonProblemPersenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new CommonProblemPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is given the list field itself as its backing data.
        adapter = new CommonProblemAdapter(R.layout.item_common_problem_list, list);
        recyclerview.init(layoutManager, adapter, this, this);
    }

    @Override
    public void initData() {
        // The type entry is written before every readRecommend so each request carries it.
        // Repeated puts just overwrite the same key.
        mpersenter.requestMap.put("type", "3");
        mpersenter.readRecommend();


    }

     @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }



    @Override
    public void onLoadMore() {

        mpersenter.requestMap.put("type", "3");
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type", "3");
        mpersenter.readRecommend();
    }
    /**
     * Keeps the latest result and sets the empty-state image before finishLoad receives the new
     * items.
     */
    public void UpDateReadRecommend(CommonProblem commonProblem) {
        this.commonProblem = commonProblem;
        recyclerview.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        recyclerview.finishLoad(commonProblem.getList());
    }
}
