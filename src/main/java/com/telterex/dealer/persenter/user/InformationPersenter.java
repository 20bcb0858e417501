/*
 * Manages the personal information screen: it loads user info and replaces the profile picture.
 * UpImage copies the picked image into the app cache and compresses it. It then uploads it as a
 * multipart part, with storage fields added to the inherited request map, stores the returned URL
 * on the logged-in user and draws it as a circle. A failed upload with code -999 logs the account
 * out and returns to the main screen.
 */
package com.telterex.dealer.persenter.user;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.OnCopyPublicFile2PackageListener;
import com.telterex.dealer.model.ImageUp;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.InformationPersonActivity;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.FileSDCardUtil;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.MLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * des: 个人信息
 */
public class InformationPersenter extends BasePersenter<InformationPersonActivity> {

    private InformationPersonActivity mActivity;

    @Override
    public void persenterStart(InformationPersonActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
    }

    /**
     * Requests the user info endpoint. On success it only hides the loading indicator; the reply
     * data is not used.
     */
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home","api.User","userInfo");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        if (reqeustData!=null && isViewAttached()){

                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorcode, String message) {
                        mActivity.hideLoading();
                        if (message!=null){
                            mActivity.showFailedToast(message);
                        }
                    }
                }, this);
    }


    /**
     * The single URI is wrapped in a list because the copy helper takes a list. The upload starts
     * only from the copy callback, so it always works on the cached copy.
     */
    public void UpImage(Uri uri) {
        List<Uri> resourcelist = new ArrayList<Uri>();
        resourcelist.add(uri);
        mActivity.showLoading();
        FileSDCardUtil.getInstance().copyPublicDirPic2LocalCacheDir(mActivity, resourcelist, new OnCopyPublicFile2PackageListener() {
            @Override
            public void onCopyPublicFile2Package(Object o) {
                // The user object is fetched before the upload so the success callback updates
                // that same object.
                final LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                List<File> filelist = new ArrayList<>();
                // The listener's object is cast to the list of copied files. Only the first is
                // used, matching the one URI passed in.
                filelist = (List<File>) o;
                Log.i("2222222222222222222",filelist.get(0).toString());
                // The compressed file, not the plain copy, becomes the multipart part named
                // "file".
                File file = MLUtils.getInstance().compressImage(filelist.get(0));
                MultipartBody.Part part = MultipartBodyUtils.getInstance().toRequestBodyOfImages("file", file);
                // These fields are added to the shared request map, so any keys already in it are
                // sent with the upload too.
                requestMap.put("pictitle","head_pic");
                requestMap.put("dir","images");
                requestMap.put("savepath"," head_pic");
                readRecommendImageUp(requestMap, part, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        // The reply is parsed twice. The first parse copies "url" onto the user
                        // when it is present; the second, into ImageUp, gives the URL drawn into
                        // the head portrait view.
                        JSONObject jsonobj = JSON.parseObject(reqeustData.toString());
                        if (jsonobj.containsKey("url")) {
                            String url = jsonobj.getString("url");
                            loginUser.setHead_pic(url);
                        }
                        ImageUp imageUp = JSON.parseObject(reqeustData.toString(), ImageUp.class);
                        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mActivity),mActivity.ivHeadPortrait,imageUp.getUrl(),new GlideCircleTransform());
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorcode, String message) {
                        mActivity.hideLoading();
                        // 未登录
                        if (errorcode==-999){
                            // After logging out, user info is requested again. The main screen
                            // then opens with TAG_INDEX_ONE as its selected index, this screen
                            // closes, and the toast below still runs.
                            UserInfoConfig.getInstance().loginOutAccount();
                            readRecommend();
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_ONE);
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        }
                        // Unlike the other failure handlers in this document, this one skips empty
                        // messages as well as null ones, and uses the neutral toast.
                        if (!StringUtils.isEmpty(message)){
                            mActivity.normalToast(message);
                        }
                    }
                });
            }
        });
    }
}
