/*
 * Runs the message center: four entry rows (activity messages, system messages, common problems,
 * online service) plus a banner asking the user to turn on notifications. Each onResume re-checks
 * the permission to show or hide the banner and asks the presenter for fresh data through
 * center(). Center then fills the rows by id and sets unread badges. Taps on rows open their own
 * screens, the banner text opens the permission settings, and the ignore icon hides the banner
 * only until the next onResume.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.persenter.homepage.MessageCenterPersenter;
import com.telterex.dealer.utils.IsPermissionOpenUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity<MessageCenterActivity, MessageCenterPersenter> implements View.OnClickListener {

    @BindView(R.id.rl_opening_notice)
    RelativeLayout rlOpeningNotice;
    @BindView(R.id.tv_opening_notice)
    TextView tvOpeningNotice;
    @BindView(R.id.iv_ignore_notice)
    ImageView ivIgnoreNotice;
    @BindView(R.id.rl_activity_message)
    RelativeLayout rlActivityMessage;
    @BindView(R.id.rl_common_problem)
    RelativeLayout rlCommonProblem;
    @BindView(R.id.rl_online_service)
    RelativeLayout rlOnlineService;
    @BindView(R.id.rl_system_message)
    RelativeLayout rlSystemMessage;
    @BindView(R.id.tv_system_messages)
    TextView tv_system_messages;
    @BindView(R.id.tv_online_customer_service)
    TextView tv_online_customer_service;
    @BindView(R.id.tv_active_message)
    TextView tv_active_message;
    @BindView(R.id.tv_title_active_message)
    TextView tv_title_active_message;
    @BindView(R.id.tv_content_active_message)
    TextView tv_content_active_message;
    @BindView(R.id.tv_title_standard_question)
    TextView tv_title_standard_question;
    @BindView(R.id.tv_content_standard_question)
    TextView tv_content_standard_question;
    @BindView(R.id.tv_title_online_customer_service)
    TextView tv_title_online_customer_service;
    @BindView(R.id.tv_content_online_customer_service)
    TextView tv_content_online_customer_service;
    @BindView(R.id.tv_title_system_messages)
    TextView tv_title_system_messages;
    @BindView(R.id.tv_content_system_messages)
    TextView tv_content_system_messages;

    /**
     * Replaced by the list passed to Center, not filled in place.
     */
    List<SystemMessage.ListBean> list = new ArrayList<>();
    MessageCenterPersenter mpersenter;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("消息中心");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected MessageCenterPersenter createPresenter() {
        // Kept in mpersenter so that onResume can call center() on it.
        mpersenter = new MessageCenterPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // All six views share this activity's onClick, which dispatches on view id.
        rlActivityMessage.setOnClickListener(this);
        rlCommonProblem.setOnClickListener(this);
        rlOnlineService.setOnClickListener(this);
        rlSystemMessage.setOnClickListener(this);
        tvOpeningNotice.setOnClickListener(this);
        ivIgnoreNotice.setOnClickListener(this);
    }

    /**
     * Left empty because loading happens in onResume, which also refreshes the rows each time the
     * screen comes back.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking here instead of in onCreate hides the banner as soon as the screen resumes
        // after the user has turned notifications on.
        if (IsPermissionOpenUtils.isPermissionOpen(this)) {
            rlOpeningNotice.setVisibility(View.GONE);
        } else {
            rlOpeningNotice.setVisibility(View.VISIBLE);
        }
        mpersenter.center();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_message: // 活动信息
                startActivity(ActivitvieMessageActivity.class);
                break;
            case R.id.rl_common_problem:

                startActivity(CommonProblemActivity.class);
                break;
            case R.id.rl_online_service: // 在线客服
                break;
            case R.id.rl_system_message: // 系统消息
                startActivity(SystemMessageActivity.class);
                break;
            case R.id.iv_ignore_notice: // 消息通知
                // Hidden only for now; the next onResume shows it again if the permission is still
                // off.
                rlOpeningNotice.setVisibility(View.GONE);
                break;
            case R.id.tv_opening_notice:
                // Re-checked because the permission may have been granted since the banner was
                // last shown.
                if (!IsPermissionOpenUtils.isPermissionOpen(this)) {
                    IsPermissionOpenUtils.openPermissionSetting(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches each bean by its id string: "1" is activity, "2" system, "3" common problem and "4"
     * online service; other ids are skipped. Rows are only ever made visible here, never hidden,
     * so a row shown once stays shown even if a later list omits it. getId() must not be null,
     * since equals is called on it. When two beans share an id, the later bean's text wins.
     */
    public void Center(List<SystemMessage.ListBean> listBeans) {
        this.list = listBeans;
        for (int i = 0; i < list.size(); i++) {
            SystemMessage.ListBean bean = list.get(i);
            if (bean.getId().equals("1")) {
                rlActivityMessage.setVisibility(View.VISIBLE);
                tv_title_active_message.setText(bean.getTitle());
                tv_content_active_message.setText(bean.getMessage());
                // A badge shows only for a non-empty count other than "0". For example, "3" shows
                // the badge with 3, while "" or "0" hides it.
                if (!TextUtils.isEmpty(bean.getNum())&&!bean.getNum().equals("0")) {
                    tv_active_message.setVisibility(View.VISIBLE);
                    tv_active_message.setText(bean.getNum());
                } else {
                    tv_active_message.setVisibility(View.GONE);
                }
            } else if (bean.getId().equals("2")) {
                rlSystemMessage.setVisibility(View.VISIBLE);
                tv_title_system_messages.setText(bean.getTitle());
                tv_content_system_messages.setText(bean.getMessage());
                if (!TextUtils.isEmpty(bean.getNum())&&!bean.getNum().equals("0")) {
                    tv_system_messages.setVisibility(View.VISIBLE);
                    tv_system_messages.setText(bean.getNum());
                } else {
                    tv_system_messages.setVisibility(View.GONE);
                }
            } else if (bean.getId().equals("3")) {
                // The common-problem row has no badge, so num is not read for id "3".
                rlCommonProblem.setVisibility(View.VISIBLE);
                tv_title_standard_question.setText(bean.getTitle());
                tv_content_standard_question.setText(bean.getMessage());
            } else if (bean.getId().equals("4")) {
                rlOnlineService.setVisibility(View.VISIBLE);
                tv_title_online_customer_service.setText(bean.getTitle());
                tv_content_online_customer_service.setText(bean.getMessage());
                if (!TextUtils.isEmpty(bean.getNum())&&!bean.getNum().equals("0")) {
                    tv_online_customer_service.setVisibility(View.VISIBLE);
                    tv_online_customer_service.setText(bean.getNum());
                } else {
                    tv_online_customer_service.setVisibility(View.GONE);
                }
            }
        }
    }
}
