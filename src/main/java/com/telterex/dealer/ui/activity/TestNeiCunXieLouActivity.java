/*
 * Test screen whose one button starts and stops a TestRunner. The first press creates a runner,
 * gives it this activity as listener and runs it on a new thread. The next press clears the
 * runner's weakReference and drops the runner, so a later press starts a fresh one.
 * onGetMessageFromService() writes each string it receives to the log.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.utils.bustool.TestRunner;

public class TestNeiCunXieLouActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = TestNeiCunXieLouActivity.class.getSimpleName();
    private TestRunner testRunner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_neicunxielou;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试内存泄漏");
    }

    @OnClick(R.id.bt_test_neicunxielou_neicunxielou)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_test_neicunxielou_neicunxielou:
                // A null testRunner means no run is active; the else branch resets it to null, so
                // presses alternate between starting and clearing.
                if (testRunner == null) {
                    testRunner = new TestRunner();
                    testRunner.setUnReadMsgListener(TestNeiCunXieLouActivity.this);
                    new Thread(testRunner).start();
                } else {
                    testRunner.weakReference.clear();
                    testRunner = null;
                }
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    /**
     * Logs each message under the class's simple name.
     */
    public void onGetMessageFromService(String str) {
        Log.i(TAG, str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
