/*
 * Shows browsing footprints as a sectioned list. Headers show a section title, and each goods row
 * shows name, remark, exchange price and image. The status field switches rows into a selection
 * mode with visible checkboxes. Checkbox taps keep examCourseSectionList matched to the checked
 * items and report its size through OntemClick. getVisitIds turns that list into visit ids, and a
 * tap on the row body passes the goods id to the other listener.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.ExamCourseSection;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAdapter extends BaseSectionQuickAdapter<ExamCourseSection, BaseViewHolder> {

    private OnChildItemClickListener onItemChild;

    /**
     * Holds the checked items in the order they were checked. It is filled only by checkbox taps,
     * not from the items' stored lean flags.
     */
    private List<ExamCourseSection> examCourseSectionList = new ArrayList<>();
    List<String> visitIds = new ArrayList<>();
    private String status = "20";

    public static final String FOOTER_PRINT_STATUS_20 = "20";
    public static final String FOOTER_PRINT_STATUS_10 = "10";

    /**
     * Affects rows only when they are next bound, so the host has to refresh the list after
     * changing it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public FootPrintAdapter(int layoutResId, int sectionHeadResId, List<ExamCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * 接口回调（接口定义在下面）
     */
    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    private OntemClickListener OntemClick;

    public void setOntemClickListener(OntemClickListener OntemClick) {
        this.OntemClick = OntemClick;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCourseSection item) {
        helper.setText(R.id.tv_all_merchandise, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamCourseSection item) {
        // The exchange price is prefixed with a full-width yuan sign, so 12.50 becomes "￥12.50".
        String price = String.format("￥%s", item.t.getExchange_price());

        helper.setText(R.id.tv_title, item.t.getGoods_name());
        helper.setText(R.id.tv_lable, item.t.getGoods_remark());
        helper.setText(R.id.tv_price, price);

        ImageView image = helper.getView(R.id.iv_commodity_pictures);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), image, item.t.getOriginal_img_new());

        CheckBox cbEditChoice = helper.getView(R.id.cb_edit_choice);

        // The checked state is restored from the item on every bind, so a recycled checkbox does
        // not keep the previous row's state.
        cbEditChoice.setChecked(item.t.isLean());

        if (status.equals(FOOTER_PRINT_STATUS_10)) {
            cbEditChoice.setVisibility(View.VISIBLE);
        } else {
            cbEditChoice.setVisibility(View.GONE);
        }


        // A click listener, not a checked-change listener, so the setChecked call above does not
        // fire it during binding.
        cbEditChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                item.t.setLean(cbEditChoice.isChecked());

                // On uncheck, the first entry with the same visit id is removed. On check, the
                // item is appended. The new count is reported either way.
                if (cbEditChoice.isChecked() == false) {
                    for (int i = 0; i < examCourseSectionList.size(); i++) {
                        if (examCourseSectionList.get(i).t.getVisit_id().equals(item.t.getVisit_id())) {
                            examCourseSectionList.remove(examCourseSectionList.get(i));
                            break;
                        }
                    }
                } else {
                    examCourseSectionList.add(item);
                }

                OntemClick.OnItemChild(examCourseSectionList.size());
            }
        });

        RelativeLayout recyclerView = helper.getView(R.id.rl_item);

        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChild.OnItemChild(item.t.getGoods_id());
            }
        });

    }

    public List<ExamCourseSection> getExamCourseSectionList() {
        return examCourseSectionList;
    }

    /**
     * Rebuilt on each call so it follows the current selection order: checking visit ids "a" then
     * "b" gives ["a", "b"].
     */
    public List<String> getVisitIds() {
        visitIds = new ArrayList<>();
        for (int i = 0; i < getExamCourseSectionList().size(); i++) {
            visitIds.add(getExamCourseSectionList().get(i).t.getVisit_id());
        }
        return visitIds;
    }

    public interface OntemClickListener {
        void OnItemChild(int num);

    }

    public interface OnChildItemClickListener {
        void OnItemChild(String goods_id);
    }
}
