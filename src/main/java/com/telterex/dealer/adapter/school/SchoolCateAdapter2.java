/*
 * Single-choice list of the classes inside one category. Each row shows the class name, and only
 * the row whose position equals selectPosition is marked with the check mark and bold text. The
 * setter does not refresh the list, so the caller has to notify the adapter after changing the
 * selection.
 */
package com.telterex.dealer.adapter.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolCateBean;

public class SchoolCateAdapter2 extends BaseQuickAdapter<SchoolCateBean.ListBean.ClassBean, BaseViewHolder> {
    /**
     * The starting value of -1 matches no row, so nothing is marked until a position is set.
     */
    int selectPosition = -1;

    public SchoolCateAdapter2() {
        super(R.layout.item_school_cate);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCateBean.ListBean.ClassBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_gou = helper.getView(R.id.iv_gou);

        tv_name.setText(item.getClass_name());
        // getAdapterPosition includes headers, and selected and unselected rows both set the bold
        // flag, so a recycled row never keeps the bold text from another row.
        if (helper.getAdapterPosition() == selectPosition) {
            iv_gou.setVisibility(View.VISIBLE);
              tv_name.getPaint().setFakeBoldText(true);
        } else {
               iv_gou.setVisibility(View.GONE);
               tv_name.getPaint().setFakeBoldText(false);
        }
    }
}
