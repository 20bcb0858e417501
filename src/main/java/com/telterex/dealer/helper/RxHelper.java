/*
 * Provides a reusable transformer that moves an Observable's subscription onto the io scheduler,
 * maps its errors through HttpResultFunc, and delivers results on the Android main thread through
 * a Handler-backed scheduler.
 */
package com.telterex.dealer.helper;

import android.os.Handler;
import android.os.Looper;

import com.telterex.dealer.func.HttpResultFunc;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 的线程切换：请求在 io 线程执行，结果回到主线程。
 * 出错时先经 HttpResultFunc / ExceptionEngine 转成 ApiException，界面拿到的是服务器的
 * status（-1、-2、-999 ...）或网络错误码。
 */
public class RxHelper {

    /**
     * 主线程调度器：rx 1 自己没有主线程调度器 (rxandroid 1.x 不在依赖里)，这里把任务 post 到主线程 Looper。
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            // A new Handler is made for each task, and post queues the command on the main Looper,
            // so it runs later rather than inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        // A fresh Transformer is built on each call so it can be typed for the caller's T; apply
        // it with Observable.compose.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // observeOn comes last, so both items and whatever HttpResultFunc resumes with
                // reach the subscriber on MAIN_THREAD.
                return observable.subscribeOn(Schedulers.io())
                        .onErrorResumeNext(new HttpResultFunc<T>())
                        .observeOn(MAIN_THREAD);
            }
        };
    }
}
