/*
 * Fills coupon rows from a scan result, writing the title, the amount, the use-type description
 * and the use time span into four TextViews. It imports the app's own
 * com.telterex.dealer.utils.StringUtils, not the baflibrary StringUtils that the other home-page
 * adapters use. The time line is built as the prefix, then the start, " - ", and the end.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.ScanResultBean;
import com.telterex.dealer.utils.StringUtils;

/**
 * 扫码优惠券列表
 */
public class ScanCouponAdapter extends BaseQuickAdapter<ScanResultBean.CouponBean.ListBean, BaseViewHolder> {

    /**
     * The layout is fixed and no list is given, so coupons are added later through the base
     * adapter.
     */
    public ScanCouponAdapter() {
        super(R.layout.item_scan_coupon);
    }

    /**
     * Uses the app's own StringUtils.isEmptyString, so a missing start or end time shows as empty
     * text on the time line.
     */
    @Override
    protected void convert(BaseViewHolder helper, ScanResultBean.CouponBean.ListBean item) {
        ((TextView) helper.getView(R.id.tv_desc)).setText(StringUtils.isEmptyString(item.getTitle()));
        ((TextView) helper.getView(R.id.tv_money)).setText(StringUtils.isEmptyString(item.getMoney()));
        ((TextView) helper.getView(R.id.tv_coupon_type)).setText(StringUtils.isEmptyString(item.getUse_type_desc()));
        ((TextView) helper.getView(R.id.tv_time)).setText("使用时间:   " + StringUtils.isEmptyString(item.getUse_start_time()) + " - " + StringUtils.isEmptyString(item.getUse_end_time()));
    }
}
