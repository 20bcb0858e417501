/*
 * Drives the distributor application screen: it posts the application form to the apply endpoint
 * and uploads the user's chosen media to cloud storage. getVoucher fetches temporary storage
 * credentials. ClientConfiguration then picks a video upload client or an object storage client
 * from the first item's MIME type, and listr sends each image. Upload callbacks report through
 * InternalHandler on the main looper, which hands the uploaded URLs or an error text back to the
 * activity. persenterStart must set mActivity before any request method runs.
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
import com.telterex.dealer.ui.activity.distributor.DistributorApplyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 申请经销商
 */
public class DistributorPersenter extends BasePersenter<DistributorApplyActivity> {

    /**
     * View that receives the loading, toast and result calls; it is assigned in persenterStart.
     */
    private DistributorApplyActivity mActivity;

    @Override
    public void persenterStart(DistributorApplyActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }

    /**
     * Posts the inherited requestMap, which this method does not fill, to the apply endpoint.
     * saveSuccess runs only when the reply carries data and the view is attached; the loading
     * indicator is hidden on both outcomes.
     */
    public void saveApply() {
        String url = APPConfig.getBaseRequest("Home", "api.Apply", "info");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        if (reqeustData != null && isViewAttached()) {
                            mActivity.saveSuccess();
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String message) {
                        mActivity.hideLoading();
                        if (message != null) {
                            mActivity.showFailedToast(message);
                        }
                    }
                }, this);
    }

    //阿里云
    public void getVoucher(List<LocalMedia> selectList) {
        // Requests temporary storage credentials and passes them, with the selected media, to
        // ClientConfiguration. On success the loading indicator stays up, because it is hidden
        // only when InternalHandler reports the upload result or error. A failed credential
        // request hides it and shows the server's message.
        String url = APPConfig.getBaseRequest("Home", "api.STS", "getVoucher");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        if (reqeustData != null && isViewAttached()) {
                            // The reply is turned back into JSON text and parsed into Voucher,
                            // which supplies the key id, secret, token, expiration, bucket,
                            // endpoint, path and object file names used below.
                            Voucher voucher = new Gson().fromJson(reqeustData.toString(), Voucher.class);
                            ClientConfiguration(voucher, selectList);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String message) {
                        mActivity.hideLoading();
                        if (message != null) {
                            mActivity.showFailedToast(message);
                        }
                    }
                }, this);
    }

    /**
     * Chooses the route from the first selected item only. If its MIME type is video, only that
     * item goes through the video upload client; otherwise every item goes through listr. The list
     * must not be empty, because list.get(0) is read first.
     */
    public void ClientConfiguration(Voucher voucher, List<LocalMedia> list) {
        if (PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
            // Holds the single uploaded entry, which is handed to the handler as the message
            // object.
            final ArrayList<CheckPhone> osslist = new ArrayList<>();
            final LocalMedia media = list.get(0);
            VODUploadClient uploader = new VODUploadClientImpl(mActivity);
            // 上传回调
            VODUploadCallback callback = new VODUploadCallback() {
                @Override
                public void onUploadSucceed(final UploadFileInfo info) {
                    OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());

                    CheckPhone img = new CheckPhone();
                    // The branch was chosen by this same test on the same item, so state 2, the
                    // video marker, is what gets set here; state 1 marks an image.
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        img.setState(2);
                    } else {
                        img.setState(1);
                    }
                    img.setMsg("http://" + voucher.getBucket() + "." + voucher.getEnd_point() + "/" + voucher.getPath() + voucher.getFile_name_arr().get(0));
                    osslist.add(img);
                    // What 1 reports a finished upload. Each message gets a new handler bound to
                    // the main looper, so the activity is touched only on the main thread.
                    Message message = new InternalHandler().obtainMessage(1, osslist);
                    message.sendToTarget();
                }

                @Override
                public void onUploadFailed(final UploadFileInfo info, String code, String message) {
                    OSSLog.logError(
                            "onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                    // What 2 carries the upload client's error text, which the handler shows as a
                    // toast.
                    new InternalHandler().obtainMessage(2, message).sendToTarget();
                }

                @Override
                public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                    OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize
                            + " " + totalSize);
                }

                @Override
                public void onUploadTokenExpired() {
                    OSSLog.logError("onExpired ------------- ");
                    // An expired token is reported to the view like a failure, with a fixed
                    // message; the code does not request new credentials.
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
                public void onUploadStarted(UploadFileInfo info) {
                    OSSLog.logError("onUploadStarted ------------- ");
                }
            };

            // The file to send depends on how the item was edited: a cropped-only item uses its
            // crop output, a compressed item its compressed file, and an untouched video its real
            // path.
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getRealPath();
            }
            // The credentials, their expiration and the callback are set on the client before the
            // file is queued and the upload started.
            uploader.init(voucher.getAccessKeyId(), voucher.getAccessKeySecret(), voucher.getSecurityToken(), voucher.getExpiration(), callback);

            // Queues the file under the key path plus the first voucher file name. That is the
            // same key used to build the URL in onUploadSucceed, so the reported URL points at
            // this upload.
            uploader.addFile(path, voucher.getEnd_point() + "/" + voucher.getPath(), voucher.getBucket(), voucher.getPath() + voucher.getFile_name_arr().get(0));
            Log.i("---------------", path + "," + media.getSize());
            uploader.start();
            Log.i("---------------11111", path);
        } else {
            // Images go through the object storage client, signed with the same temporary
            // credentials.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(voucher.getAccessKeyId(), voucher.getAccessKeySecret(), voucher.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // The client endpoint is the voucher endpoint joined to its path with a slash.
            OSS oss = new OSSClient(mActivity, voucher.getEnd_point() + "/" + voucher.getPath(), credentialProvider, conf);

            listr(oss, voucher, list);
        }

    }

    /**
     * Starts one asynchronous upload per item. Item i is stored under path plus file_name_arr[i],
     * so the voucher needs at least as many file names as there are items. When the success count
     * equals the list size, the whole list goes out with what 1. A failure sends what 2 and its
     * entry is never added, so the success message is then never sent.
     */
    private void listr(final OSS oss, final Voucher voucher, List<LocalMedia> list) {
        final ArrayList<CheckPhone> osslist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final LocalMedia media = list.get(i);
            // The file is chosen as in the video branch, except that an untouched image uses
            // getPath rather than getRealPath.
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            PutObjectRequest put = new PutObjectRequest(voucher.getBucket(), voucher.getPath() + voucher.getFile_name_arr().get(i), path);

            // The progress callback is empty, so upload progress never reaches the view.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // A final copy of the loop index lets the completion callback use this item's file
            // name rather than a later value of i.
            final int finalI = i;
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    // The URL comes from the same bucket and key that were just written, and it
                    // becomes the entry's message.
                    String url = oss.presignPublicObjectURL(voucher.getBucket(), voucher.getPath() + voucher.getFile_name_arr().get(finalI));
                    CheckPhone imgUrl = new CheckPhone();
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        imgUrl.setState(2);
                    } else {
                        imgUrl.setState(1);
                    }
                    imgUrl.setMsg(url);

                    Log.i("------------------", url + "");
                    // Entries are added in completion order, which can differ from selection
                    // order. Uploads finish on several threads, so adding and counting hold the
                    // list's lock.
                    synchronized (osslist) {
                        osslist.add(imgUrl);

                        if (osslist.size() == list.size()) {
                            Message message = new InternalHandler().obtainMessage(1, osslist);
                            message.sendToTarget();
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    // Prefers the client-side message, then the service message. If both are null,
                    // null is sent and the handler shows no toast.
                    String error = clientException != null ? clientException.getMessage()
                            : serviceException != null ? serviceException.getMessage() : null;
                    new InternalHandler().obtainMessage(2, error).sendToTarget();
                }
            });
        }
    }

    /**
     * Handler
     **/
    private class InternalHandler extends Handler {
        /**
         * Binding to the main looper makes handleMessage run on the UI thread, even when the
         * handler is created on an upload callback thread.
         */
        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // What 1 carries the uploaded list; what 2, sent on a failure, the error message.
            if (msg.what == 1) {
                // The cast matches the ArrayList<CheckPhone> that both upload routes pass as obj.
                ArrayList<CheckPhone> list2 = (ArrayList<CheckPhone>) msg.obj;
                mActivity.hideLoading();
                // Hands the uploaded entries to the activity. On the image route this is the list
                // all the uploads filled, now complete.
                mActivity.GetVouCher(list2);
            } else if (msg.what == 2) {
                mActivity.hideLoading();
                if (msg.obj != null) {
                    mActivity.showFailedToast(msg.obj.toString());
                }
            }
        }
    }
}
