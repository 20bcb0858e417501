/*
 * Keeps a reference to the account-security screen passed to persenterStart; no method here sends
 * a request or changes that screen.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.user.AccountSecurityActivity;

/**
 * 账号安全
 */

public class AccountSecurityPersenter extends BasePersenter<AccountSecurityActivity> {
    /**
     * Set by persenterStart; no method here reads it.
     */
    private AccountSecurityActivity mActivity;
    @Override
    public void persenterStart(AccountSecurityActivity activity) {
        this.mActivity=activity;
    }

    @Override
    public void persenterDestory() {
        this.mActivity=mActivity;
    }
    public void readRecommend(){

    }
}
