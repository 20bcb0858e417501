/*
 * Binds each FAQ category row by showing its cate_name and filling a nested vertical list with the
 * category's message_list through CommonProblemContentAdapter, using the item_common_problem
 * layout.
 */
package com.telterex.dealer.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.CommonProblem;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblem.ListBean,BaseViewHolder> {


    public CommonProblemAdapter(int layoutResId, @Nullable List<CommonProblem.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonProblem.ListBean item) {
        helper.setText(R.id.content,item.getCate_name());
        RecyclerView recyclerView=helper.getView(R.id.recyclerview);
        // A new adapter is built on each bind, so a recycled row shows only the bound category's
        // messages.
        CommonProblemContentAdapter adapter=new CommonProblemContentAdapter(R.layout.item_common_problem,item.getMessage_list());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
