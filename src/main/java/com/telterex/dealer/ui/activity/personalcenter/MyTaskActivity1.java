/*
 * Shows the same task screen as MyTaskActivity, but builds its rows by inflating layouts straight
 * into a LinearLayout instead of using a RecyclerView. initData starts the presenter's
 * readRecommend request. readRecommendUpdata inflates one header view per category and one row per
 * task inside it, and sets each row's claim button from the task's finished flag, reward cycle and
 * claimed flag. Tapping an enabled claim button puts that row's reward id into the presenter's
 * shared requestMap and calls readRecommendGetReward. The right header frame and the right-title
 * callback open PrizeRecordActivity.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.MyTask;
import com.telterex.dealer.persenter.personalcenter.MyTaskPersenter1;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class MyTaskActivity1 extends BaseActivity<MyTaskActivity1, MyTaskPersenter1> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.ll_task_list)
    LinearLayout llTaskList;
    @BindView(R.id.banner)
    ImageView banner;
    /**
     * Set in createPresenter; both initData and the claim buttons call through it, so it must not
     * be null by then.
     */
    MyTaskPersenter1 mpersenter;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的任务");
        setTitleHeaderTextViewColor(Color.WHITE);
        setImageHeaderLeft(R.drawable.return_icon);
        setImageHeaderRight(this.getResources().getDrawable(R.drawable.task_icon_reward));
        setImmersionBarTextDark(frameHeaderLayout, false);
    }

    @Override
    protected MyTaskPersenter1 createPresenter() {
        mpersenter = new MyTaskPersenter1();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initView() {
        // Of these two listeners, onClick acts only on the right header frame's id.
        banner.setOnClickListener(this);
        right.setOnClickListener(this);
    }


    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_baseheader_right:
                startActivity(PrizeRecordActivity.class);
                break;
        }
    }

    @Override
    public void onRightTitlClick(View view) {
        startActivity(PrizeRecordActivity.class);
    }



    /**
     * Rebuilds the whole list on every call with a task; a null task is ignored. Removing the old
     * views first keeps repeated responses from stacking duplicate rows.
     */
    public void readRecommendUpdata(MyTask task) {
        if (task == null) {
            return;
        }
        llTaskList.removeAllViews();

        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this)
                ,banner,APPConfig.getBaseRequest(task.getBanner()));
        // getCate must not be null; an empty category list leaves llTaskList empty after the
        // earlier removeAllViews call.
        List<MyTask.CateBean> cate = task.getCate();
        if (cate.size() > 0) {
            for (int i = 0; i < cate.size(); i++) {
                MyTask.CateBean cateBean = cate.get(i);
                // The parent is passed so that its layout params apply, but attachToRoot is false
                // because the view is added explicitly at the end of the loop; attaching it here
                // as well would make that addView call throw.
                View view = getLayoutInflater().inflate(R.layout.itme_task_header, llTaskList, false);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView state = (TextView) view.findViewById(R.id.state);
                // This inner container of the header view receives the category's task rows.
                LinearLayout llTaskHander = (LinearLayout) view.findViewById(R.id.ll_task_hander);
                title.setText(cateBean.getTitle());

                // An is_all_finished value of 1 shows "completed"; any other value shows "not
                // completed".
                if (cateBean.getIs_all_finished() == 1) {
                    state.setText("已完成");
                }else {
                    state.setText("未完成");
                }

                if (cateBean.getList().size() > 0) {
                    List<MyTask.CateBean.ListBean> list = cateBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        MyTask.CateBean.ListBean ListBean = list.get(j);
                        // Uses the same inflate-then-add pattern; each row goes into its own
                        // category's container, not into llTaskList.
                        View view2 = getLayoutInflater().inflate(R.layout.itme_task, llTaskHander, false);
                        TextView title2 = (TextView) view2.findViewById(R.id.title);
                        TextView receive = (TextView) view2.findViewById(R.id.receive);
                        // The reward id rides on the button as its tag, so the shared click code
                        // reads it from the clicked view instead of from the loop variable.
                        receive.setTag(ListBean.getReward_id());
                        TextView reward = (TextView) view2.findViewById(R.id.reward);
                        TextView describe = (TextView) view2.findViewById(R.id.describe);
                        TextView opportunity = (TextView) view2.findViewById(R.id.opportunity);
                        ImageView icon = (ImageView) view2.findViewById(R.id.icon);

                        title2.setText(StringUtils.isEmptyValue(ListBean.getTask_title()));
                        reward.setText(StringUtils.isEmptyValue(ListBean.getTask_reward()));
                        describe.setText(StringUtils.isEmptyValue(ListBean.getReward_desc()));
                        // The text reads "You have %s chances". Some finished-task branches below
                        // overwrite or clear it, and a null count is printed as the text "null".
                        opportunity.setText(String.format("您有%s次机会", ListBean.getUser_reward_times()));
                        receive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // requestMap lives on the presenter and is shared across requests,
                                // so it is cleared first to send only reward_id. For example, a
                                // tag of 42 is sent as "42", and a null tag is sent as "null".
                                mpersenter.requestMap.clear();
                                mpersenter.requestMap.put("reward_id", String.valueOf(v.getTag()));
                                mpersenter.readRecommendGetReward();
                            }
                        });
//                        1 积分，2 已购金额，3 优惠券
                        switch (ListBean.getTask_reward_type()) {
                            case "1":
                                //积分
                                icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_integral));
                                break;
                            case "2":
                                //已购金额，
                                icon.setImageDrawable(getResources().getDrawable(R.drawable.goldcoin_icon));
                                break;
                            case "3":
                                //优惠券
                                icon.setImageDrawable(getResources().getDrawable(R.drawable.coupon_icon));
                                break;
                        }

                        // A value of 1 means the task is done; any other value takes the
                        // unfinished branch.
                        if (ListBean.getIs_finished() == 1) {
                            //已经完成
                            switch (ListBean.getReward_cycle()) {
                                case 1:
                                    //无限制可领取
                                    receive.setText("领取");
                                    receive.setClickable(true);
//                                    背景修改
                                    receive.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                                    opportunity.setText("");
                                    break;
                                case 0:
                                    /*
                                     * is_got 0未领 1 已领
                                     */
                                    if (ListBean.getIs_got() == 1) {
                                        receive.setText("已领取");
                                        receive.setBackgroundColor(getResources().getColor(R.color.gray_CCCCCC));
                                        receive.setClickable(false);
                                        opportunity.setText("已完成");
                                    }else {
                                        receive.setText("领取");
                                        receive.setClickable(true);
//                                    背景修改
                                        receive.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                                    }
                                    break;
                            }
                        }else {
                            //未完成
                            receive.setText(String.format("%s/%s", ListBean.getUser_reward_set(),
                                    ListBean.getReward_set()));
                            receive.setBackgroundResource(R.drawable.shape_semicircle_solid_frame);
                            receive.setTextColor(getResources().getColor(R.color.black_333333));
                            // setOnClickListener above makes the view clickable, so disabling the
                            // button has to come after it to take effect.
                            receive.setClickable(false);
                        }
                        // The row is added to its category container before that category's header
                        // view is added to llTaskList.
                        llTaskHander.addView(view2);
                    }
                }
                // Each category's header view is added to llTaskList only after all of its task
                // rows are in place.
                llTaskList.addView(view);
            }
        }
    }
}
