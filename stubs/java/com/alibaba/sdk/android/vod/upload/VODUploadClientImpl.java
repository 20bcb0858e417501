// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), not served by any registry: only the members this app calls.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the added files one after another on a background thread. Each file is sent as the
 * body of an HTTP PUT to endpoint + "/" + bucket + "/" + object (http:// is put in front of an
 * endpoint without a scheme), with the STS security token in the x-oss-security-token header.
 * The callback gets onUploadStarted, onUploadProgress, then onUploadSucceed (2xx answer) or
 * onUploadFailed (code: the HTTP status, or the exception's class name; message: the status line
 * or the exception's message).
 */
public class VODUploadClientImpl implements VODUploadClient {

    private final List<Upload> uploads = new ArrayList<>();
    private String securityToken;
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback) {
        this.securityToken = securityToken;
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, String endpoint, String bucket, String object) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        String base = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String key = object.startsWith("/") ? object.substring(1) : object;
        uploads.add(new Upload(info, base + "/" + bucket + "/" + key));
    }

    @Override
    public void start() {
        final List<Upload> queue = new ArrayList<>(uploads);
        uploads.clear();
        final VODUploadCallback listener = callback;
        final String token = securityToken;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Upload upload : queue) {
                    put(upload, listener, token);
                }
            }
        }, "vod-upload").start();
    }

    private static void put(Upload upload, VODUploadCallback listener, String token) {
        UploadFileInfo info = upload.info;
        if (listener != null) {
            listener.onUploadStarted(info);
        }
        HttpURLConnection connection = null;
        try {
            File file = new File(info.getFilePath());
            long total = file.length();
            connection = (HttpURLConnection) new URL(upload.url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (token != null) {
                connection.setRequestProperty("x-oss-security-token", token);
            }
            InputStream in = new FileInputStream(file);
            OutputStream out = connection.getOutputStream();
            try {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (listener != null) {
                        listener.onUploadProgress(info, sent, total);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            int status = connection.getResponseCode();
            if (listener == null) {
                return;
            }
            if (status >= 200 && status < 300) {
                listener.onUploadSucceed(info);
            } else {
                listener.onUploadFailed(info, String.valueOf(status), connection.getResponseMessage());
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onUploadFailed(info, e.getClass().getSimpleName(), e.getMessage());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static final class Upload {
        final UploadFileInfo info;
        final String url;

        Upload(UploadFileInfo info, String url) {
            this.info = info;
            this.url = url;
        }
    }
}
