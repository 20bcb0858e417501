/*
 * Lists a dealer's monthly income. The personal and group values are always shown. Two more rows
 * appear only when the item has a company value or an indirect dealer personal value.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.DealerIncomeBean;
import com.telterex.dealer.utils.StringUtils;

public class DealerAchievementAdapter extends BaseQuickAdapter<DealerIncomeBean.ListBean, BaseViewHolder> {



    public DealerAchievementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealerIncomeBean.ListBean item) {

        helper.setText(R.id.tv_time,item.getMonth());
        helper.setText(R.id.tv_number,item.getPerson_pv());
        helper.setText(R.id.tv_number2,item.getGroup_pv());

        RelativeLayout rl_pv1 = helper.getView(R.id.rl_pv3);
        RelativeLayout rl_pv2 = helper.getView(R.id.rl_pv4);

        // Both branches set visibility because a recycled holder may keep the hidden or shown
        // state from an earlier month. The value text is written only when the row is shown.
        if (StringUtils.isEmpty(item.getCompany_pv())){
            rl_pv1.setVisibility(View.GONE);
        }else {
            rl_pv1.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_number3,item.getCompany_pv());
        }

        if (StringUtils.isEmpty(item.getIndirect_dealer_person_pv())){
            rl_pv2.setVisibility(View.GONE);
        }else {
            rl_pv2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_number4,item.getIndirect_dealer_person_pv());
        }

        // Taps on the month text reach the host through the base adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_time);
    }
}
