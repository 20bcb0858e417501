/*
 * Logs the action and extras of every intent it receives and, for the notification-click action,
 * starts MainActivity.
 */
package com.telterex.dealer.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telterex.dealer.ui.activity.MainActivity;

/**
 * 推送库 (com.gxx.pushlibrary) 的本地广播接收者，由 BaseActivity.InitializationPush() 通过
 * LocalBroadcastManager 注册。点击通知时把 App 带到前台（首页），其余结果只记录日志。
 */
public class PushBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = PushBroadcastReceiver.class.getSimpleName();

    private static final String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, action + " " + intent.getExtras());
        if (ACTION_RECEIVE_NOTIFICATION_CLICK.equals(action)) {
            //通知消息的点击事件：打开首页
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK lets the activity start from a receiver context that is not an activity;
            // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking another
            // copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(mainIntent);
        }
    }
}
