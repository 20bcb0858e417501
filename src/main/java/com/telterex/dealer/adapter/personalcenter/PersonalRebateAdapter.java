/*
 * Shows rebate records one per row, copying each DataBean's creation time, bonus, status and name
 * into four text views.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.PersonalRebateBean;

/**
 * @Description: 生态系统奖励
 */
public class PersonalRebateAdapter extends BaseQuickAdapter<PersonalRebateBean.DataBean, BaseViewHolder> {

    /**
     * The caller picks the layout, which must contain tv_time, tv_number, tv_status and tv_type,
     * the four ids convert writes to.
     */
    public PersonalRebateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonalRebateBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_number, item.getBonus());
        helper.setText(R.id.tv_status, item.getStatus());
        // The record's name is what fills the tv_type view.
        helper.setText(R.id.tv_type, item.getName());
    }
}
