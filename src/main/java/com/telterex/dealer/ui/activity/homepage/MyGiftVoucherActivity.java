/*
 * Shows a screen with the same banner and four rows as the message center, under the same title,
 * from its own layout. On creation OpeningNotice checks once whether the app may post
 * notifications. If it may, the banner is hidden; otherwise the app's details page in system
 * settings opens right away. The check is not repeated on resume, so the banner's state reflects
 * only the moment of creation. The rows and banner views are given this activity as their click
 * listener.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.homepage.MyGiftVoucherPersenter;

public class MyGiftVoucherActivity extends BaseActivity<MyGiftVoucherActivity, MyGiftVoucherPersenter> implements View.OnClickListener {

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

    MyGiftVoucherPersenter mpersenter;
    /**
     * Action string of the system's app details settings page, used as the intent action in
     * OpeningNotice.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleHeader("消息中心");
        init();
        setImmersionBarTextDark(frameHeaderLayout, true);
        OpeningNotice();
    }

    @Override
    protected MyGiftVoucherPersenter createPresenter() {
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

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_voucher;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_message: // 活动信息

                break;
            case R.id.rl_common_problem:

                break;
            case R.id.rl_online_service: // 在线客服
                break;
            case R.id.rl_system_message: // 系统消息

                break;
            default:
                break;
        }
    }


    public void OpeningNotice() {
        // NotificationManagerCompat.from wraps the notification service for this context.
        // areNotificationsEnabled returns false when the user has blocked the app's notifications.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isOpened = notification.areNotificationsEnabled();
        if (isOpened) {
            rlOpeningNotice.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= 1) {
                // Uri.fromParts("package", name, null) builds a package: URI naming this app,
                // which tells the details settings action whose page to open.
                startActivity(new Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
            } else if (Build.VERSION.SDK_INT >= 21) {
                startActivity(new Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
            }
        }
    }
}
