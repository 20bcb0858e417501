/*
 * Binds nothing: convert is empty, so each row shows its inflated layout unchanged, with no data
 * from its MyTaskCourseSection item.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.model.MyTaskCourseSection;

import java.util.List;

public class MyTaskAdapter1 extends BaseQuickAdapter<MyTaskCourseSection, BaseViewHolder> {
    public MyTaskAdapter1(int layoutResId, @Nullable List<MyTaskCourseSection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyTaskCourseSection data) {

    }
}
