/*
 * Wraps each MAFApiService endpoint in a static call that fires the request and reports back
 * through optional listeners. Every JSON-style method fetches the API from the MAFApiManager
 * singleton and composes ResponseTransformer.JsonHandleResult, which yields String events. It then
 * applies SchedulerProvider's schedulers and subscribes a BaseObserver. That observer passes the
 * Disposable on, sends errors to doFailMethod and sends each string to doSuccessMethod.
 * doSuccessMethod reads the status, msg and result keys of the JSON envelope. doFailMethod logs
 * the account out on status -999 before notifying. File download and upload skip this chain and
 * talk to their own observers directly.
 */
package com.telterex.baflibrary.networkpackge.apiservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.networkpackge.MAFApiManager;
import com.telterex.baflibrary.networkpackge.customobserver.BaseObserver;
import com.telterex.baflibrary.networkpackge.customobserver.filedownobserver.FileDownLoadObserver;
import com.telterex.baflibrary.networkpackge.customobserver.fileupobserver.FileUploadObserver;
import com.telterex.baflibrary.networkpackge.customobserver.fileupobserver.UploadFileRequestBody;
import com.telterex.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;
import com.telterex.baflibrary.networkpackge.schedulers.SchedulerProvider;
import com.telterex.baflibrary.networkpackge.transformer.ResponseTransformer;
import com.telterex.baflibrary.utils.LogUtils;
import com.telterex.baflibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The class keeps no state, and nothing is returned to callers. The Disposable given to
 * OnDisposablesListener is the only handle for cancelling a request.
 */
public class MAFMobileRequest {

    /**
     * 请求接口
     */
    public static void getJsonMapUrlRequest(final String url,Map<String, String> map,final OnRequestSuccessListener onRequestSuccessListener,
                                           final OnRequestFailListener onRequestFailListener,
                                           final OnDisposablesListener onDisposablesListener) {
        // Retrofit rejects a null @QueryMap when it builds the request, so a missing map becomes
        // an empty one and the URL is sent without extra query parameters.
        if (map == null) map = new HashMap<>();
        // Subscribing at the end of this chain starts the request at once. The JSON handling runs
        // before the schedulers are applied.
        MAFApiManager.getInstence().createBaseApi().getJsonRequest(url, map)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        // The disposable listener is optional; with null the caller has no way to
                        // dispose the subscription.
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                        // Only this GET helper logs the failing URL, status and message; the other
                        // helpers report failures without logging.
                        LogUtils.e("net_error:"+url+"  status:"+status+"msg:"+msg);
                    }

