/*
 * Drives the community post editor: it loads an article and the category list, saves a post, and
 * uploads picked media to cloud storage. Uploading is a chain: getVoucher fetches temporary
 * credentials, then ClientConfiguration sends a video through the VOD client or images through the
 * OSS client. Upload callbacks, which arrive off the main thread, report back through
 * InternalHandler on the main looper. Loading stays shown from getVoucher until a handler message
 * arrives: message 1 delivers the uploaded URLs to GetVouCher and message 2 shows an error. All
 * requests take their parameters from the inherited requestMap.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CheckPhone;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.Voucher;
import com.telterex.dealer.ui.activity.seeding.MembersIssuedActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberslssuedPersenter extends BasePersenter<MembersIssuedActivity> {
    /**
     * Set by persenterStart. Every method below calls into it, so none may run before
     * persenterStart.
     */
    private MembersIssuedActivity mActivity;

    @Override
    public void persenterStart(MembersIssuedActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;

    }

    /**
     * 社区发帖文章查看
     */
    public void articleInfo() {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "articleInfo");

        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                Log.i("1111111111", data.toString());
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    CommerCial commerCial = gson.fromJson(data.toString(), CommerCial.class);
                    mActivity.ArticleInfo(commerCial);

                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }

    /**
     * 类别
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "allCategory");

        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                Log.i("11111111111111", data.toString());
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    Feedback feedback1 = gson.fromJson(data.toString(), Feedback.class);
                    // Only the category part of the parsed Feedback reaches the screen.
                    mActivity.AllCategory(feedback1.getCategory());

                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }

    /**
     * 发帖
     */
    public void saveArticle() {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "saveArticle");

        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                // The response content is not read. Any non-null data counts as a successful save,
                // and the screen is told with no arguments.
                if (data != null && isViewAttached()) {
                    mActivity.SaveArticle();
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }

    /**
     * 凭证
     */
    public void getVoucher(List<LocalMedia> result) {
        String url = APPConfig.getBaseRequest("Home", "api.STS", "getVoucher");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                // Loading is not hidden here on success. It stays up through the upload and is
                // cleared by InternalHandler when the upload reports success or failure.
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    Voucher voucher = gson.fromJson(data.toString(), Voucher.class);
                    ClientConfiguration(voucher, result);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }

    /**
     * Chooses the upload path from the first picked item only. If that item is a video, just that
     * one item goes through the VOD client; otherwise every item in result goes through the OSS
     * client. result must hold at least one item, and the voucher's file-name list supplies each
     * upload's object name by position.
     */
    public void ClientConfiguration(Voucher voucher, List<LocalMedia> result) {


        //阿里云阿里云阿里云阿里云阿里云阿里云
        if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
            // Holds at most one entry, since this branch uploads a single file.
            ArrayList<CheckPhone> osslist = new ArrayList<>();
            LocalMedia media = result.get(0);

            VODUploadClient uploader = new VODUploadClientImpl(mActivity);
            VODUploadCallback callback = new VODUploadCallback() {
                @Override
                public void onUploadSucceed(final UploadFileInfo info) {
                    OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());

                    CheckPhone c = new CheckPhone();
                    // media was already found to be a video above, so this branch sets state 2.
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        c.setState(2);
                    } else {
                        c.setState(1);
                    }

                    c.setMsg("http://" + voucher.getBucket() + "." + voucher.getEnd_point() + "/" + voucher.getPath() + voucher.getFile_name_arr().get(0));
                    osslist.add(c);

                    // The callback may run off the main thread. The handler is bound to the main
                    // looper, so the screen is updated there.
                    InternalHandler handler = new InternalHandler();
                    handler.obtainMessage(1, osslist).sendToTarget();

                }

                @Override
                public void onUploadFailed(final UploadFileInfo info, final String code, final String message) {
                    // A failure is reported to the screen; GetVouCher is not called for this
                    // upload.
                    OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                    new InternalHandler().obtainMessage(2, message).sendToTarget();
                }

                @Override
                public void onUploadProgress(final UploadFileInfo info, final long uploadedSize, final long totalSize) {
                    OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
                }

                @Override
                public void onUploadTokenExpired() {
                    OSSLog.logError("onExpired ------------- ");
                    // An expired credential ends the upload like a failure: loading is cleared and
                    // a fixed message is shown.
                    new InternalHandler().obtainMessage(2, "上传凭证已过期").sendToTarget();
                }

                @Override
                public void onUploadRetry(final String code, final String message) {
                    OSSLog.logError("onUploadRetry ------------- ");
                }

                @Override
                public void onUploadRetryResume() {
                    OSSLog.logError("onUploadRetryResume ------------- ");
                }

                @Override
                public void onUploadStarted(final UploadFileInfo uploadFileInfo) {
                    OSSLog.logError("onUploadStarted ------------- ");
                }
            };


            String photoPath = "";
            // Path choice: a cut-only item uses its cut path, any compressed item uses its
            // compressed path, and an untouched item uses its real path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过,photoPath为最终生成的地址
                photoPath = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 裁剪过也压缩过,压缩之后，原始路径停止使用，photoPath为最终生成的地址
                photoPath = media.getCompressPath();
            } else {
                //两者都没有，photoPath为原始地址
                photoPath = media.getRealPath();
            }
            // The uploader receives the voucher's temporary credentials and expiry before the file
            // is queued. start then begins the upload, whose outcome arrives only through
            // callback.
            uploader.init(voucher.getAccessKeyId(), voucher.getAccessKeySecret(), voucher.getSecurityToken(), voucher.getExpiration(), callback);
            // The object name, path plus the first file name, matches the URL assembled in
            // onUploadSucceed.
            uploader.addFile(photoPath, voucher.getEnd_point() + "/" + voucher.getPath(), voucher.getBucket(), voucher.getPath() + voucher.getFile_name_arr().get(0));
            Log.i("---------------", photoPath + "," + media.getSize());
            uploader.start();
            Log.i("---------------11111", photoPath);

        } else {
            // 从STS服务器获取临时访问凭证后，调用此方法

            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(voucher.getAccessKeyId(), voucher.getAccessKeySecret(), voucher.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            OSS oss = new OSSClient(mActivity, voucher.getEnd_point() + "/" + voucher.getPath(), credentialProvider, conf);
            listr(oss, voucher, result);
        }


    }

    /**
     * Starts one asynchronous upload per item in result and reports once all have succeeded. Item
     * i is stored under path plus file name i, so the voucher's file-name list needs at least
     * result.size() entries.
     */
    private void listr(final OSS oss, final Voucher voucher, List<LocalMedia> result) {
        final ArrayList<CheckPhone> osslist = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            LocalMedia media = result.get(i);
            String photoPath = "";
            // Same path choice as the video branch, except that an untouched item uses getPath
            // rather than getRealPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过,photoPath为最终生成的地址
                photoPath = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 裁剪过也压缩过,压缩之后，原始路径停止使用，photoPath为最终生成的地址
                photoPath = media.getCompressPath();
            } else {
                //两者都没有，photoPath为原始地址
                photoPath = media.getPath();
            }

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(voucher.getBucket(), voucher.getPath() + voucher.getFile_name_arr().get(i), photoPath);

            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });

            // Captured so the success callback can rebuild the same object name for its URL.
            final int finalI = i;
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult) {

                    // Builds the public address of the object just uploaded from the same bucket
                    // and key.
                    String url = oss.presignPublicObjectURL(voucher.getBucket(), voucher.getPath() + voucher.getFile_name_arr().get(finalI));

                    CheckPhone c = new CheckPhone();
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        c.setState(2);
                    } else {
                        c.setState(1);
                    }
                    c.setMsg(url);
                    Log.i("------------------", url + "");
                    // Entries are added in completion order, which need not match the order of
                    // result. Uploads finish on several threads, so adding and counting hold the
                    // list's lock.
                    synchronized (osslist) {
                        osslist.add(c);
                        // The finished list is sent only when its size reaches the item count.
                        // With three items it goes after the third success. If one upload fails,
                        // the count stops at two, GetVouCher is never called, and only the error
                        // message reaches the screen.
                        if (osslist.size() == result.size()) {

                            InternalHandler handler = new InternalHandler();
                            handler.obtainMessage(1, osslist).sendToTarget();
                        }
                    }


                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    // The client exception's message is preferred, then the service exception's.
                    // If neither is present, null is sent and the handler clears loading without a
                    // toast.
                    String error = clientException != null ? clientException.getMessage()
                            : serviceException != null ? serviceException.getMessage() : null;
                    // Each failing item sends its own message, so several failures show several
                    // toasts.
                    new InternalHandler().obtainMessage(2, error).sendToTarget();
                }
            });


        }

    }


    /**
     * Runs on the main looper, so upload callbacks touch the screen only on the main thread,
     * whatever thread they arrive on. Each message also ends the loading state.
     */
    private class InternalHandler extends Handler {
        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // The cast is unchecked, so what 1 must carry an ArrayList of CheckPhone in
                    // obj.
                    ArrayList<CheckPhone> listphone = (ArrayList<CheckPhone>) msg.obj;
                    mActivity.hideLoading();
                    mActivity.GetVouCher(listphone);
                    break;
                case 2:
                    // A failed upload: obj is the error message, or null.
                    mActivity.hideLoading();
                    if (msg.obj != null) {
                        mActivity.showFailedToast(msg.obj.toString());
                    }
                    break;
            }
        }
    }


}
