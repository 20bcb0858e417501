/*
 * Shows a list of coupons the user can claim and lets them claim one or open their own coupons.
 * readRecommend on the presenter fetches the list, and the result comes back through
 * readRecommendUpdata, which swaps the adapter data and toggles the empty view. A claim goes
 * through readRecommendReceive, and its result message reaches UpdataTost, which shows it and
 * reloads the list. Claiming and opening the user's coupons both check the login flag first and
 * send the user to the login screen when it is not 1. Request parameters travel in the presenter's
 * shared requestMap.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.VoucherCenterAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.model.VoucherCenter;
import com.telterex.dealer.persenter.personalcenter.ReceiveVoucherPersenter;
import com.telterex.dealer.ui.activity.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：领券中心
 */
public class ReceiveVoucherActivity extends BaseActivity<ReceiveVoucherActivity, ReceiveVoucherPersenter> implements View.OnClickListener {
    public  static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.parent)
    RelativeLayout parent;       //布局容器
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.my_coupon)
    TextView myCoupon;        //我的优惠券
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    /**
     * Set in createPresenter and used for every request; the activity writes request parameters
     * straight into this presenter's requestMap.
     */
    ReceiveVoucherPersenter mpersenter;
    /**
     * Filter code sent as the "type" parameter; onClick sets it to "0", "1" or "2" depending on
     * which filter view was tapped.
     */
    String type="0";
    VoucherCenterAdapter adapter;
    /**
     * Backing list given to the adapter at construction; readRecommendUpdata later replaces this
     * reference with the list it receives.
     */
    List<VoucherCenter> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("领劵中心");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ReceiveVoucherPersenter createPresenter() {
        mpersenter = new ReceiveVoucherPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        myCoupon.setText("我的\n优惠券");
        adapter = new VoucherCenterAdapter(R.layout.itme_voucher_center,list);
        // Each coupon row calls back here with that coupon's id when its claim action is used.
        adapter.setOnClickListenerReceive(new VoucherCenterAdapter.OnClickListenerReceive() {
            @Override
            public void Receive(String coupon_id) {
                if (BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin()!=1){
                    startActivity(LoginActivity.class);
                    return;
                }
                // Clearing first means the claim request carries only coupon_id, without any type
                // filter left in the map from an earlier call.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("coupon_id",coupon_id);
                mpersenter.readRecommendReceive();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The activity itself handles this click, dispatched by view id in onClick.
        myCoupon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();    //数据
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the coupon button opens the user's coupons after the login check,
        // and each filter id stores its type code in requestMap.
        switch (v.getId()) {
            case R.id.my_coupon:
                if (BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin()!=1){
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(GiftVoucherActivity.class);
                break;
            case R.id.tv_not_used:
                type="0";
                mpersenter.requestMap.put("type", type);
                break;
            // Stores the code and then refetches, so the list is reloaded with type "1" in the
            // request.
            case R.id.tv_already_used:
                type="1";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                break;
            case R.id.tv_invalid:
                type="2";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                break;
        }
    }

    /**
     * Keeps the new list, shows emptyLayout when it has no items (size 0) and hides it otherwise,
     * then hands the same list to the adapter.
     */
    public void readRecommendUpdata(List<VoucherCenter> list) {
        this.list=list;
        emptyLayout.setVisibility(list.size()<1?View.VISIBLE:View.GONE);
        adapter.setNewData(list);
    }

    /**
     * Receives the result message of a claim; the reload afterwards makes the list reflect the
     * server's state after that claim.
     */
    public void UpdataTost(String msg) {
        normalToast(msg);
        mpersenter.readRecommend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_voucher;
    }
    @Override
    public void onStop() {
        super.onStop();
    }

}
