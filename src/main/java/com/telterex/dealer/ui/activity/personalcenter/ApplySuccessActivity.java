/*
 * Shows the state of one after-sale request, identified by the return_id extra, and lets the user
 * withdraw it or open its details. initData puts return_id into the presenter's requestMap and
 * calls readRecommend. readRecommendUpdata fills in the title and description and shows the
 * withdraw button only for status 0 or 7. Withdrawing reuses the same requestMap under the key id,
 * and UpdatButton then hides the button and shows the cancelled state.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AfterSaleDetails;
import com.telterex.dealer.persenter.personalcenter.ApplySuccessPersenter;

/**
 * 售后申请提交成功：显示申请状态，可撤销申请或查看详情（extra return_id）
 */
public class ApplySuccessActivity extends BaseActivity<ApplySuccessActivity, ApplySuccessPersenter> implements View.OnClickListener {

    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.cancel_apply)
    TextView cancelApply;
    @BindView(R.id.look_details)
    TextView lookDetails;
    /**
     * Kept so that both initData and the click handler can reach the presenter's shared
     * requestMap.
     */
    ApplySuccessPersenter mpersenter;
    String return_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle or key leaves return_id null. It is passed through
            // StringUtils.isEmptyValue each time it goes into requestMap.
            return_id = bundle.getString("return_id");
        }
        init();
        setTitleHeader("申请成功");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ApplySuccessPersenter createPresenter() {
        mpersenter = new ApplySuccessPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    protected void initView() {
        cancelApply.setOnClickListener(this);
        lookDetails.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The map is cleared first because the same requestMap also carries the withdraw request,
        // which stores id.
        mpersenter.requestMap.clear();
        mpersenter.requestMap.put("return_id", StringUtils.isEmptyValue(return_id));
        mpersenter.readRecommend();
    }

    /**
     * 售后详情
     */
    public void readRecommendUpdata(AfterSaleDetails details) {
        state.setText(StringUtils.isEmptyValue(details.getReturn_title()));
        tvDescribe.setText(StringUtils.isEmptyValue(details.getReturn_desc()));
        // 审核中、等待买家退货可以撤销
        if (details.getStatus() == 0 || details.getStatus() == 7) {
            cancelApply.setVisibility(View.VISIBLE);
        } else {
            cancelApply.setVisibility(View.GONE);
        }
    }

    /**
     * 撤销成功
     */
    public void UpdatButton() {
        cancelApply.setVisibility(View.GONE);
        state.setText("用户已取消");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_apply://撤销申请
                // Clearing removes return_id left over from the detail request, so the map holds
                // only id.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("id", StringUtils.isEmptyValue(return_id));
                mpersenter.readRecommendCancel();
                break;
            case R.id.look_details://查看详情
                Bundle bundle = new Bundle();
                // The details page takes the record id under GOOD_ID. This page finishes, so
                // pressing back from details skips it.
                bundle.putString("GOOD_ID", return_id);
                startActivity(BackSaleDetailsActivity.class, bundle);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
