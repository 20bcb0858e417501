/*
 * Shows a dealer's monthly achievement list and lets the user pick a year and month to filter it.
 * Each onResume puts the stored date into the presenter's requestMap and calls readRecommend.
 * Picking a month stores it, shows it, clears the map and requests again. readRecommendUpdata
 * receives a DealerIncomeBean and rebuilds the RecyclerView with a fresh adapter over its list. A
 * child click in a row opens RecommendActivity with the logged-in user's id and that row's month,
 * and quick repeat taps are dropped.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.DealerAchievementAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.model.DealerIncomeBean;
import com.telterex.dealer.persenter.personalcenter.DealerAchievementPersenter;
import com.telterex.dealer.utils.FastClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 经销商业绩
 */
public class DealerAchievementActivity extends BaseActivity<DealerAchievementActivity, DealerAchievementPersenter> {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerView;
    @BindView(R.id.iv_baseheader_left)
    ImageView image_back;
    /**
     * Empty until a month is picked, so the first request sends an empty date. It is kept
     * afterwards, so coming back to the screen reuses the picked month.
     */
    String date = "";
    DealerAchievementPersenter mpersenter;
    DealerAchievementAdapter madapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("经销商业绩");
        setTitleHeaderTextViewColor(Color.WHITE);
        setImageHeaderLeft(R.drawable.icon_return_white);
        setHeaderViewBackColor(getResources().getColor(R.color.transparent));
        setImmersionBarTextDark(frameHeaderLayout, false);
        // The header back icon is wired by hand to onBackClick.
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    /**
     * Makes a new presenter on each call and keeps it in mpersenter, which onResume and the date
     * picker use.
     */
    @Override
    protected DealerAchievementPersenter createPresenter() {
        mpersenter = new DealerAchievementPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealer_achievement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and requests again with the last chosen date. Unlike
        // the picker path, the map is not cleared first.
        mpersenter.requestMap.put("date", date);
        mpersenter.readRecommend();
    }

    @Override
    public void onRightTitlClick(View view) {

    }

    public void readRecommendUpdata(DealerIncomeBean dealerIncomeBean) {
        // A new layout manager and adapter are created for every result, replacing the old ones
        // instead of updating them.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(manager);
        madapter = new DealerAchievementAdapter(R.layout.itme_dealer_achievement);
        rvRecyclerView.setAdapter(madapter);
        madapter.setNewData(dealerIncomeBean.getList());
        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that FastClickUtils judges too soon after the previous one is ignored.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                LoginUserBean loginUser = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();
                Bundle bundle = new Bundle();
                bundle.putString("user_id", loginUser.getUser_id());
                // The month is read from the adapter's current data at the tapped position, so it
                // matches the row that was clicked.
                bundle.putString("date", madapter.getData().get(position).getMonth());
                startActivity(RecommendActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        showDateDialog();
    }

    /**
     * 选择日期
     */
    private void showDateDialog() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                DealerAchievementActivity.this.date = time;
                tvDate.setText(time);
                // Clearing first removes any other request entries before the new date is set.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("date", time);
                mpersenter.readRecommend();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {
        // Keeps only year and month, with the month zero-padded to two digits, matching the
        // picker's two columns. A new formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
