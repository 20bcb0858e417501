/*
 * Adapter section entry for MyTask data: a header row takes its text from HeaderBean.getTitle, so
 * a null bean throws NullPointerException, while an item row wraps one ListBean.
 */
package com.telterex.dealer.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyTaskCourseSection extends SectionEntity<MyTask.CateBean.ListBean> {
    public MyTaskCourseSection(boolean isHeader, MyTask.CateBean.HeaderBean bean) {
        super(isHeader, bean.getTitle());
    }

    public MyTaskCourseSection(MyTask.CateBean.ListBean bean) {
        super(bean);
    }

}
