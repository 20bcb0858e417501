/*
 * Keeps the GoldenCardApplySuccessActivity given to persenterStart; readRecommend has an empty
 * body, so this presenter sends no requests.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplySuccessActivity;

public class GoldenCardApplySuccessPersenter extends BasePersenter<GoldenCardApplySuccessActivity> {
    private GoldenCardApplySuccessActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(GoldenCardApplySuccessActivity mActivity) {
        this.mActivity = mActivity;
    }


    public void readRecommend() {


    }


}
