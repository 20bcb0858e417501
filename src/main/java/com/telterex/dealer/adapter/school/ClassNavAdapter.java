/*
 * Binds school navigation entries into item_nav_list rows. The name and description pass through
 * StringUtils.isEmptyString, and the icon is loaded by GlideUtil with a radius argument of 10.
 */
package com.telterex.dealer.adapter.school;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;

import java.util.List;

public class ClassNavAdapter extends BaseQuickAdapter<SchoolNavBean.ListBean, BaseViewHolder> {


    public ClassNavAdapter(@Nullable List<SchoolNavBean.ListBean> data) {
        super(R.layout.item_nav_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolNavBean.ListBean item) {
        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(StringUtils.isEmptyString(item.getDesc()));
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(StringUtils.isEmptyString(item.getName()));
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // getImg() is dereferenced directly, so every entry needs an image object, even when its
        // URL is empty.
        GlideUtil.loadRoundCircleTopRightImage(mContext, iv_icon, item.getImg().getImg(), 10);
    }
}
