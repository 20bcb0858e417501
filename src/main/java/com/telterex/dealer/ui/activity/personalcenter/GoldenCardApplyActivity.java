/*
 * Lets the user apply for a gold card. initData asks the presenter for the current application
 * state, and UpdatareadRecommend maps its status code to a label and to whether the submit button
 * is enabled. Submitting checks that name, ID number and mobile are each non-blank, fills
 * requestMap with the trimmed values and calls readRecommendSubmInfo. ReadRecommendSubmInfo then
 * shows the message, opens the success page and finishes this one.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.GoldCardApply;
import com.telterex.dealer.persenter.personalcenter.GoldenCardApplyPersenter;

/**
 * 申请金卡：读取申请状态（Apply.info GET），填写姓名、身份证、手机号提交（Apply.info POST）
 */
public class GoldenCardApplyActivity extends BaseActivity<GoldenCardApplyActivity, GoldenCardApplyPersenter> implements View.OnClickListener {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    GoldenCardApplyPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("申请金卡");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected GoldenCardApplyPersenter createPresenter() {
        mpersenter = new GoldenCardApplyPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_golden_card_apply;
    }

    @Override
    protected void initView() {
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    /**
     * 申请状态：0 审核中，1 已通过，-1 未通过（可重新提交），-11 未达到申请条件
     */
    public void UpdatareadRecommend(GoldCardApply goldCardApply) {
        // Only a rejected application (-1) or an unlisted code keeps the button enabled; codes 0,
        // 1 and -11 disable it.
        switch (goldCardApply.getStatus()) {
            case 0:
                tvStatus.setText("审核中");
                btSubmit.setEnabled(false);
                break;
            case 1:
                tvStatus.setText("已通过");
                btSubmit.setEnabled(false);
                break;
            case -1:
                tvStatus.setText("审核未通过，请重新提交");
                btSubmit.setEnabled(true);
                break;
            case -11:
                tvStatus.setText("未达到申请条件");
                btSubmit.setEnabled(false);
                break;
            // Any other code, for example 2, clears the label and leaves submission open.
            default:
                tvStatus.setText("");
                btSubmit.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Fields are checked in the order name, ID number, mobile. The first blank one
                // shows its own toast and stops the submit. Input of only spaces counts as blank
                // because of trim().
                if (StringUtils.isEmpty(etRealName.getText().toString().trim())) {
                    showFailedToast("请输入真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    showFailedToast("请输入身份证号");
                    return;
                }
                if (StringUtils.isEmpty(etMobile.getText().toString().trim())) {
                    showFailedToast("手机号不能为空");
                    return;
                }
                // The map is cleared so that nothing left from an earlier request goes out with
                // the three form values.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("true_name", etRealName.getText().toString().trim());
                mpersenter.requestMap.put("id_card", etIdCard.getText().toString().trim());
                mpersenter.requestMap.put("mobile", etMobile.getText().toString().trim());
                mpersenter.readRecommendSubmInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 提交成功
     */
    public void ReadRecommendSubmInfo(String msg) {
        normalToast(msg);
        // The success page is started before finish(), so pressing back from it does not return to
        // this form.
        startActivity(GoldenCardApplySuccessActivity.class);
        finish();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
