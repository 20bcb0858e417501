// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), not served by any registry: only the members this app calls.
package com.alibaba.sdk.android.vod.upload;

public interface VODUploadClient {

    void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback);

    void addFile(String filePath, String endpoint, String bucket, String object);

    void start();
}
