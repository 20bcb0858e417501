/*
 * Shows the title of each question in one text view; CommonProblemAdapter creates one instance per
 * category for that category's nested list.
 */
package com.telterex.dealer.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.CommonProblem;

import java.util.List;

public class CommonProblemContentAdapter extends BaseQuickAdapter<CommonProblem.ListBean.MessageListBean,BaseViewHolder> {

    public CommonProblemContentAdapter(int layoutResId, @Nullable List<CommonProblem.ListBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonProblem.ListBean.MessageListBean item) {
        helper.setText(R.id.content,item.getTitle());
    }
}
