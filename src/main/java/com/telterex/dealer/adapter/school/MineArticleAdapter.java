/*
 * Binds the user's own article entries into item_mine_article rows: title, subtitle, a
 * learning-status badge and a cover image. The cover is loaded with a 10dp corner radius,
 * converted to pixels for the current display, and a placeholder mipmap is passed in as well.
 */
package com.telterex.dealer.adapter.school;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;

import java.util.List;

public class MineArticleAdapter extends BaseQuickAdapter<MineArticleBean.ListBean, BaseViewHolder> {


    public MineArticleAdapter(@Nullable List<MineArticleBean.ListBean> data) {
        super(R.layout.item_mine_article, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineArticleBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_learn_num = helper.getView(R.id.tv_learn_num);
        tv_name.setText(StringUtils.isEmptyString(item.getTitle()));
        tv_desc.setText(StringUtils.isEmptyString(item.getSubtitle()));
        // Status 1 gets the green badge with the number of times studied, for example 3 times. Any
        // other status gets the orange badge saying the article is not finished.
        if (item.getStatus() == 1) {
            tv_learn_num.setTextColor(Color.parseColor("#11C020"));
            tv_learn_num.setBackground(mContext.getResources().getDrawable(R.drawable.dbfae4_r2));
            tv_learn_num.setText("已学" + item.getTimes() + "次");
        } else {
            tv_learn_num.setTextColor(Color.parseColor("#FC7362"));
            tv_learn_num.setBackground(mContext.getResources().getDrawable(R.drawable.feecea_r2));
            tv_learn_num.setText("未学完");
        }
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        GlideUtil.loadRoundCircleImage(mContext, iv_pic, item.getCover().getImg(), Utils.dp2px(mContext, 10), R.mipmap.xiaotouxiang);

    }

    /**
     * Same shape as SchoolArticleAdapter's listener: the outer row position, the inner position
     * and the article item.
     */
    public interface OnItemClickListener {
        void itemClick(int groupPosition, int childPosition, SchoolArticleBean.ListBean item);
    }

    MineArticleAdapter.OnItemClickListener OnItemClickListener;

    public void setOnItemClickListener(MineArticleAdapter.OnItemClickListener onItemClick) {
        OnItemClickListener = onItemClick;
    }

}
