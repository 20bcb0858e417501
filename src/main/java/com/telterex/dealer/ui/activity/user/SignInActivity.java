/*
 * Daily sign-in screen. initData asks the presenter for sign-in data. Continuous fills in the
 * streak count, the points, the rule text and a horizontal row of daily rewards. The button asks
 * the presenter to sign in. rewardList is the list handed to the adapter, so Continuous refreshes
 * it in place rather than replacing it.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.SingnInBeen;
import com.telterex.dealer.persenter.user.SingnInPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到：连续签到天数、积分、每日奖励，点击签到
 */
public class SignInActivity extends BaseActivity<SignInActivity, SingnInPersenter> implements View.OnClickListener {

    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    SingnInPersenter mpersenter;
    /**
     * Shared with the adapter as its data. Keep this same instance, or notifyDataSetChanged will
     * redraw the old items.
     */
    List<SingnInBeen.Reward> rewardList = new ArrayList<>();
    BaseQuickAdapter<SingnInBeen.Reward, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("每日签到");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected SingnInPersenter createPresenter() {
        mpersenter = new SingnInPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        adapter = new BaseQuickAdapter<SingnInBeen.Reward, BaseViewHolder>(R.layout.item_sign_in, rewardList) {
            @Override
            protected void convert(BaseViewHolder holder, SingnInBeen.Reward item) {
                // Example: day 3, integral 5 and is_sign 1 give "第3天", "+5" and "已签". Any is_sign
                // other than 1 shows "未签".
                holder.setText(R.id.tv_day, String.format("第%s天", item.getDay()))
                        .setText(R.id.tv_integral, String.format("+%s", item.getIntegral()))
                        .setText(R.id.tv_state, item.getIs_sign() == 1 ? "已签" : "未签");
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the daily rewards scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        btSignIn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    /**
     * 签到信息
     */
    public void Continuous(SingnInBeen singnInBeen) {
        // A null info leaves the streak text unchanged, while points and rule text are always
        // overwritten.
        if (singnInBeen.getInfo() != null) {
            tvSignCount.setText(String.format("已连续签到%s天", singnInBeen.getInfo().getSign_count()));
        }
        tvIntegral.setText(String.valueOf(singnInBeen.getJifen()));
        tvRule.setText(StringUtils.isEmptyValue(singnInBeen.getStr()));
        // The list is cleared even when reward_list is null, so a response without rewards empties
        // the row.
        rewardList.clear();
        if (singnInBeen.getReward_list() != null) {
            rewardList.addAll(singnInBeen.getReward_list());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sign_in:
                // This only sends the sign-in request; no view is changed here.
                mpersenter.readRecommendSingnin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
