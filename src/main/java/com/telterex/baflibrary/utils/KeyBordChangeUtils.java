/*
 * Watches global layout changes on an activity's decor view and tells registered listeners when
 * the soft keyboard appears or goes away. Each layout pass compares the visible window frame with
 * the root height. Listeners fire only when the open state flips, starting from closed.
 */
package com.telterex.baflibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘弹出/收起：根布局可见区域比屏幕矮了 1/4 以上就认为键盘弹出
 */
public class KeyBordChangeUtils {

    private final List<OnSoftKeyboardStateChangedListener> listeners = new ArrayList<>();
    private boolean isSoftKeyboardOpened;

    public KeyBordChangeUtils(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                // For example, a 2000px root with a visible bottom of 1200 gives 800 > 500, so
                // open; a 120px navigation bar alone gives 120, so closed.
                boolean opened = keyboardHeight > screenHeight / 4;
                if (opened != isSoftKeyboardOpened) {
                    isSoftKeyboardOpened = opened;
                    // Iterating over a copy lets a listener add another listener during the
                    // callback.
                    for (OnSoftKeyboardStateChangedListener listener : new ArrayList<>(listeners)) {
                        listener.OnSoftKeyboardStateChanged(opened, opened ? keyboardHeight : 0);
                    }
                }
            }
        });
    }

    public void addSoftKeyboardChangedListener(OnSoftKeyboardStateChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public interface OnSoftKeyboardStateChangedListener {
        void OnSoftKeyboardStateChanged(boolean isKeyBoardShow, int keyBoardHeight);
    }
}
