/*
 * Declares the Retrofit endpoints used by MAFMobileRequest. Every method takes the path through
 * @Url, so one interface serves any endpoint: a relative path resolves against MAFApiManager's
 * base URL, and an absolute URL replaces it. Each method returns an Observable of the raw
 * ResponseBody and leaves parsing to the caller. @QueryMap entries go into the query string and
 * @FieldMap entries into a form-encoded body. An @Body map is serialized by the registered
 * converters, and @Part or @PartMap values become multipart parts. Overloads that share a name
 * differ only in which of these carriers they add.
 */
package com.telterex.baflibrary.networkpackge.apiservice;

import com.telterex.baflibrary.model.ExtraGoods;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口请求服务
 **/

public interface MAFApiService {

    /**
     * get请求：map在url中传递参数 ，url是可以变化的字符串路径
     */
    @GET
    Observable<ResponseBody> getJsonRequest(@Url String url, @QueryMap Map<String, String> map);

    /**
     * post请求：map在url中传递参数 ，url是可以变化的字符串路径 ,带请求体
     */
    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url, @QueryMap Map<String, String> map, @Body Map<String, List<ExtraGoods>> list);

    /**
     * post请求：字段在body中传递参数 ，url是可以变化的字符串路径
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url, @FieldMap Map<String, String> map);

    /**
     * post请求：url是可以变化的字符串路径 ,不带请求体
     */
    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url);


    /**
     * post请求：map在url中传递参数 ，url是可以变化的字符串路径 ,带请求体
     */
    @POST
    Observable<ResponseBody> postArryStringRequest(@Url String url, @QueryMap Map<String, String> map, @Body Map<String, List<String>> list);

    /**
     * post上传一个文件：文件在{@param formData}里面
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url @NonNull String url, @Part MultipartBody.Part formData);

    /**
     * post上传一张文件且带 字段在body中传递的方式参数：文件和map都在{@param formData}里面
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url @NonNull String url, @Part MultipartBody.Part formData,
                                        @PartMap Map<String, String> map);

    /**
     * post请求，保存一张文件
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImageRequest(@Url String url, @Part MultipartBody.Part file);

    /**
     * post请求，保存一张文件，map内参数在url中提交
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImageRequest(@Url String url, @Part MultipartBody.Part file,
                                                    @QueryMap Map<String, String> map);

    /**
     * post请求，保存多张文件
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImagesRequest(@Url String url, @Part List<MultipartBody.Part> partList);

    /**
     * post请求，保存多张文件，map内参数在url中提交
     */
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImagesRequest(@Url String url, @Part List<MultipartBody.Part> partList,
                                                     @QueryMap Map<String, String> map);

    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String url, @QueryMap Map<String, String> map);

    /**
     * This is the same streaming download with no query parameters, for URLs that already carry
     * what they need.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String url);

    //图片+文本同一个接口
    @Multipart
    @POST
    Observable<ResponseBody> postJsonImagesBodyTextsRequest(@Url String url, @Part List<MultipartBody.Part> partList,
                                                            @PartMap Map<String, RequestBody> partMap,
                                                            @QueryMap Map<String, String> SupplyMap);
    /**
     * This is the text-only form of the call above, with no file parts. Each partMap entry becomes
     * a multipart part named by its key, and SupplyMap goes into the query string.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postJsonBodyTextsRequest(@Url String url, @PartMap Map<String, RequestBody> partMap,
                                                            @QueryMap Map<String, String> SupplyMap);


}
