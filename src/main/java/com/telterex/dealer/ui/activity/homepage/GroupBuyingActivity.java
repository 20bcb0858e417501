/*
 * Hosts two tabbed lists, group-buying goods and discount set meals, in one container, and
 * switches between them by hiding one fragment and then showing or adding the other. The TYPE
 * extra picks the starting tab, initData applies it through onTabSelected, and the two tab
 * TextViews route their clicks through the same method. Presenter results reach the lists through
 * UpDataRecommend and UpDataRecommend2, which forward them to whichever fragment exists. initView
 * must run before initData, because onTabSelected uses the fragmentManager that initView stores.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.GroupBuying;
import com.telterex.dealer.model.SetMeal;
import com.telterex.dealer.persenter.homepage.GroupBuyingPersenter;
import com.telterex.dealer.ui.fragment.MainFragmentDiscountSuit;
import com.telterex.dealer.ui.fragment.MainFragmentGroupBuying;

/**
 * 拼单购 / 优惠套餐。extra TYPE："0" 打开拼单购（团购商品），"1" 打开优惠套餐。
 */
public class GroupBuyingActivity extends BaseActivity<GroupBuyingActivity, GroupBuyingPersenter> implements View.OnClickListener {

    public static final String ICON_TYPE = "TYPE";
    private static final String TAG_GROUP = "groupBuying";
    private static final String TAG_SUIT = "discountSuit";
    @BindView(R.id.tv_group_buying)
    TextView tvGroupBuying;
    @BindView(R.id.tv_discount_suit)
    TextView tvDiscountSuit;
    GroupBuyingPersenter mpersenter;
    private FragmentManager fragmentManager;
    private MainFragmentGroupBuying groupBuyingFragment;
    private MainFragmentDiscountSuit discountSuitFragment;
    /**
     * Defaults to "0", so a missing extra opens the group-buying tab.
     */
    private String type = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString(ICON_TYPE) != null) {
            // Trimmed, so a value such as " 1 " still selects the set-meal tab in initData.
            type = bundle.getString(ICON_TYPE).trim();
        }
        init();
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected GroupBuyingPersenter createPresenter() {
        mpersenter = new GroupBuyingPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buying;
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // Looking the fragments up by tag picks up instances the FragmentManager restored after
        // the activity was recreated, so onTabSelected shows them instead of adding duplicates; on
        // a fresh start both are null.
        groupBuyingFragment = (MainFragmentGroupBuying) fragmentManager.findFragmentByTag(TAG_GROUP);
        discountSuitFragment = (MainFragmentDiscountSuit) fragmentManager.findFragmentByTag(TAG_SUIT);
        tvGroupBuying.setOnClickListener(this);
        tvDiscountSuit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only exactly "1" opens set meals; "0" and every other value fall back to group buying.
        onTabSelected("1".equals(type) ? 1 : 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_group_buying:
                onTabSelected(0);
                break;
            case R.id.tv_discount_suit:
                onTabSelected(1);
                break;
            default:
                break;
        }
    }

    /**
     * 切换列表：0 拼单购，1 优惠套餐
     */
    private void onTabSelected(int position) {
        // Both fragments are hidden first, so only the selected one is visible once the
        // transaction commits.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (groupBuyingFragment != null) {
            transaction.hide(groupBuyingFragment);
        }
        if (discountSuitFragment != null) {
            transaction.hide(discountSuitFragment);
        }
        if (position == 0) {
            setTitleHeader("拼单购");
            tvGroupBuying.setSelected(true);
            tvDiscountSuit.setSelected(false);
            // The first visit creates the fragment and adds it under its tag; later visits only
            // show it again.
            if (groupBuyingFragment == null) {
                groupBuyingFragment = new MainFragmentGroupBuying();
                transaction.add(R.id.rl_content, groupBuyingFragment, TAG_GROUP);
            } else {
                transaction.show(groupBuyingFragment);
            }
        } else {
            setTitleHeader("优惠套餐");
            tvGroupBuying.setSelected(false);
            tvDiscountSuit.setSelected(true);
            if (discountSuitFragment == null) {
                discountSuitFragment = new MainFragmentDiscountSuit();
                transaction.add(R.id.rl_content, discountSuitFragment, TAG_SUIT);
            } else {
                transaction.show(discountSuitFragment);
                // Called only when an existing set-meal fragment is shown again, not when it is
                // first added.
                discountSuitFragment.showFragment();
            }
        }
        // Commits even if the activity state is already saved; in that case the tab change can be
        // lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 套餐商品
     */
    public void UpDataRecommend(SetMeal setMeal) {
        // Results that arrive before the set-meal tab was ever opened are dropped, since the
        // fragment is still null.
        if (discountSuitFragment != null) {
            discountSuitFragment.UpDataRecommend(setMeal);
        }
    }

    /**
     * 团购商品
     */
    public void UpDataRecommend2(GroupBuying groupBuying) {
        if (groupBuyingFragment != null) {
            groupBuyingFragment.UpDataRecommend2(groupBuying);
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
