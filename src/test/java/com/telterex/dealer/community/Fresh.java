package com.telterex.dealer.community;

import com.luck.picture.lib.tools.DoubleUtils;
import com.telterex.dealer.utils.FastClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * Click guards that live in static fields and outlast a test in the same sandbox: ButterKnife's
 * one-frame debounce (re-enabled by a main-looper post that a finished test never runs), the
 * app's 500 ms FastClickUtils window and PictureSelector's 800 ms DoubleUtils window (both timed
 * on a clock that starts over each test).
 */
final class Fresh {
    private Fresh() {
    }

    static void clicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FastClickUtils.class, "fastClickUtils", null);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }
}
