/*
 * Lists withdrawal records of one kind, taken from the "type" extra, in a paged list that supports
 * pull-to-refresh and load-more. initView hands one shared list, the adapter and this activity as
 * both listeners to SuperRefreshRecyclerView.init. initData, onRefresh and onLoadMore all put type
 * into the presenter's requestMap and call readRecommend. UpDataReadRecommend passes the returned
 * records, or an empty list, to recycler.finishLoad.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.WithdrawalAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Withdrawal;
import com.telterex.dealer.persenter.personalcenter.WithdrawalsRecordPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * class note：
 * 提现记录
 */
public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalsRecordActivity, WithdrawalsRecordPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Public so the binding class can assign it; holds the paged list widget.
     */
    @BindView (R.id.superrefreshrecyclerview)
    public SuperRefreshRecyclerView recycler;
    @BindView (R.id.base_header_back)
    FrameLayout headerBack;

    WithdrawalAdapter           adapter;
    WithdrawalsRecordPersenter  mpersenter;
    /**
     * One list instance is given to both the adapter and recycler.init, so rows added through the
     * recycler are what the adapter shows.
     */
    List<Withdrawal.ListBean> Withdrawal_list = new ArrayList<>();
    /**
     * Replaced in onCreate by the "type" extra; it is sent as the type request parameter.
     */
    String type="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_record;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras; a missing "type" key leaves this null.
        type=getIntent().getExtras().getString("type");
        init();
        setTitleHeader(R.string.withdrawals_record);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);
        // The back button in the header runs the back action.
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    public void onRightTitlClick(View v) {
            // A tap on the right title also goes back.
            onBackClick(v);
    }

    @Override
    protected WithdrawalsRecordPersenter createPresenter() {
        // Built once and reused, so every request goes through the same requestMap.
        if (mpersenter == null) {
            mpersenter = new WithdrawalsRecordPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        adapter = new WithdrawalAdapter(R.layout.itme_withdrawal, Withdrawal_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // This activity is passed twice, as the load-more and the refresh listener.
        recycler.init(layoutManager, adapter, this, this, Withdrawal_list);
    }

    @Override
    public void initData() {
        // First request for the list; it sends the same type as refresh and load-more.
        mpersenter.requestMap.put("type",type);
        mpersenter.readRecommend();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    public void UpDataReadRecommend(Withdrawal withdrawal) {
        // finishLoad fills the shared list: page 1 replaces the rows and later pages are
        // appended. A null list finishes the load with no new records.
        if (withdrawal.getList() != null) {
            // The blank-page image is set only when the response carries a list.
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(withdrawal.getList());
        } else {
            // Refreshes the adapter before ending the load with no records.
            adapter.notifyDataSetChanged();
            recycler.finishLoad(new ArrayList<Withdrawal.ListBean>());
        }

    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same request as refresh; the presenter adds the page the list has
        // moved on to.
        mpersenter.requestMap.put("type",type);

        mpersenter.readRecommend();
    }

    /**
     * Re-puts type before each refresh, like load-more, so the parameter is present on every
     * request.
     */
    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type",type);

        mpersenter.readRecommend();

    }
}
