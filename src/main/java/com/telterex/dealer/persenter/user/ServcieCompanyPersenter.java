/*
 * Presenter for the service company application screen. It saves the application, and it uploads
 * the chosen media to object storage using temporary credentials fetched from the server.
 * getVoucher posts the inherited requestMap, parses the reply into a Voucher and passes it, with
 * the selection, to ClientConfiguration. When the first item is a video, ClientConfiguration uses
 * the video upload client; otherwise listr uploads every item through an OSS client. Upload
 * callbacks arrive off the main thread, so results are posted through InternalHandler on the main
 * looper, which hides loading and passes the list of URL entries to GetVouCher or shows the error.
 */
package com.telterex.dealer.persenter.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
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
import com.telterex.dealer.model.Voucher;
import com.telterex.dealer.ui.activity.distributor.ServiceCompanyApplyActivity;

import java.util.ArrayList;
import java.util.List;

public class ServcieCompanyPersenter extends BasePersenter<ServiceCompanyApplyActivity>{

    /**
     * Cleared by persenterDestory. The saveApply callbacks, the getVoucher failure callback and
     * InternalHandler all check it for null before touching the screen, because replies can arrive
     * after teardown.
     */
    private ServiceCompanyApplyActivity mActivity;

    @Override
    public void persenterStart(final ServiceCompanyApplyActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    /**
     * 保存注册信息
     */
    public void saveApply() {
        String url = APPConfig.getBaseRequest("Home", "api.Apply","companyInfo");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(final String status, String msg, Object data) {
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                // Only a non-null data counts as saved; status is not inspected.
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    ///提交成功
                    mActivity.saveSuccess();
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    //获取临时令牌Voucher
    public void getVoucher(final List<LocalMedia> selectList) {
        String url = APPConfig.getBaseRequest("Home", "api.STS","getVoucher");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                // Loading is not hidden here. It stays up through the upload and is hidden by
                // InternalHandler when the result or error arrives.
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    String resultStr = data.toString();
                    Voucher voucher = new Gson().fromJson(resultStr, Voucher.class);
                    ClientConfiguration(voucher,selectList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    /**
     * SDK初始化及OSS上传
     */
    public void ClientConfiguration(final Voucher voucher,final List<LocalMedia> selectList) {
        //判断视频还是图片
        if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())){
            // Only the first selected item decides the branch. When it is a video, only that item
            // is sent through the VOD client. An empty selection throws at get(0).
            final ArrayList<CheckPhone> osslist = new ArrayList<>();
            final LocalMedia media = selectList.get(0);
            // The VOD client takes the activity as its context, so mActivity must be set when this
            // runs.
            VODUploadClient vodUploadClient = new VODUploadClientImpl(mActivity);
            VODUploadCallback callback = new VODUploadCallback() {
                @Override
                public void onUploadSucceed(UploadFileInfo info) {
                    OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());
                    CheckPhone checkPhone = new CheckPhone();
                    if (PictureMimeType.isHasVideo(media.getMimeType())){
                        checkPhone.setState(2);
                    }else {
                        //图片
                        checkPhone.setState(1);
                    }
                    String previewUrl = "http://" + voucher.getBucket() + "." + voucher.getEnd_point()+"/"+voucher.getPath() + voucher.getFile_name_arr().get(0);
                    checkPhone.setMsg(previewUrl);
                    osslist.add(checkPhone);
                    // Sending what 1 with the one-entry list tells the main-thread handler that
                    // the upload is done.
                    InternalHandler internalHandler = new InternalHandler();
                    Message message = internalHandler.obtainMessage(1, osslist);
                    message.sendToTarget();
                }

                @Override
                public void onUploadFailed(UploadFileInfo info, String code, String message) {
                    // Failure and expiry are reported to the screen; retries are only logged.
                    OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                    // The failure text becomes msg.obj for what 2, so the handler hides loading
                    // and toasts it.
                    new InternalHandler().obtainMessage(2, message).sendToTarget();
                }

                @Override
                public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                    OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
                }

                @Override
                public void onUploadTokenExpired() {
                    OSSLog.logError("onExpired ------------- ");
                    new InternalHandler().obtainMessage(2, "上传凭证已过期").sendToTarget();
                }

                @Override
                public void onUploadRetry(String code, String message) {
                    OSSLog.logError("onUploadRetry ------------- ");
                }

                @Override
                public void onUploadRetryResume() {
                    OSSLog.logError("onUploadRetryResume ------------- ");
                }

                @Override
                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                    OSSLog.logError("onUploadStarted ------------- ");
                }
            };
            // The file follows the picker's edit state. If the item is cut but not compressed, the
            // cut file is used; if it is not compressed at all, the real path is used; if it is
            // compressed, the compressed file is used. The second test is true whenever the item
            // is not compressed, so the else branch runs exactly when the item is compressed.
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                // 原图
                path = media.getRealPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            }
            // The client is set up with the voucher's temporary key id, secret, token and expiry,
            // and with the callback above, before the file is added and the upload starts.
            vodUploadClient.init(voucher.getAccessKeyId() ,voucher.getAccessKeySecret() , voucher.getSecurityToken(), voucher.getExpiration(),callback);
            // The object key is the voucher path followed by the first name in getFile_name_arr,
            // which is the same key the preview URL uses.
            vodUploadClient.addFile(path,voucher.getEnd_point()+"/"+voucher.getPath(),voucher.getBucket(),voucher.getPath()+voucher.getFile_name_arr().get(0));
            Log.i("---------------",path+","+media.getSize());
            vodUploadClient.start();
            Log.i("---------------11111",path);
        } else {
            //图片
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(voucher.getAccessKeyId(),voucher.getAccessKeySecret(), voucher.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // The endpoint given to the client joins the voucher endpoint and path with a slash.
            // Each object key in listr also starts with that path.
            OSSClient oss = new OSSClient(mActivity, voucher.getEnd_point()+"/"+voucher.getPath(), credentialProvider, conf);
            listr(oss,voucher,selectList);
        }
    }


