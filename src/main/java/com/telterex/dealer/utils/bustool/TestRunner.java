/*
 * Runs an endless loop that, every three seconds, logs whether the activity held through a weak
 * reference is still reachable. setUnReadMsgListener must be called before run, because run reads
 * the weakReference field on every pass.
 */
package com.telterex.dealer.utils.bustool;

import android.app.Activity;
import android.util.Log;

import com.telterex.dealer.ui.activity.TestNeiCunXieLouActivity;

import java.lang.ref.WeakReference;

public class TestRunner implements Runnable {
    private String TAG = TestRunner.class.getSimpleName();
    //持有Activity的弱引用
    public WeakReference<TestNeiCunXieLouActivity> weakReference;
    public void setUnReadMsgListener(TestNeiCunXieLouActivity mActivity){
        //对弱引用进行初始化
        weakReference = new WeakReference<>(mActivity);
    }
    @Override
    public void run() {
        // The loop has no exit condition, and an interrupt is only printed before the loop carries
        // on.
        while(true){
            //获取Activity的引用 活着的情况下是存在的
            Activity mActivity = weakReference.get();
            try {
                Thread.sleep(3000);
                if(mActivity!=null){
                    Log.i(TAG,"我是Activity，我不是空的");
                }else {
                    Log.i(TAG,"现在， 我是空的了");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
