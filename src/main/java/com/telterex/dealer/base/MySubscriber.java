/*
 * Base RxJava subscriber that funnels every error into onError(ApiException): an ApiException
 * passes through as is, any other Throwable is wrapped with code 999, and completion does nothing.
 */
package com.telterex.dealer.base;

import com.telterex.dealer.exception.ApiException;

import rx.Subscriber;

/**
 * 统一处理mySubscriber在onError中遇到的异常
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof ApiException){
            ApiException mApiException = (ApiException) e;
            mApiException.getCode();
            onError((ApiException) e);
        }else{
            onError(new ApiException(e,999));
        }
    }
    protected abstract void onError(ApiException e);

}
