/*
 * Lists points log entries, each with its title, a formatted time and a signed points change.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.IntegralDetails;
import com.telterex.dealer.utils.DateUtil;

import java.util.List;

public class IntegralDetailsAdapter extends BaseQuickAdapter<IntegralDetails.AccountLog, BaseViewHolder> {

    public IntegralDetailsAdapter(int layoutResId, @Nullable List<IntegralDetails.AccountLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralDetails.AccountLog item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // The multiplication by 1000L turns seconds into the milliseconds DateUtil receives, and
        // the long literal makes the product long.
        helper.setText(R.id.tv_time, DateUtil.dataFomat(item.getAdd_time() * 1000L));
        // Only positive values get a plus sign: 5 shows as +5, while -3 and 0 show as given.
        if (Double.valueOf(item.getPay_points()) > 0) {
            helper.setText(R.id.tv_number, "+" + item.getPay_points());
        } else
            helper.setText(R.id.tv_number, item.getPay_points() + "");

    }

}