                    @Override
                    public void onNext(String response) {
                        // A successful HTTP response can still end in the fail listener if
                        // doSuccessMethod cannot parse the string as a JSON object.
                        doSuccessMethod(response, onRequestSuccessListener, onRequestFailListener);
                    }
                });
    }




    /**
     * 请求接口
     */
    public static void postJsonRequest(String url, Map<String, String> map, final OnRequestSuccessListener onRequestSuccessListener,
                                       final OnRequestFailListener onRequestFailListener,
                                       final OnDisposablesListener onDisposablesListener) {
        // A null map becomes an empty one; an empty @FieldMap yields a form body with no fields.
        if (map == null) map = new HashMap<>();
        MAFApiManager.getInstence().createBaseApi().postJsonRequest(url, map)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });
    }


    public static void postJsonRequest(String url, final OnRequestSuccessListener onRequestSuccessListener,
                                       final OnRequestFailListener onRequestFailListener,
                                       final OnDisposablesListener onDisposablesListener) {
        // This overload sends neither query nor form fields; Retrofit supplies an empty body for a
        // POST that declares none.
        MAFApiManager.getInstence().createBaseApi().postJsonRequest(url )
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });
    }


    /**
     * 上传多张图片
     * 数组传过去
     */
    public static void postUploadImagesRequest(String url, List<MultipartBody.Part> files, final OnRequestSuccessListener onRequestSuccessListener,
                                               final OnRequestFailListener onRequestFailListener,
                                               final OnDisposablesListener onDisposablesListener) {
        // files is passed through unchecked; only the map-taking overloads replace null arguments.
        MAFApiManager.getInstence().createBaseApi().postUploadImagesRequest(url, files)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener, onRequestFailListener);
                    }
                });

    }

    /**
     * 上传多张图片
     * 数组传过去 带参数
     */
    public static void postUploadImagesRequest(String url, List<MultipartBody.Part> files, Map<String, String> map
            , final OnRequestSuccessListener onRequestSuccessListener,
                                               final OnRequestFailListener onRequestFailListener,
                                               final OnDisposablesListener onDisposablesListener) {
        // A null map becomes empty, so the parts are posted with no query parameters.
        if (map == null) map = new HashMap<>();
        MAFApiManager.getInstence().createBaseApi().postUploadImagesRequest(url,
                files, map)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });

    }

    /**
     * 上传单张图片
     * map 传给后台
     */
    public static void postUploadImageRequest(String url, MultipartBody.Part file, Map<String,
            String> map, final OnRequestSuccessListener onRequestSuccessListener,
                                              final OnRequestFailListener onRequestFailListener,
                                              final OnDisposablesListener onDisposablesListener) {
        // The single file part is sent as is; only the query map gets the null default.
        if (map == null) map = new HashMap<>();
        MAFApiManager.getInstence().createBaseApi().postUploadImageRequest(url, file, map)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }
                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });
    }


    /**
     * 上传单张图片
     */
    public static void postUploadImageRequest(String url, MultipartBody.Part file,
                                              final OnRequestSuccessListener onRequestSuccessListener,
                                              final OnRequestFailListener onRequestFailListener,
                                              final OnDisposablesListener onDisposablesListener) {
        // This is the single-part upload without extra query parameters; the rest of the chain
        // matches the other helpers.
        MAFApiManager.getInstence().createBaseApi().postUploadImageRequest(url, file)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });
    }


    /**
     * 本地图片上传
     */
    public static void postJsonImagesBodyTextsRequest(String url, List<MultipartBody.Part> photos,
                                                      Map<String, RequestBody> params, Map<String, String> map,
                                                      final OnRequestSuccessListener onRequestSuccessListener,
                                                      final OnRequestFailListener onRequestFailListener,
                                                      final OnDisposablesListener onDisposablesListener) {
        // Both maps get empty defaults. params entries become extra multipart text parts named by
        // their keys, and map goes into the query string.
        if (map == null) map = new HashMap<>();
        if (params == null) params = new HashMap<>();
        MAFApiManager.getInstence().createBaseApi().postJsonImagesBodyTextsRequest(url, photos,
                params, map)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });

    }

    public static void postJsonBodyTextsRequest(String url,  Map<String, RequestBody> params, Map<String, String> map,
                                                      final OnRequestSuccessListener onRequestSuccessListener,
                                                      final OnRequestFailListener onRequestFailListener,
                                                      final OnDisposablesListener onDisposablesListener) {
        // As in postJsonImagesBodyTextsRequest, null maps become empty, but no file parts are
        // sent, only the text parts and query parameters.
        if (map == null) map = new HashMap<>();
        if (params == null) params = new HashMap<>();
        MAFApiManager.getInstence().createBaseApi().postJsonBodyTextsRequest(url,
                params, map)
                .compose(ResponseTransformer.JsonHandleResult())//失败分发 拿到json字符串进行解析分发
                .compose(SchedulerProvider.getInstance().applySchedulers()) //请求返回数据分发
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        if (onDisposablesListener != null)
                            onDisposablesListener.onDisposable(disposable);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        doFailMethod(status, msg, onRequestFailListener);
                    }

                    @Override
                    public void onNext(String response) {
                        doSuccessMethod(response, onRequestSuccessListener,
                                onRequestFailListener);
                    }
                });
    }




    /**
     * 文件下載方法
     */
    public static void downloadFile(String url, final String destFileDir, final String destFileName,
                                    final FileDownLoadObserver<File> fileDownLoadObserver) {
        // The URL is emitted on the caller's thread, and observeOn moves the map step to a fresh
        // thread where saveFile runs. The returned File reaches the same observer on the Android
        // main thread. An exception thrown by saveFile ends the stream in that observer's onError.
        // The request does not go through MAFApiManager or ResponseTransformer here.
        Observable.just(url)
                .observeOn(Schedulers.newThread())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return fileDownLoadObserver.saveFile(s, destFileDir, destFileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * 文件上傳方法
     */
    public static void upLoadFile(String url, String fieldName, File file, FileUploadObserver<ResponseBody> observer) {
        // The same observer is handed to the request body and then subscribed, so it is reached
        // both while the body is written and when the response arrives.
        UploadFileRequestBody body = new UploadFileRequestBody(file, observer);
        MultipartBody.Part part = MultipartBodyUtils.getInstance().createFileFormData(fieldName, file, body);
        // The observer gets the raw ResponseBody, and doFailMethod is not involved, so a -999
        // status here does not trigger the logout.
        MAFApiManager.getInstence().createBaseApi().uploadFile(url, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void upLoadFile(String url, String fieldName, File file, Map<String, String> mapPara,
                                  FileUploadObserver<ResponseBody> observer) {
        // Retrofit rejects a null @PartMap, so a missing map becomes an empty one and only the
        // file part is sent.
        if (mapPara == null) mapPara = new HashMap<>();
        UploadFileRequestBody body = new UploadFileRequestBody(file, observer);
        MultipartBody.Part part = MultipartBodyUtils.getInstance().createFileFormData(fieldName, file, body);
        MAFApiManager.getInstence().createBaseApi().uploadFile(url, part, mapPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //-------------------------------------公共处理请求-------------------------------------------

    /**
     * 处理请求错误时候的公共操作
     */
    public static void doFailMethod(int status, String msg, OnRequestFailListener
            onRequestFailListener) {
        // With no fail listener the method does nothing, so the -999 logout below is also skipped.
        if (onRequestFailListener != null) {
            // A message that StringUtils.isEmpty accepts is replaced with "" before it reaches the
            // listener.
            if (StringUtils.isEmpty(msg)) {
                msg = "";
            }
            // loginOutAccount runs before onReqeustFail, and the listener still receives -999 as
            // the status.
            if (status == -999) {
                //用户登录过期
                UserInfoConfig.getInstance().loginOutAccount();

            }
            onRequestFailListener.onReqeustFail(status, msg);
        }
    }

    /**
     * 处理正常请求时候的公共操作
     */
    public static void doSuccessMethod(String response, OnRequestSuccessListener
            onRequestSuccessListener, OnRequestFailListener onRequestFailListener) {
        // Without a success listener the response is not parsed at all, and the fail listener is
        // never called from here.
        if (onRequestSuccessListener != null) {
            try {
                // These defaults stand when msg or result is absent.
                String status = "";
                String message = "";
                JsonElement resultElement = null;
                JsonObject jsonObject ;
                // A null response skips parsing and reaches the success listener as "", "" and
                // null.
                if (response != null) {
                    // Malformed text throws JsonParseException, which is caught below as -1. Valid
                    // JSON that is not an object throws IllegalStateException, which the
                    // generic catch also reports as -1.
                    jsonObject = new JsonParser().parse(response)
                            .getAsJsonObject();
                    // status is required: if it is absent, get returns null and the
                    // NullPointerException ends in the generic catch, reported as -1. A number
                    // comes back as text; for example "status": 200 gives "200".
                    status = jsonObject.get("status").getAsString();
                    // msg is optional. A missing key or a JSON null leaves message as "", so
                    // {"status":200,"msg":null} gives message "".
                    if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()) {
                        message = jsonObject.get("msg").getAsString();//具体的消息描述
                    }
                    // has() is also true for "result": null, so resultElement is then a Gson
                    // JsonNull rather than Java null and falls to the last branch below.
                    if (jsonObject.has("result")) {
                        resultElement = jsonObject.get("result");
                    }
                    Object result = null;
                    // The result shape picks the value passed on. {"status":"0","result":[1,2]}
                    // passes the JsonArray [1,2], and a nested object passes that JsonObject.
                    // {"status":"0","result":5} passes the JsonPrimitive 5.
                    if (resultElement != null) {
                        if (resultElement.isJsonArray()){
                            result = jsonObject.getAsJsonArray("result");
                            onRequestSuccessListener.onRequestSuccess(status, message, result);
                        }else if (resultElement.isJsonObject()){
                            result = jsonObject.getAsJsonObject("result");
                            onRequestSuccessListener.onRequestSuccess(status, message, result);
                        }else {
                            result = resultElement;
                            onRequestSuccessListener.onRequestSuccess(status, message, result);
                        }
                    } else {
                        // When there is no result key, the whole envelope goes to the listener so
                        // it can read any other top-level keys.
                        result = jsonObject;
                        onRequestSuccessListener.onRequestSuccess(status, message, result);
                    }
                }else {
                    onRequestSuccessListener.onRequestSuccess("", "", response);
                }
            } catch (JsonParseException e) {
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(-1, "解析错误");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (onRequestFailListener != null) {
                    onRequestFailListener.onReqeustFail(-1, "解析错误");
                }
            }
        }
    }

}
