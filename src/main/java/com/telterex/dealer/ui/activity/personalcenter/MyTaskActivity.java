/*
 * Shows a task screen with a banner image and a sectioned list of task categories in a
 * RecyclerView. createPresenter stores the presenter in mpersenter, and initData uses it to start
 * the readRecommend request. readRecommendUpdata takes a MyTask, loads its banner and flattens its
 * categories into header and item sections for MyTaskAdapter. The right header frame and the
 * header's right-title callback both open PrizeRecordActivity.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.MyTaskAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.MyTask;
import com.telterex.dealer.model.MyTaskCourseSection;
import com.telterex.dealer.persenter.personalcenter.MyTaskPersenter;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity<MyTaskActivity, MyTaskPersenter> implements View.OnClickListener {
    /**
     * Holds the platform action string that opens an app's details settings page.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.ll_task_list)
    LinearLayout llTaskList;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the same instance returned by createPresenter, so it stays null until that method has
     * run.
     */
    MyTaskPersenter mpersenter;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout right;
    MyTaskAdapter mAdapter;
    /**
     * The adapter starts with this empty list; initList later builds a fresh list that replaces it
     * through setNewData.
     */
    List<MyTaskCourseSection> listbeen = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The title text means "My tasks" and is drawn in white over the header.
        setTitleHeader("我的任务");
        setTitleHeaderTextViewColor(Color.WHITE);
        setImageHeaderLeft(R.drawable.return_icon);
        setImageHeaderRight(this.getResources().getDrawable(R.drawable.task_icon_reward));
        setImmersionBarTextDark(frameHeaderLayout, false);
    }

    @Override
    protected MyTaskPersenter createPresenter() {
        mpersenter = new MyTaskPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initView() {
        // The first layout is used for task items and the second for category headers, matching
        // the two kinds of sections that initList builds.
        mAdapter = new MyTaskAdapter(R.layout.itme_task,R.layout.itme_task_header,listbeen);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        banner.setOnClickListener(this);
        right.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Only starts the request; nothing in this class reads a result here.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View view) {
        // Only the right header frame's id is handled; other clicks, such as the banner, fall
        // through the switch with no action.
        switch (view.getId()) {
            case R.id.fl_baseheader_right:
                startActivity(PrizeRecordActivity.class);
                break;
        }
    }

    @Override
    public void onRightTitlClick(View view) {
        // Opens the same screen as the right-frame click, so both header paths lead to the prize
        // records.
        startActivity(PrizeRecordActivity.class);
    }



    /**
     * A null task is ignored. Otherwise the banner loads through Glide from the address built by
     * APPConfig.getBaseRequest. The list is replaced only when there is at least one category, so
     * an empty category list leaves the previous rows on screen.
     */
    public void readRecommendUpdata(MyTask task) {
        if (task == null) {
            return;
        }
        // Glide.with(this) ties the image load to this activity's lifecycle.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this)
                ,banner,APPConfig.getBaseRequest(task.getBanner()));
        // An empty category list deliberately does nothing, so the adapter keeps whatever it
        // already shows.
        if (task == null || task.getCate().size() == 0) {

        }else {
            mAdapter.setNewData(initList(task));
        }
    }

    /**
     * Flattens categories into one list, with each header followed by its items. For example,
     * category A with two tasks and category B with none gives four entries: header A, item, item,
     * header B.
     */
    private List<MyTaskCourseSection> initList(MyTask task) {
        List<MyTaskCourseSection> list = new ArrayList<>();
        List<MyTaskCourseSection> list1 = new ArrayList<>();
        // With no categories, an empty list is returned at once.
        if (task.getCate().size() == 0) {
            return list;
        }
        MyTaskCourseSection MyTaskCourseSection;
        List<MyTask.CateBean> cate = task.getCate();
        for (int i = 0; i < cate.size(); i++) {
            // Each header carries only the category's id, all-finished flag and title; its task
            // list travels as separate item sections.
            MyTask.CateBean.HeaderBean Header1 = new MyTask.CateBean.HeaderBean();
            Header1.setId(cate.get(i).getId());
            Header1.setIs_all_finished(cate.get(i).getIs_all_finished());
            Header1.setTitle(cate.get(i).getTitle());
            // The two-argument form with true is used for headers, and the one-argument form for
            // task items.
            MyTaskCourseSection = new MyTaskCourseSection(true, Header1) ;
            list.add(MyTaskCourseSection);
            List<MyTask.CateBean.ListBean> list2 = cate.get(i).getList();
            // getList must not be null; an empty list adds the header alone.
            if (list2.size() > 0) {
                for (int j = 0; j < list2.size(); j++) {
                    MyTaskCourseSection = new MyTaskCourseSection(list2.get(j));
                    list.add(MyTaskCourseSection);
                }
            }
        }
        return list;
    }
}
