/*
 * Maps any Throwable to an Observable that emits only an error, namely whatever
 * ExceptionEngine.handleException returns; this Func1 shape fits RxJava's onErrorResumeNext.
 */
package com.telterex.dealer.func;

import com.telterex.dealer.exception.ExceptionEngine;

import rx.Observable;
import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
