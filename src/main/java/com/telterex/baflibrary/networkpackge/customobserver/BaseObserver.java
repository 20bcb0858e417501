package com.telterex.baflibrary.networkpackge.customobserver;

import com.telterex.baflibrary.networkpackge.transformer.ResponseTransformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的观察者：订阅时交出 Disposable，失败时回调 onError(status, msg)。
 * status/msg come from the ResponseException made by ResponseTransformer (server status <= 0,
 * HTTP code, or -1 for a network failure).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        ResponseTransformer.ResponseException exception = ResponseTransformer.ResponseException.from(e);
        onError(exception.getStatus(), exception.getMsg());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onDisposable(Disposable disposable);

    public abstract void onError(int status, String msg);
}
