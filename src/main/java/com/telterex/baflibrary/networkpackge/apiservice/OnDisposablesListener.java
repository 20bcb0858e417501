/*
 * Hands the caller a request's RxJava Disposable for later disposal.
 */
package com.telterex.baflibrary.networkpackge.apiservice;

import io.reactivex.disposables.Disposable;

/**
 * 接口回调的切断接口
 */

public interface OnDisposablesListener {
    void onDisposable(Disposable disposable);
}
