package com.telterex.dealer.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen (translucent status bar) window, adjustResize does not shrink the content
 * when the soft keyboard opens (Android issue 5497), so inputs near the bottom end up behind the
 * keyboard. This shrinks the activity's content view to the visible part of the window while the
 * keyboard is up and restores it when the keyboard goes away.
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private int usableHeightPrevious;

    /**
     * Call after the content view is set (after super.onCreate of a BaseActivity).
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChildOfContent();
            }
        });
    }

    private void resizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int fullHeight = childOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeightNow;
        ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
        // More than a quarter of the screen hidden means the keyboard is up; less is only the
        // status or navigation bar.
        if (keyboardHeight > fullHeight / 4) {
            params.height = usableHeightNow;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
    }

    /**
     * Height of the window part not covered by the keyboard, from the top of the screen.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
