/*
 * Shows the coupons of an article reward in the fixed item_scan_coupon row: description, amount,
 * usage type and a usage period from start and end times. Each value is passed through the app's
 * StringUtils.isEmptyString first.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Extras;
import com.telterex.dealer.utils.StringUtils;

/**
 * 类描述:课堂优惠券
 */
public class ClassroomCouponAdapter extends BaseQuickAdapter<Extras.ArticleReward.CouponBean.ListBean, BaseViewHolder> {

    public ClassroomCouponAdapter() {
        super(R.layout.item_scan_coupon);
    }

    /**
     * The period reads "使用时间:   " followed by start, " - " and end; start A and end B give "使用时间:
     * A - B".
     */
    @Override
    protected void convert(BaseViewHolder helper, Extras.ArticleReward.CouponBean.ListBean bean) {
        ((TextView) helper.getView(R.id.tv_desc)).setText(StringUtils.isEmptyString(bean.getTitle()));
        ((TextView) helper.getView(R.id.tv_money)).setText(StringUtils.isEmptyString(bean.getMoney()));
        ((TextView) helper.getView(R.id.tv_coupon_type)).setText(StringUtils.isEmptyString(bean.getUse_type_desc()));
        ((TextView) helper.getView(R.id.tv_time)).setText("使用时间:   " + StringUtils.isEmptyString(bean.getUse_start_time()) + " - " + StringUtils.isEmptyString(bean.getUse_end_time()));

    }
}
