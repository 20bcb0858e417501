package com.telterex.dealer.broadcaster;

import android.content.BroadcastReceiver;

/**
 * 应用内动作广播 ("pumeido.actionbroadcast") 的接收者，由注册它的页面实现 onReceive。
 * 例如小程序返回后，微信回调页发出带 extraData 的广播，H5 页面据此加载新地址。
 */
public abstract class ActionBroadcast extends BroadcastReceiver {
}
