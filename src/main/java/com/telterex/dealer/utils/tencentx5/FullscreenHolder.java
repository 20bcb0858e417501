/*
 * Black frame for a full-screen web video that consumes every touch it receives.
 */
package com.telterex.dealer.utils.tencentx5;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 网页视频全屏播放时的黑色容器，拦下触摸，不让它落到下面的页面
 */
public class FullscreenHolder extends FrameLayout {

    public FullscreenHolder(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on the down event also makes the rest of that gesture come to this view.
        return true;
    }
}
