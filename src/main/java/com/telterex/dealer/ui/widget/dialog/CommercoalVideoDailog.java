/*
 * Shows one video in a full-screen dialog built in code. A JzvdStd player fills the black root,
 * its poster is loaded with Glide, and a close mark and a save button float above it. The public
 * constructor pulls the URL and cover out of the post; a post without a video gives an empty URL
 * and a null cover. Save passes the URL to the optional callback. dismiss releases every player
 * before closing, so playback stops on close, on back or on any other dismissal.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.ui.widget.MyCallBack;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Full-screen player for the video of a seeding post (种草素材), with its cover as poster. The
 * save button hands the video URL to the callback (which downloads it); the close mark or back
 * closes the dialog and stops playback.
 */
public class CommercoalVideoDailog extends Dialog {

    /**
     * Optional; without it the save button does nothing.
     */
    private MyCallBack myCallBack;

    public CommercoalVideoDailog(Activity activity, CommerCial commerCial) {
        // getVideo() is checked for null in both arguments, so a post without a video still opens
        // the dialog.
        this(activity, commerCial.getVideo() == null ? "" : commerCial.getVideo().getUrl(),
                commerCial.getVideo() == null ? null : commerCial.getVideo().getCover());
    }

    /** The player for a video URL and its cover, whatever item they come from. */
    protected CommercoalVideoDailog(Activity activity, final String url, String cover) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        float density = activity.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        JzvdStd player = new JzvdStd(activity);
        // The second argument is the title, left empty here. SCREEN_NORMAL sets the player up in
        // its normal, non-fullscreen mode inside this full-screen window.
        player.setUp(url, "", Jzvd.SCREEN_NORMAL);
        // Glide loads the cover into the player's poster view.
        Glide.with(activity).load(cover).into(player.posterImageView);
        root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView tvClose = new TextView(activity);
        tvClose.setText("×");
        tvClose.setGravity(Gravity.CENTER);
        tvClose.setTextColor(Color.WHITE);
        tvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        // The close mark gets a 44 dp square touch area in the top end corner.
        int closeSize = (int) (44 * density);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END);
        closeParams.topMargin = (int) (30 * density);
        root.addView(tvClose, closeParams);

        TextView tvSave = new TextView(activity);
        tvSave.setText("保存视频");
        tvSave.setGravity(Gravity.CENTER);
        tvSave.setTextColor(Color.WHITE);
        tvSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable saveBackground = new GradientDrawable();
        saveBackground.setColor(Color.parseColor("#FC7362"));
        saveBackground.setCornerRadius(18 * density);
        tvSave.setBackground(saveBackground);
        FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams((int) (120 * density), (int) (36 * density), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        saveParams.bottomMargin = (int) (60 * density);
        root.addView(tvSave, saveParams);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden dismiss, so the video is released.
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallBack != null) {
                    // Hands over the URL the player was set up with, which can be empty when the
                    // post had no video.
                    myCallBack.myBack(url);
                }
            }
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    @Override
    public void dismiss() {
        // Players are released before super.dismiss, so playback stops before the window goes
        // away.
        Jzvd.releaseAllVideos();
        super.dismiss();
    }
}
