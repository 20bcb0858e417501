/*
 * Presenter for the gift voucher screen; it only stores the activity passed to persenterStart and
 * sends no requests.
 */
package com.telterex.dealer.persenter.homepage;

import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.homepage.MyGiftVoucherActivity;

public class MyGiftVoucherPersenter extends BasePersenter<MyGiftVoucherActivity> {
    private MyGiftVoucherActivity mActivity;
    @Override
    public void persenterDestory() {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterStart(MyGiftVoucherActivity activity) {
        this.mActivity=activity;
    }
   public void readRecommend(){
    }

}
