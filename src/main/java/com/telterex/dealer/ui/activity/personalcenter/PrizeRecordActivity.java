/*
 * Shows the user's reward record: three totals and a list of reward entries. initData asks the
 * presenter to load the record. readRecommendUpdata then writes the integral, electronic and
 * coupon totals to their labels and builds a fresh adapter for the reward list.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.PrizeRecordAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.PrizeRecord;
import com.telterex.dealer.persenter.personalcenter.PrizeRecordPersenter;

public class PrizeRecordActivity extends BaseActivity<PrizeRecordActivity, PrizeRecordPersenter>  implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.electronic)
    TextView electronic;
    @BindView(R.id.coupon)
    TextView coupon;
    /**
     * Holds the last record shown, so it always matches what is on screen.
     */
    PrizeRecord prizeRecords;
    PrizeRecordAdapter mAdapter;
    PrizeRecordPersenter mpersenter;

    @Override
    protected PrizeRecordPersenter createPresenter() {
        // Kept in a field so initData can call the presenter directly.
        mpersenter=new PrizeRecordPersenter();
        return mpersenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the header setters, which use the header views it prepares.
        init();
        setTitleHeader("奖励记录");
        setImageHeaderRight(getResources().getDrawable(R.drawable.task_icon_reward));
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Starts the load. The totals and list appear only once readRecommendUpdata is called with
        // the result.
        mpersenter.readRecommend();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_record;
    }


    public void readRecommendUpdata(PrizeRecord liveBean) {
        prizeRecords=liveBean;
        // Each value is turned into a string before StringUtils.isEmptyValue handles it for
        // display.
        integral.setText( StringUtils.isEmptyValue(String.valueOf(liveBean.getIntegral())));
        electronic.setText(StringUtils.isEmptyValue(String.valueOf(liveBean.getElectronic())));
        coupon.setText(StringUtils.isEmptyValue(String.valueOf(liveBean.getCoupon())));
        // A new layout manager and adapter are set on each update, so an earlier list is replaced
        // and not merged.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        mAdapter = new PrizeRecordAdapter(R.layout.itme_prize_record, liveBean.getReward_list());
        recycler.setAdapter(mAdapter);
    }

}
