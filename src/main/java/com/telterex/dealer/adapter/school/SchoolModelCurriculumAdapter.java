/*
 * Binds course entries to the same item_school_curriculum layout as SchoolCurriculumAdapter but
 * fills it differently. It shows a view count instead of a learner count and a line with the
 * credit that can be earned. Its tag rule is keyed on learn type 2 instead of 1.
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

import java.util.List;

public class SchoolModelCurriculumAdapter extends BaseQuickAdapter<SchoolCurriculumBean.ListBean, BaseViewHolder> {

    public SchoolModelCurriculumAdapter(@Nullable List<SchoolCurriculumBean.ListBean> data) {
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
        // The click value is shown as the view count, followed by 人看过. The credit value is placed
        // between 可获得 and 乐活豆.
        tv_learn_num.setText(StringUtils.isEmptyString(item.getClick())+"人看过");
        tv_integral.setText("可获得"+StringUtils.isEmptyString(item.getCredit())+"乐活豆");
        ImageView ivTag = helper.getView(R.id.iv_tag);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The radius 8 is passed as is, not converted with Utils.dp2px as in
        // SchoolCurriculumAdapter. getCover() must be non-null.
        GlideUtil.loadRoundCircleImage(mContext,imageView,item.getCover().getImg(),8,R.mipmap.xiaotouxiang);
        // distribution levels 2 and 3 take precedence over the learn type tag
        if (2 == item.getDistribute_level() || 3 == item.getDistribute_level()) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(2 == item.getDistribute_level()?R.mipmap.ic_vip_tag2:R.mipmap.ic_svip_tag);
        } else {
            // Without a level tag, only learn type 2 shows the VIP tag. Type 1 and any other value
            // hide the view and clear its image with resource 0, so a recycled row keeps no
            // earlier drawable.
            ivTag.setVisibility(item.getLearn_type() == 2 ? View.VISIBLE : View.GONE);
            if (item.getLearn_type() == 2) {
                ivTag.setImageResource(R.mipmap.ic_vip_tag);
            } else if (item.getLearn_type() == 1) {
                ivTag.setImageResource(0);
            } else {
                ivTag.setImageResource(0);
            }
        }
    }
}
