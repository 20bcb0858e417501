/*
 * Declares two POST endpoints: the full URL is given per call through @Url, the string map becomes
 * query parameters, and the body map is serialized to JSON by the Gson converter. Results come
 * back as raw bodies inside an Observable.
 */
package com.telterex.dealer.networkpackage;

import com.telterex.baflibrary.model.ExtraGoods;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CustomRequestApiService {

    @POST
    Observable<ResponseBody> postJsonRequest(@Url String url,@QueryMap Map<String, String> map, @Body Map<String, List<ExtraGoods>> body);
    @POST
    Observable<ResponseBody> postArryRequest(@Url String url,@QueryMap Map<String, String> map, @Body Map<String, List<String>> body);
}
