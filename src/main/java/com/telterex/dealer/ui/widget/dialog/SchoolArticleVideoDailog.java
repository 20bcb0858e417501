package com.telterex.dealer.ui.widget.dialog;

import android.app.Activity;

import com.telterex.dealer.model.SchoolArticleBean;

/**
 * Full-screen player for the video of a business-school article, with its cover as poster. The
 * save button hands the video URL to the callback (which downloads it); the close mark or back
 * closes the dialog and stops playback.
 */
public class SchoolArticleVideoDailog extends CommercoalVideoDailog {

    public SchoolArticleVideoDailog(Activity activity, SchoolArticleBean.ListBean bean) {
        super(activity, bean.getVideo() == null ? "" : bean.getVideo().getUrl(),
                bean.getVideo() == null ? null : bean.getVideo().getCover());
    }
}
