/*
 * Declares R.layout.activity_intentparse as its layout and does no view setup or data loading.
 * onCreate clears the window background and, unlike the other screens here, does not call init().
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;

public class IntentParseActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Cleared before super.onCreate, so the window draws no background of its own behind the
        // layout.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intentparse;
    }
}
