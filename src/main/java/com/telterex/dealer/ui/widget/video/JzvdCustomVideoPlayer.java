package com.telterex.dealer.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Video player of the home goods rows (id jz_video in item_home_main_goods). The row adapter sets
 * the URL, loads the cover into posterImageView and hides fullscreenButton; AutoPlayUtils starts
 * and releases it as the list scrolls.
 */
public class JzvdCustomVideoPlayer extends JzvdStd {

    public JzvdCustomVideoPlayer(Context context) {
        super(context);
    }

    public JzvdCustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
