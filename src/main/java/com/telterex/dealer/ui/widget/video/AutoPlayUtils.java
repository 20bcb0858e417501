package com.telterex.dealer.ui.widget.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

/**
 * Auto-play for video rows in a RecyclerView (home goods list).
 */
public class AutoPlayUtils {

    /**
     * Adapter position of the row whose player was started here; -1 when none.
     */
    public static int positionInList = -1;

    private AutoPlayUtils() {
    }

    /**
     * Called when scrolling stops: on Wi-Fi, starts the first player with id jzvdId that is fully
     * visible among the rows firstVisiblePosition..lastVisiblePosition, unless it already plays.
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        if (!JZUtils.isWifiConnected(recyclerView.getContext())) {
            return;
        }
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                continue;
            }
            View view = holder.itemView.findViewById(jzvdId);
            if (!(view instanceof Jzvd) || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            Jzvd player = (Jzvd) view;
            if (getViewVisiblePercent(player) < 1f) {
                continue;
            }
            if (player != Jzvd.CURRENT_JZVD || player.state != Jzvd.STATE_PLAYING) {
                player.startVideo();
                positionInList = position;
            }
            return;
        }
    }

    /**
     * Called while the list scrolls: releases the playing video once its row is at the edge of
     * (or outside) the visible rows and less than percent of the player is still visible.
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        if (Jzvd.CURRENT_JZVD == null || positionInList < 0) {
            return;
        }
        if (Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        if (positionInList <= firstVisiblePosition || positionInList >= lastVisiblePosition) {
            if (getViewVisiblePercent(Jzvd.CURRENT_JZVD) < percent) {
                Jzvd.releaseAllVideos();
                positionInList = -1;
            }
        }
    }

    /**
     * Share of the view's height that is on screen, 0 to 1.
     */
    private static float getViewVisiblePercent(View view) {
        if (view == null || view.getHeight() == 0) {
            return 0f;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0f;
        }
        return (float) rect.height() / view.getHeight();
    }
}
