/*
 * Builds multipart form parts for file uploads, either around a request body the caller supplies
 * or around the file itself with an image type. mediaTypeOf is shared with UploadFileRequestBody
 * and picks the type from the file name's extension. The singleton holds no state.
 */
package com.telterex.baflibrary.networkpackge.requestencapsulutil;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传的 MultipartBody.Part 封装
 */
public class MultipartBodyUtils {

    private static MultipartBodyUtils multipartBodyUtils;

    public static MultipartBodyUtils getInstance() {
        if (multipartBodyUtils == null) {
            synchronized (MultipartBodyUtils.class) {
                if (multipartBodyUtils == null) {
                    multipartBodyUtils = new MultipartBodyUtils();
                }
            }
        }
        return multipartBodyUtils;
    }

    /**
     * 文件表单项，请求体由调用方给出（如带进度的 UploadFileRequestBody）
     */
    public MultipartBody.Part createFileFormData(String fieldName, File file, RequestBody requestBody) {
        // The part's filename is file.getName(), which is only the last path segment.
        return MultipartBody.Part.createFormData(fieldName, file.getName(), requestBody);
    }

    /**
     * 图片表单项
     */
    public MultipartBody.Part toRequestBodyOfImages(String fieldName, File file) {
        RequestBody requestBody = RequestBody.create(mediaTypeOf(file, "image/jpeg"), file);
        return MultipartBody.Part.createFormData(fieldName, file.getName(), requestBody);
    }

    /**
     * 按文件名猜测类型，猜不到时用 defaultType
     */
    public static MediaType mediaTypeOf(File file, String defaultType) {
        // For example, photo.png gives image/png, while a name with no known extension gives null
        // and so falls back to the default type.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : defaultType);
    }
}
