package com.telterex.baflibrary.utils;

/**
 * 登录状态改变的 EventBus 事件（退出登录时发送）
 */
public class LoginEvent {
}
