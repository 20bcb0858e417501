/*
 * Presenter for the MainFragmentTest view, in which each public method starts one action and
 * reports back through the fragment stored by persenterStart. readBanner posts to the home-page
 * endpoint, turns the response's "banner" array into HomeBanners and hands the list to
 * setLoopView. readGetTest and readPostTest send requests whose success callbacks do nothing. The
 * remaining methods are local helpers: granting URI access to matching activities, launching a
 * square crop, and starting an APK download. The methods that touch the view read the fragment
 * field, so persenterStart must run before them.
 */
package com.telterex.dealer.persenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.HomeBanners;
import com.telterex.dealer.ui.fragment.MainFragmentTest;
import com.telterex.dealer.ui.widget.imgcrop.Crop;
import com.telterex.dealer.utils.APPDownUpdateUtils;
import com.telterex.dealer.utils.FileSDCardUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * main首页面persenter
 */

public class MainFragmentTestPersenter extends BasePersenter<MainFragmentTest> {
    private String TAG = MainFragmentTestPersenter.class.getSimpleName();
    /**
     * The view set by persenterStart. It stays null until then, so any method that dereferences it
     * earlier throws NullPointerException.
     */
    private MainFragmentTest fragment;

    /**
     * Body parameters for readBanner. The map is cleared at the start of each call so that keys
     * from an earlier request are not sent with the next one.
     */
    private Map<String,String> map = new HashMap<>();

    private Gson gson = new Gson();


    @Override
    public void persenterStart(MainFragmentTest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 去登录界面
     */
    public void toLoginTest() {

        // Emits 1, then 2, then completes. The consumer ignores the value, so toLoginActivity is
        // called once per emission, which is two calls in total.
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(1);
                emitter.onNext(2);
                emitter.onComplete();
            }
        }) ;

        // Emission runs on a new thread and delivery is switched to the Android main thread, so
        // toLoginActivity runs on the UI thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        fragment.toLoginActivity();
                    }
                });

    }






    public void readBanner() {
        map.clear();
        // The action is chosen by the query string, and the only body field is new_ad=1.
        String requestUrl = APPConfig.getBaseRequest("index.php?m=api&c=Index&a=homePage");
        map.put("new_ad","1");
        MAFMobileRequest.postJsonRequest(requestUrl, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                // The response can arrive after the view has detached, and returning here keeps
                // the callback from touching a fragment that is gone.
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                // The result is cast to Gson's JsonObject, so the request layer must deliver a
                // parsed JsonObject; any other type throws ClassCastException.
                JsonObject bannerJsonObject = (JsonObject) result;
                JsonArray jsonElements =  bannerJsonObject.getAsJsonArray("banner");
                // The array is turned back into text and parsed with a TypeToken, so Gson builds a
                // List<HomeBanners> with the generic element type kept.
                String bannerJoin = jsonElements.toString();
                List<HomeBanners> homeBannersList = gson.fromJson(bannerJoin,new TypeToken<List<HomeBanners>>(){}.getType());
                for(HomeBanners homeBanners : homeBannersList){
                    // Each ad_code is passed through returnHttpHttpsPrefixUrl and written back in
                    // place before the list reaches the view.
                    homeBanners.setAd_code(StringUtils.returnHttpHttpsPrefixUrl(homeBanners.getAd_code()));
                }
                //轮播
                fragment.setLoopView(homeBannersList);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                if(!isViewAttached())
                    return;
                // Only a non-null message is toasted, so a failure that has no message stays
                // silent.
                if(msg != null){
                    ToastUtils.showNormalMessage(msg);
                }
            }
        },this);
    }


    /**
     * 测试get请求
     */
    public void readGetTest() {
        String requestUrl = APPConfig.getBaseRequest("index.php");
        // These three query parameters go into the inherited requestMap. This method does not
        // clear the map first, so any entries already in it are sent as well.
        requestMap.put("m","api");
        requestMap.put("c","index");
        requestMap.put("a","get_text");
        MAFMobileRequest.getJsonMapUrlRequest(requestUrl,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {

            }
        },this);

    }


    /**
     * 测试post请求
     */
    public void readPostTest() {
        String requestUrl = APPConfig.getBaseRequest("index.php?m=api&c=index&a=get_text");
        MAFMobileRequest.postJsonRequest(requestUrl, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                // A failure is toasted only when the server gives a message.
                if(msg != null){
                    ToastUtils.showNormalMessage(msg);
                }

            }
        },this);

    }

    /**
     * Allow permission
     */
    public void grantUriPermission(Context context,Intent intent,Uri uri){
        // Finds each activity that can handle the intent by default, then grants that activity's
        // package read and write access to the uri.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public void photoClip(Uri picSourceUri) {
        // The crop output always goes to one file named "cropped" in the image cache directory, so
        // each new crop replaces the previous one.
        File photo = new File(FileSDCardUtil.getInstance().getDiskImagePicCacheDir(), "cropped");
        Uri destination = Uri.fromFile(photo);
        Crop.of(picSourceUri, destination).asSquare().start(fragment.mainActivity,fragment);
    }






    public void readDownApp() {
        // The finish listener is registered before the download starts, so the main activity's
        // presenter is already set when the download ends.
        APPDownUpdateUtils.getInstance().setOnAppDownFinishListener(fragment.mainActivity.persenter);
        // The APK address is fixed in code, and no version check happens here.
        String url = "https://shop.test.example/public/upload/appfile/android_191016_181743.apk";
        APPDownUpdateUtils.getInstance().downAPKFileFromService(url);
    }







}
