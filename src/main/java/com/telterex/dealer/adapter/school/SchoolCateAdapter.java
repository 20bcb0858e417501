/*
 * Single-choice list of category modules. Each row shows the module name, and only the row at
 * selectPosition gets the check mark and bold text. setSelectPosition only stores the index, so
 * the caller must notify the adapter before the change is drawn.
 */
package com.telterex.dealer.adapter.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolCateBean;

public class SchoolCateAdapter extends BaseQuickAdapter<SchoolCateBean.ListBean, BaseViewHolder> {
    /**
     * -1 selects nothing, because adapter positions start at 0.
     */
    int selectPosition = -1;

    public SchoolCateAdapter() {
        super(R.layout.item_school_cate);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCateBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_gou = helper.getView(R.id.iv_gou);

        tv_name.setText(item.getModule_name());
        // The comparison uses the holder's adapter position, which counts any header rows, so
        // selectPosition must use the same indexing.
        if (helper.getAdapterPosition() == selectPosition) {
            iv_gou.setVisibility(View.VISIBLE);
            tv_name.getPaint().setFakeBoldText(true);
        } else {
               iv_gou.setVisibility(View.GONE);
               tv_name.getPaint().setFakeBoldText(false);
        }
    }
}
