/*
 * Shows the state of a submitted distributor application from the resultBean injected at launch.
 * Status 1 shows approval, status -1 shows rejection plus a resubmit button, and any other value
 * shows review in progress. The submitted mobile number, name, ID number and four images are shown
 * beneath. The screen has no presenter; all of its work happens in initView.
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
import com.telterex.dealer.model.DistributorApplyResultBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;

@Route(path = "/distributor/result")
public class DistributorApplyResultActivity extends BaseActivity {

  @Autowired
  DistributorApplyResultBean resultBean;

  @BindView(R.id.base_header_back)
  FrameLayout baseHeaderBack;
  @BindView(R.id.base_header_framelayout)
  LinearLayout baseHeaderFramelayout;
  @BindView(R.id.fl_baseheader_right)
  FrameLayout flBaseheaderRight;
  @BindView(R.id.fl_baseheader_right_text)
  FrameLayout flBaseheaderRightText;
  @BindView(R.id.iv_baseheader_left)
  ImageView ivBaseheaderLeft;
  @BindView(R.id.iv_baseheader_right)
  ImageView ivBaseheaderRight;
  @BindView(R.id.parent)
  LinearLayout parent;
  @BindView(R.id.tv_base_header_title)
  TextView tvBaseHeaderTitle;
  @BindView(R.id.tv_baseheader_right_text)
  TextView tvBaseheaderRightText;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_resubmit)
  TextView tv_resubmit;
  @BindView(R.id.tv_state1)
  TextView tvState1;
  @BindView(R.id.tv_state2)
  TextView tvState2;
  @BindView(R.id.tv_state3)
  TextView tvState3;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_id_number)
  TextView tvIdNumber;
  @BindView(R.id.iv_image1)
  ImageView ivImage1;
  @BindView(R.id.iv_image2)
  ImageView ivImage2;
  @BindView(R.id.iv_image3)
  ImageView ivImage3;
  @BindView(R.id.iv_image4)
  ImageView ivImage4;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    setTitleHeader("申请状态");
    setImmersionBarTextDark(frameHeaderLayout, true);
  }

  @Override
  protected void initView() {
    // Without a bean the screen keeps its layout defaults, and no resubmit listener is attached.
    if (resultBean == null) {
      return;
    }
    // Trace: status 1 gives the progress icon with step 3 in dark text. Status -1 gives the same
    // icon, relabels step 3 as failed, darkens it and greys step 2 back. Any other value, say 0,
    // gives the second icon with step 2 dark.
    if (resultBean.getStatus() == 1) {
      ivStatus.setImageResource(R.mipmap.ic_apply_progress);
      tvState3.setTextColor(Color.parseColor("#333333"));
      tvStatus.setText("恭喜您，审核通过");
    } else {
      ivStatus.setImageResource(R.mipmap.ic_apply_progress2);
      tvState2.setTextColor(Color.parseColor("#333333"));
      if (resultBean.getStatus() == -1) {
        tvStatus.setText("很抱歉，审核不通过");
        // Only this branch makes the resubmit button visible.
        tv_resubmit.setVisibility(View.VISIBLE);
        ivStatus.setImageResource(R.mipmap.ic_apply_progress);
        tvState3.setText("审核失败");
        tvState3.setTextColor(Color.parseColor("#333333"));
        tvState2.setTextColor(Color.parseColor("#999999"));
      } else {
        tvStatus.setText("审核中，请耐心等待…");
      }
    }
    tvPhone.setText(StringUtils.isEmptyString(resultBean.getMobile()));
    tvName.setText(StringUtils.isEmptyString(resultBean.getTrue_name()));
    tvIdNumber.setText(StringUtils.isEmptyString(resultBean.getId_card()));

    GlideUtil.loadPhoto(mContext, ivImage1, resultBean.getIdcard_img());
    GlideUtil.loadPhoto(mContext, ivImage2, resultBean.getIdcard_img_back());
    GlideUtil.loadPhoto(mContext, ivImage3, resultBean.getBusiness_license_img());
    GlideUtil.loadPhoto(mContext, ivImage4, resultBean.getContract_img());

    // Resubmitting opens a fresh application form and finishes this screen, so Back does not
    // return to the outdated status.
    tv_resubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(DistributorApplyActivity.class);
        finish();
      }
    });
  }

  /**
   * Returns null because this screen makes no requests of its own.
   */
  @Override
  protected BasePersenter createPresenter() {
    return null;
  }

  @Override
  public void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_distributor_result;
  }
}
