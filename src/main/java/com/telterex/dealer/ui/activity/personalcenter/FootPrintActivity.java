/*
 * Lists visited goods grouped under date headers and opens goods details for a tapped item. In
 * edit mode the user can select entries and delete them. initList flattens a FootPrintBeen result
 * into listbeen, the list the adapter shares, and updateRecommend refills that list and resets the
 * select-all checkbox. The header's right button switches the adapter between status "10" and "20"
 * and shows or hides rl_shanchu. A delete sends the selected visit ids through
 * mpersenter.requestMap, drops the selected entries locally and asks the presenter to load the
 * list again.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.FootPrintAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.ExamCourseSection;
import com.telterex.dealer.model.FootPrintBeen;
import com.telterex.dealer.persenter.personalcenter.FootPrintPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FootPrintActivity extends BaseActivity<FootPrintActivity, FootPrintPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    FootPrintPersenter mpersenter;
    FootPrintAdapter mAdapter;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.rl_shanchu)
    RelativeLayout rl_shanchu;
    /**
     * Flat list of header and item sections shared with mAdapter; it is only changed in place, so
     * the adapter keeps seeing it.
     */
    List<ExamCourseSection> listbeen = new ArrayList<>();
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.ckb_quanxuan)
    CheckBox ckbQuanxuan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprint;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的足迹");
        setHeaderRightText("编辑", R.color.black_333333);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected FootPrintPersenter createPresenter() {
        mpersenter = new FootPrintPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        shanchu.setOnClickListener(this);
        ckbQuanxuan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        LinearLayoutManager mLinear = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(mLinear);
        // mAdapter is created before readRecommend is called, and updateRecommend and onClick use
        // it without a null check.
        mAdapter = new FootPrintAdapter(R.layout.itme_footprint, R.layout.activity_header_footprint, listbeen);
        mAdapter.setOnChildItemClickListener(goodId -> {
            Bundle bundle = new Bundle();
            bundle.putString("GOODS_ID", goodId);
            startActivity(GoodsDetailsActivity.class, bundle);
        });
        // The adapter reports the current selection count, which keeps the checkbox label in step
        // with single taps.
        mAdapter.setOntemClickListener(size -> {
            ckbQuanxuan.setText("已选择(" + size + ")");
        });
        rvRecyclerview.setAdapter(mAdapter);

        mpersenter.readRecommend();


    }


    String[] toBeStored;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shanchu:
                List<String> list = mAdapter.getVisitIds();
                toBeStored = list.toArray(new String[list.size()]);

                // List.toString gives "[3, 7]". Replacing both brackets with spaces and trimming
                // leaves "3, 7", which is the comma-separated string sent as "id".
                String str = list.toString();
                str = str.replace("]", " ");
                str = str.replace("[", " ");
                str = str.trim();
                mpersenter.requestMap.put("id", str);
                mpersenter.readRecommendDel();
                // Removes the selected sections from the shared list at once, then empties the
                // selection so that a later delete does not send them again.
                listbeen.removeAll(mAdapter.getExamCourseSectionList());
                mAdapter.getExamCourseSectionList().clear();
                mAdapter.notifyDataSetChanged();
                mpersenter.readRecommend();
                break;
            case R.id.ckb_quanxuan:
                // Select-all rebuilds the selection from scratch. Entries with a null t are
                // skipped. Every other entry gets its flag set to the checkbox state and, when the
                // box is checked, is added to the selection. With five such entries and the box
                // checked, the label shows 5; unchecking leaves the selection empty and the label
                // at 0.
                mAdapter.getExamCourseSectionList().clear();
                for (int i = 0; i < listbeen.size(); i++) {
                    if (listbeen.get(i).t != null) {
                        listbeen.get(i).t.setLean(ckbQuanxuan.isChecked());
                        if (ckbQuanxuan.isChecked()) {
                            mAdapter.getExamCourseSectionList().add(listbeen.get(i));
                        }
                    }
                }
                ckbQuanxuan.setText("已选择(" + mAdapter.getExamCourseSectionList().size() + ")");
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRightTitlClick(View view) {
        // The mode is read from the header's right text, so the first branch runs only while that
        // text equals the edit label exactly. It sends "10" and shows rl_shanchu; the other branch
        // sends "20" and hides it.
        if (tvHeaderRight.getText().toString().equals("编辑")) {
            mAdapter.setStatus("10");
            setHeaderRightText("完成", R.color.black_333333);
            rl_shanchu.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setStatus("20");
            setHeaderRightText("编辑", R.color.black_333333);
            rl_shanchu.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void updateRecommend(FootPrintBeen been) {
        listbeen.clear();
        // Any earlier selection is dropped along with the old data, so every load starts with the
        // checkbox unchecked and the count at 0.
        ckbQuanxuan.setChecked(false);
        ckbQuanxuan.setText("已选择(0)");
        // A null result or an empty visit log still notifies the adapter, so it shows the now
        // empty list.
        if (been == null || been.getVisit_log().size() == 0) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        listbeen.addAll(initList(been));
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 组列表
     */
    private List<ExamCourseSection> initList(FootPrintBeen been) {
        List<ExamCourseSection> list = new ArrayList<>();
        List<FootPrintBeen.VisitLog.DataBean> dataBeans = new ArrayList<>();
        // Same emptiness check as in updateRecommend, so initList also returns an empty list when
        // called on its own.
        if (been.getVisit_log().size() == 0) return list;
        List<FootPrintBeen.VisitLog> visitLogList = been.getVisit_log();
        for (int i = 0; i < visitLogList.size(); i++) {
            // Each visit log becomes a header built from its date, followed by one section per
            // data item, and both carry the log's index in k. Two logs with 2 and 1 items give
            // five entries: header 0, two items with k 0, header 1, and one item with k 1.
            ExamCourseSection section = new ExamCourseSection(true, visitLogList.get(i).getDate());
            section.setK(i);
            list.add(section);
            dataBeans = visitLogList.get(i).getData();
            if (dataBeans.size() > 0) {
                for (int k = 0; k < dataBeans.size(); k++) {
                    ExamCourseSection section1 = new ExamCourseSection(dataBeans.get(k));
                    section1.t.setK(i);
                    list.add(section1);
                }
            }
        }
        return list;
    }

    public void UpdataReadRecommendDel(String body) {
        // Shows the delete response body in the header's right text, the same view whose text
        // onRightTitlClick compares.
        tvHeaderRight.setText(body);
    }


}
