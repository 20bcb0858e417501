/*
 * Binds each course entry to a row from item_school_curriculum. It fills the title, the subtitle,
 * the learner count and the points text. It loads the cover as a rounded image with a placeholder
 * and picks which corner tag, if any, to show.
 */
package com.telterex.dealer.adapter.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;

import java.util.List;

public class SchoolCurriculumAdapter extends BaseQuickAdapter<SchoolCurriculumBean.ListBean, BaseViewHolder> {

    /**
     * The list goes to the base adapter, which calls convert once for each row it binds, passing
     * the matching entry.
     */
    public SchoolCurriculumAdapter(@Nullable List<SchoolCurriculumBean.ListBean> data) {
        super(R.layout.item_school_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCurriculumBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_learn_num = helper.getView(R.id.tv_learn_num);
        TextView tv_integral = helper.getView(R.id.tv_integral);
        tv_name.setText(StringUtils.isEmptyString(item.getTitle()));
        tv_desc.setText(StringUtils.isEmptyString(item.getSubtitle()));
        tv_learn_num.setText(StringUtils.isEmptyString(item.getLearn())+"人已学");
        tv_integral.setText(StringUtils.isEmptyString(item.getIntegral())+"积分");
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // The 8 dp radius is converted to pixels for the screen density before loading. getCover()
        // is dereferenced directly, so each entry needs a cover object.
        GlideUtil.loadRoundCircleImage(mContext,imageView,item.getCover().getImg(), Utils.dp2px(mContext,8),R.mipmap.xiaotouxiang);
        // distribution levels 2 and 3 take precedence over the learn type tag
        if (2 == item.getDistribute_level() || 3 == item.getDistribute_level()) {
            ivTag.setVisibility(View.VISIBLE);
            // Level 2 shows ic_vip_tag2 and level 3 shows ic_svip_tag.
            ivTag.setImageResource(2 == item.getDistribute_level()?R.mipmap.ic_vip_tag2:R.mipmap.ic_svip_tag);
        } else {
            // Otherwise only learn type 1 shows the VIP tag, and any other value hides it.
            // Visibility is set on every bind because rows are recycled and would otherwise keep
            // the previous entry's tag.
            ivTag.setVisibility(item.getLearn_type() == 1 ? View.VISIBLE : View.GONE);
            if (item.getLearn_type() == 1) {
                ivTag.setImageResource(R.mipmap.ic_vip_tag);
            }
        }
    }
}
