/*
 * Supplies an ObservableTransformer, applied with compose, that moves subscription work to the io
 * scheduler and delivers results on the Android main thread.
 */
package com.telterex.baflibrary.networkpackge.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度：io 线程请求，主线程回调
 */
public class SchedulerProvider {

    private static SchedulerProvider schedulerProvider;

    public static SchedulerProvider getInstance() {
        if (schedulerProvider == null) {
            synchronized (SchedulerProvider.class) {
                if (schedulerProvider == null) {
                    schedulerProvider = new SchedulerProvider();
                }
            }
        }
        return schedulerProvider;
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn makes the upstream request run on an io thread wherever it sits in
                // the chain. observeOn affects only what follows it, so onNext and onError arrive
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
