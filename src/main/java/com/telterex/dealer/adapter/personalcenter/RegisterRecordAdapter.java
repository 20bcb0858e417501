/*
 * Lists registration records in item_register_record rows, showing each record's time, mobile
 * number, real name, ID card number and recommender.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.RegisterRecordBean;

import java.util.List;

/**
 * @Description: 注册记录列表展示
 */
public class RegisterRecordAdapter extends BaseQuickAdapter<RegisterRecordBean.ListBean, BaseViewHolder> {

    public RegisterRecordAdapter(@Nullable List<RegisterRecordBean.ListBean> data) {
        super(R.layout.item_register_record, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegisterRecordBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_name, item.getReal_name());
        helper.setText(R.id.tv_IDCard, item.getId_card());
        // The recommender is the inviter's uid followed by the inviter's real name in parentheses,
        // so uid 12 with name "A" shows as "12(A)".
        helper.setText(R.id.tv_recommender, item.getInvite_uid() + "(" + item.getInvite_real_name() + ")");


    }

}
