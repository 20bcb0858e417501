/*
 * Wraps two POST calls of the library's base API, each in its own RxJava chain, and routes the
 * outcome to listeners the caller supplies. Each call goes out through MAFApiManager, and
 * ResponseTransformer turns the raw response into a String. Scheduling comes from
 * SchedulerProvider, and a BaseObserver forwards the subscription handle, errors and the string
 * data to the listener objects. The class holds no request state, only the lazily created
 * singleton.
 */
package com.telterex.dealer.networkpackage;

import com.telterex.baflibrary.model.ExtraGoods;
import com.telterex.baflibrary.networkpackge.MAFApiManager;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.networkpackge.customobserver.BaseObserver;
import com.telterex.baflibrary.networkpackge.schedulers.SchedulerProvider;
import com.telterex.baflibrary.networkpackge.transformer.ResponseTransformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomRequest {

    public static CustomRequest customRequest;

    /**
     * Double-checked creation: the null test outside the lock skips synchronizing once the
     * instance exists, and the repeat test inside keeps two racing threads from each creating one.
     */
    public    static CustomRequest getInstance() {
        if (customRequest == null) {
            synchronized (CustomRequest.class) {
                if (customRequest == null) {
                    customRequest = new CustomRequest();
                }
            }
        }
        return customRequest;
    }

    public void postJsonRequest(String url, Map<String, List<ExtraGoods>> jsonParams,Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener,
                              final OnRequestFailListener onRequestFailListener, final OnDisposablesListener onDisposablesListener) {
        // A null query map becomes an empty one, since Retrofit rejects a null @QueryMap argument;
        // callers may therefore pass null when the URL needs no query parameters.
        if (map == null){
            map = new HashMap<>();
        }
        Map<String,String> finalMap = map;
        MAFApiManager.getInstence().createBaseApi().postJsonRequest(url, finalMap,jsonParams)
                .compose(ResponseTransformer.JsonHandleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<String>() {


                    // The disposable listener is optional: passing one hands the caller the
                    // Disposable so it can cancel the request later, and when it is null the
                    // handle is simply dropped.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(disposable);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MAFMobileRequest.doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String dataString) {
                        // The fail listener is passed along with the success listener, so
                        // doSuccessMethod may report to either one.
                        MAFMobileRequest.doSuccessMethod(dataString, onRequestSuccessListener, onRequestFailListener);
                    }



                });
    }

    /**
     * Same pipeline as postJsonRequest, except that the body maps each key to a list of plain
     * strings instead of ExtraGoods objects.
     */
    public void postArryStringRequest(String url, Map<String, List<String>> jsonParams, Map<String, String> map,final OnRequestSuccessListener onRequestSuccessListener,
                                final OnRequestFailListener onRequestFailListener, final OnDisposablesListener onDisposablesListener) {
        if (map == null){
            map = new HashMap<>();
        }
        Map<String,String> finalMap = map;
        MAFApiManager.getInstence().createBaseApi().postArryStringRequest(url, finalMap,jsonParams)
                .compose(ResponseTransformer.JsonHandleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<String>() {


                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null) {
                            onDisposablesListener.onDisposable(disposable);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MAFMobileRequest.doFailMethod(code, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String dataString) {
                        MAFMobileRequest.doSuccessMethod(dataString, onRequestSuccessListener, onRequestFailListener);
                    }



                });
    }

}
