/*
 * Displays the state of a service company application from resultBean, an object the router fills
 * from the launching intent. initView chooses the status icon, headline and progress-step colours
 * from the status code. A status of 1 means approved and -1 means rejected, which also shows the
 * remark and a resubmit button; any other value means the application is still under review. The
 * address and the first two images then come from the same object. Resubmitting opens the
 * application form and closes this screen. There is no presenter, so everything shown comes from
 * the injected object.
 */
package com.telterex.dealer.ui.activity.distributor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.model.CompanyinfoBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;

/*
* 审核结果
*
*
* */

@Route(path = "/company/result")
public class ServiceCompanyApplyResultActivity extends BaseActivity {
    /**
     * Stays null when the intent carries no "resultBean" extra, and initView then leaves the
     * layout as inflated.
     */
    @Autowired
    CompanyinfoBean resultBean;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_image4)
    ImageView ivImage4;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_resubmit)
    TextView tv_resubmit;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.iv_baseheader_left)
    ImageView ivBaseheaderLeft;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("申请状态");
        this.setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected BasePersenter createPresenter() {
        // The screen makes no requests, so no presenter is created.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Without a result object, nothing below runs and no resubmit listener is attached.
        if (resultBean == null) return;
        // With status 1, the first icon is shown, step 3 turns dark and the approved text is set.
        // With status -1, the else branch first sets the second icon and a dark step 2, then the
        // inner branch replaces the icon, relabels step 3 as failed, darkens it and greys step 2
        // again. Status 0 keeps the second icon with a dark step 2 and the waiting text.
        if (resultBean.getStatus() == 1) {
            ivStatus.setImageResource(R.mipmap.ic_apply_progress);
            tvState3.setTextColor(Color.parseColor("#333333"));
            tvStatus.setText("恭喜您，审核通过");
        } else {
            // These defaults are for the pending case, and the -1 branch below overrides both of
            // them.
            ivStatus.setImageResource(R.mipmap.ic_apply_progress2);
            tvState2.setTextColor(Color.parseColor("#333333"));
            if (resultBean.getStatus() == -1) {
                tvStatus.setText("很抱歉，审核不通过");
                tv_resubmit.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_apply_progress);
                tvState3.setText("审核失败");
                tvState3.setTextColor(Color.parseColor("#333333"));
                tvState2.setTextColor(Color.parseColor("#999999"));
                // The remark row is made visible only for a rejection, so the remark text is shown
                // only in that case.
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(resultBean.getRemark());
            } else {
                tvStatus.setText("审核中，请耐心等待…");
            }
        }
        tvAddress.setText(StringUtils.isEmptyString(resultBean.getAddress()));

        // Only the first two image views are filled, with the license and the contract. ivImage3
        // and ivImage4 are left as the layout defines them.
        GlideUtil.loadPhoto(mContext, ivImage1, resultBean.getBusiness_license_img());
        GlideUtil.loadPhoto(mContext, ivImage2, resultBean.getContract_img());
        // The listener is attached for every status, but this code makes the button visible only
        // in the -1 branch.
        tv_resubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after starting the form keeps this outdated result screen from being
                // left beneath the new application.
                startActivity(ServiceCompanyApplyActivity.class);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_company_result;
    }
}
