/*
 * Binds personal-center entries to rows of the item_personal_center layout, one ListBean per row.
 * Each row gets the entry's name, an image loaded through GlideUtil from the entry's nested image
 * object, and a marker view whose visibility follows the entry's tips_check value.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.PersonalCenterIndexBean;
import com.telterex.dealer.utils.GlideUtil;

/**
 * Description: 个人中心适配器
 */
public class PersonalAdapter extends BaseQuickAdapter<PersonalCenterIndexBean.PartBean.ListBean, BaseViewHolder> {


    public PersonalAdapter() {
        super(R.layout.item_personal_center);
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterIndexBean.PartBean.ListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        ImageView itemPic = helper.getView(R.id.ic_pic);
        View viewIconProfit = helper.getView(R.id.view_icon_profit);
        // Only the exact string "0" hides the marker; any other value, null included, shows it.
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between the two cases.
        if ("0".equals(item.getTips_check())) {
            viewIconProfit.setVisibility(View.INVISIBLE);
        } else {
            viewIconProfit.setVisibility(View.VISIBLE);
        }
        tvName.setText(item.getName());
        GlideUtil.loadPhoto(mContext, itemPic, item.getImg().getImg());
    }
}
