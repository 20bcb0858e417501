/*
 * Downloads a URL through the base API, blocking until the response body arrives, and streams it
 * into a file in the given directory. saveFile uses none of the observer callbacks itself. It must
 * run off the main thread because blockingFirst waits for the network.
 */
package com.telterex.baflibrary.networkpackge.customobserver.filedownobserver;

import com.telterex.baflibrary.networkpackge.MAFApiManager;

import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载的观察者：saveFile 在后台线程下载并保存文件，onNext 在主线程收到结果
 */
public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    /**
     * 下载 url 并保存为 destFileDir/destFileName，返回保存的文件
     */
    public File saveFile(String url, String destFileDir, String destFileName) throws IOException {
        ResponseBody responseBody = MAFApiManager.getInstence().createBaseApi().downLoadFile(url).blockingFirst();
        File dir = new File(destFileDir);
        // An existing directory passes. A missing one that mkdirs cannot create stops with
        // IOException before any body bytes are read.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + destFileDir);
        }
        File file = new File(dir, destFileName);
        InputStream is = null;
        OutputStream os = null;
        try {
            is = responseBody.byteStream();
            os = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
        } finally {
            if (os != null) os.close();
            if (is != null) is.close();
            responseBody.close();
        }
        return file;
    }
}
