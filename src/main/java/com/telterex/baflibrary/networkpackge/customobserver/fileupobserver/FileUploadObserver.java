package com.telterex.baflibrary.networkpackge.customobserver.fileupobserver;

import io.reactivex.observers.DefaultObserver;

/**
 * 文件上传的观察者：onNext 收到服务端的响应，onProgress 收到上传进度（在上传线程回调）
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    /**
     * @param bytesWritten  已写出的字节数
     * @param contentLength 文件总字节数
     */
    public abstract void onProgress(long bytesWritten, long contentLength);
}
