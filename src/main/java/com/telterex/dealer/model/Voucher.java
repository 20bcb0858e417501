/*
 * Bundles the values for a storage upload: an access key id, key secret and security token with
 * their expiration, plus a bucket, endpoint, path and a list of file names. Every field is a plain
 * String or list with no validation.
 */
package com.telterex.dealer.model;

import java.util.List;

public class Voucher {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Stored as text. Nothing here parses it or blocks use of the other fields once it has passed,
     * so any expiry check belongs to the caller.
     */
    private String expiration;
    private String bucket;
    private String end_point;
    private String path;
    /**
     * Returned by reference, so changing the list through the getter changes this Voucher.
     */
    private List<String> file_name_arr;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getFile_name_arr() {
        return file_name_arr;
    }

    public void setFile_name_arr(List<String> file_name_arr) {
        this.file_name_arr = file_name_arr;
    }
}
