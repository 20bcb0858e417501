/*
 * Keeps one process-wide Stack of Activity objects behind a lazily created singleton. There is no
 * add method here, so callers put entries on the stack by pushing onto the Stack that
 * getActivityStack returns. Entries are then found by exact class or removed one at a time.
 */
package com.telterex.baflibrary.activitymanager;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用的 Activity 栈
 */
public class MAFAppActivityManager {

    private static MAFAppActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static MAFAppActivityManager getInstance() {
        if (instance == null) {
            synchronized (MAFAppActivityManager.class) {
                if (instance == null) {
                    instance = new MAFAppActivityManager();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * 栈中第一个该类的 Activity，没有则返回 null
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Matches the exact runtime class, so an instance of a subclass of cls is not found.
            // Iteration starts at the bottom of the stack, so the earliest pushed match wins.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}
