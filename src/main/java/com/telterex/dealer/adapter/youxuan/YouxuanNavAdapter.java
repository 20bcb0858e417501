/*
 * Draws a list of category names with at most one position marked as selected: that row gets
 * orange bold text and a visible icon, and every other row gets grey regular text with the icon
 * hidden but still taking up space. The selection lives in selectPosition, which starts at 0, so
 * the first row is marked at first.
 */
package com.telterex.dealer.adapter.youxuan;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.YouxuanCateBean;

public class YouxuanNavAdapter extends BaseQuickAdapter<YouxuanCateBean.ListBean.ChildListBean, BaseViewHolder> {
    public YouxuanNavAdapter() {
        super(R.layout.item_youxuan_nav);
    }
    int selectPosition = 0;
    @Override
    protected void convert(BaseViewHolder helper, YouxuanCateBean.ListBean.ChildListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        if(helper.getAdapterPosition() == selectPosition){
            tvName.setTextColor(Color.parseColor("#FF4006"));
            tvName.getPaint().setFakeBoldText(true);
            ivIcon.setVisibility(View.VISIBLE);
        }else{
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.getPaint().setFakeBoldText(false);
            ivIcon.setVisibility(View.INVISIBLE);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only the field changes here; rows already on screen keep their look until the adapter binds
     * them again, e.g. through notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