    /**
     * Starts one asynchronous put for each selected item and collects one entry for each success
     * in osslist. The handler receives the list only when its size equals the selection size. Item
     * i is stored under the voucher path plus file name i, so getFile_name_arr needs at least as
     * many names as there are items. A failed item posts what 2 and adds no entry, so after any
     * failure the count never reaches the selection size and the full list is never sent.
     */
    private void listr(final OSS oss,final Voucher voucher,final List<LocalMedia> selectList){
        final ArrayList<CheckPhone> osslist = new ArrayList<>();
        for (int i = 0 ; i < selectList.size() ; i++){
            final LocalMedia media = selectList.get(i);
            String path;
            // The same path choice as for video, except that an item neither cut nor compressed
            // uses getPath here instead of getRealPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                // 原图
                path = media.getPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            }
            PutObjectRequest put = new PutObjectRequest(voucher.getBucket(), voucher.getPath()+voucher.getFile_name_arr().get(i), path);
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
            // finalI copies the loop index so that the callback, which runs later, reads this
            // item's file name.
            final int finalI = i;
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The preview link comes from presignPublicObjectURL, for the same bucket and
                    // key the put used.
                    String previewUrl = oss.presignPublicObjectURL(voucher.getBucket(), voucher.getPath()+voucher.getFile_name_arr().get(finalI));
                    CheckPhone checkPhone = new CheckPhone();
                    if (PictureMimeType.isHasVideo(media.getMimeType())){
                        checkPhone.setState(2);
                    }else {
                        //图片
                        checkPhone.setState(1);
                    }
                    checkPhone.setMsg(previewUrl);
                    Log.i("------------------",previewUrl+"");
                    // Entries arrive in completion order, not selection order. Uploads finish
                    // on several threads, so adding and counting hold the list's lock.
                    synchronized (osslist) {
                        osslist.add(checkPhone);
                        if (osslist.size() == selectList.size()){
                            InternalHandler internalHandler = new InternalHandler();
                            Message message = internalHandler.obtainMessage(1, osslist);
                            message.sendToTarget();
                        }
                    }
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Client-side exceptions are printed. Any failure is reported to the screen.
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    // Takes the client exception's message first, then the service exception's,
                    // and otherwise null. A null message hides loading without a toast.
                    String error = clientException != null ? clientException.getMessage()
                            : serviceException != null ? serviceException.getMessage() : null;
                    new InternalHandler().obtainMessage(2, error).sendToTarget();
                }
            });
        }
    }

    /**
     * Hands upload results to the screen on the main thread. what 1 means all uploads are done,
     * what 2 means an upload failed.
     */
    private class InternalHandler extends Handler {
        /**
         * Bound to the main looper, so handleMessage can touch the activity even when the message
         * is sent from an upload thread.
         */
        public InternalHandler() {
            super(Looper.getMainLooper());
        }
        @Override
        public void handleMessage(Message msg) {
            // For what 1, msg.obj holds the list of CheckPhone entries, where state 2 is video and 1
            // is image, and msg holds the URL. For what 2, msg.obj holds the error message.
            if (mActivity == null) {
                return;
            }
            // 1: 上传全部完成
            if (msg.what == 1) {
                // The list goes on as it is; it is the same osslist the upload callbacks filled.
                ArrayList list = (ArrayList) msg.obj;
                mActivity.hideLoading();
                mActivity.GetVouCher(list);
            } else if (msg.what == 2) {
                mActivity.hideLoading();
                if (msg.obj != null) {
                    mActivity.showFailedToast(msg.obj.toString());
                }
            }
        }
    }

}
