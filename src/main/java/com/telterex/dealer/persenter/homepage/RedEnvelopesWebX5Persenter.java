/*
 * Presenter that only stores the red-envelope web activity it is started with; it sends no
 * requests and its teardown does nothing.
 */
package com.telterex.dealer.persenter.homepage;

import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.homepage.RedEnvelopesWebX5HtmlActivity;

public class RedEnvelopesWebX5Persenter extends BasePersenter<RedEnvelopesWebX5HtmlActivity> {

    private RedEnvelopesWebX5HtmlActivity mActivity ;
    @Override
    public void persenterStart(RedEnvelopesWebX5HtmlActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
}
