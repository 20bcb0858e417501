/*
 * A list-section entry for a sectioned adapter: either a header row with a text title or an item
 * row wrapping one FootPrintBeen DataBean, plus a selected flag and an int position.
 */
package com.telterex.dealer.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExamCourseSection extends SectionEntity<FootPrintBeen.VisitLog.DataBean> {

    private boolean selected;
    private int position;

    /**
     * getK and setK read and write position; isaBoolean and setaBoolean do the same for selected.
     */
    public int getK() {
        return position;
    }

    public void setK(int position) {
        this.position = position;
    }

    public boolean isaBoolean() {
        return selected;
    }

    public void setaBoolean(boolean selected) {
        this.selected = selected;
    }

    public ExamCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCourseSection(FootPrintBeen.VisitLog.DataBean bean) {
        super(bean);
    }
}
