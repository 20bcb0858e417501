/*
 * Shows the points log in a RecyclerView and opens IntegralOutActivity from the header's
 * right-hand text. Loading happens in onResume rather than initData, so the list is fetched on
 * first display and again each time the user comes back. readRecommendUpdata replaces the list
 * contents in place and notifies the adapter.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.IntegralDetailsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.IntegralDetails;
import com.telterex.dealer.persenter.personalcenter.IntegralPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细，右上角“转出”进入积分转出
 */
public class IntegralActivity extends BaseActivity<IntegralActivity, IntegralPersenter> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    IntegralPersenter mpersenter;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    List<IntegralDetails.AccountLog> list = new ArrayList<>();
    IntegralDetailsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("积分明细");
        setHeaderRightText("转出");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected IntegralPersenter createPresenter() {
        mpersenter = new IntegralPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        adapter = new IntegralDetailsAdapter(R.layout.item_integral_details, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Left empty because onResume does the loading, including the first time the page is shown.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 转出后返回时刷新
        mpersenter.readRecommend();
    }

    public void readRecommendUpdata(IntegralDetails integralDetails) {
        list.clear();
        // A null account log leaves the list empty instead of throwing.
        if (integralDetails.getAccount_log() != null) {
            list.addAll(integralDetails.getAccount_log());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRightTitlClick(View v) {
        // Tapping the right header text opens the transfer-out page, and the list reloads through
        // onResume when the user returns.
        startActivity(IntegralOutActivity.class);
    }
}
