/*
 * Lists prize records, writing each RewardList's category name, title, reward and formatted
 * creation time into four text views.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.PrizeRecord;
import com.telterex.dealer.utils.DateUtil;

import java.util.List;

/**
 * 奖品记录
 */
public class PrizeRecordAdapter extends BaseQuickAdapter<PrizeRecord.RewardList, BaseViewHolder> {

    public PrizeRecordAdapter(int layoutResId, @Nullable List<PrizeRecord.RewardList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrizeRecord.RewardList item) {

        helper.setText(R.id.type, item.getCate_name());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.receive, item.getReward());
        // The creation time is multiplied by 1000 before DateUtil.dataFomat formats it, so a
        // stored value of 1,700 reaches the formatter as 1,700,000.
        helper.setText(R.id.time, DateUtil.dataFomat(item.getCreate_time() * 1000));
    }
}
