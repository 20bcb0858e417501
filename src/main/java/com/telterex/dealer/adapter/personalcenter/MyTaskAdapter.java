/*
 * Shows a sectioned task list. Header entries display their header text. Each task entry shows its
 * icon, title, reward, description and remaining chances, plus a receive button whose text and
 * style come from the task's finished, got and reward-cycle fields.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.MyTaskCourseSection;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class MyTaskAdapter extends BaseSectionQuickAdapter<MyTaskCourseSection, BaseViewHolder> {
    public MyTaskAdapter(int layoutResId, int sectionHeadResId, List<MyTaskCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, MyTaskCourseSection item) {
        // Header entries carry their text in header, while content entries carry their task in t,
        // the section fields of BaseSectionQuickAdapter's entities.
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTaskCourseSection item) {
        ImageView icon = helper.getView(R.id.icon);
        String request = APPConfig.getBaseRequest(item.t.getTask_icon());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), icon, request);
        helper.setText(R.id.title, item.t.getTask_title());
        helper.setText(R.id.reward, item.t.getTask_reward());
        helper.setText(R.id.describe, item.t.getReward_desc());

        helper.setText(R.id.opportunity, String.format("您有%s次机会",item.t.getUser_reward_times()));
        // A finished task that is not yet got shows the filled 领取 button. A finished and got task
        // with reward cycle 1 shows 0/set in a frame, and any other finished and got task shows a
        // grey 已完成.
        if (item.t.getIs_finished() == 1) {
            if (item.t.getIs_got() == 0) {
                helper.setText(R.id.receive, "领取");
                helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_fc7362);
                helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.white));
            } else {
                if (item.t.getReward_cycle() == 1) {
                    helper.setText(R.id.receive, String.format("0/%s", item.t.getReward_set()));
                    helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.black_333333));
                    helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_frame);
                } else {
                    helper.setText(R.id.receive, "已完成");
                    helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.gray_999999));
                    helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_cccccc);
                }
            }

        } else {
            // An unfinished task shows its progress as user set over reward set, for example 2/5,
            // in the same frame style as the cycle-1 case.
            helper.setText(R.id.receive, String.format("%s/%s", item.t.getUser_reward_set(), item.t.getReward_set()));
            helper.setTextColor(R.id.receive, mContext.getResources().getColor(R.color.black_333333));
            helper.setBackgroundRes(R.id.receive, R.drawable.shape_semicircle_solid_frame);
        }

    }
}
