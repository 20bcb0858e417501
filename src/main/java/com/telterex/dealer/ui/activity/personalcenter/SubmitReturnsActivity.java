/*
 * Collects a courier tracking number and a courier company for an after-sales return and sends
 * them with the return id taken from the launching intent. Clicking the submit view checks the
 * inputs in order, fills the presenter's requestMap and triggers the request.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.personalcenter.SubmitReturnsPersenter;

/**
 * 提交退货单号
 */
public class SubmitReturnsActivity extends BaseActivity<SubmitReturnsActivity, SubmitReturnsPersenter> implements View.OnClickListener {
    /**
     * Intent extra key under which the caller passes the return id.
     */
    public static final String RETURN_ID = "return_id";
    @BindView(R.id.odd_numbers)
    EditText odd_numbers;
    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.submission)
    TextView submission;
    SubmitReturnsPersenter mpersenter;
    String return_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are no extras, return_id stays null and submission is blocked later by the
            // empty check.
            return_id = bundle.getString(RETURN_ID);
        }
        init();
        setTitleHeader("售后服务");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_returns;
    }


    @Override
    protected SubmitReturnsPersenter createPresenter() {
        mpersenter = new SubmitReturnsPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        submission.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submission:
                // Checks run tracking number, then company, then return id; the first empty one
                // shows its toast and stops, so only one message appears per tap.
                if (StringUtils.isEmpty(odd_numbers.getText().toString())) {
                    normalToast("填写快递单号！");
                    return;
                }
                if (StringUtils.isEmpty(company.getText().toString())) {
                    normalToast("填写快递公司！");
                    return;
                }
                if (StringUtils.isEmpty(return_id)) {
                    normalToast("操作有误，请重新操作！");
                    return;
                }
                // The three request values are all set here right before the request, so nothing
                // from an earlier tap is left unset.
                mpersenter.requestMap.put("return_id", return_id);
                mpersenter.requestMap.put("express_name", company.getText().toString());
                mpersenter.requestMap.put("express_sn", odd_numbers.getText().toString());

                mpersenter.readRecommend();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
