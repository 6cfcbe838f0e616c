/*
 * Declares the Retrofit endpoints of the app's server, plus one call that takes a full URL for the
 * WeChat token exchange. Each method returns a cold Observable, which sends its request only when
 * it is subscribed; NetWork.connect subscribes it on the io thread. Most calls answer the raw body
 * as a String, so callers parse the JSON themselves. The typed calls depend on the converter that
 * the Retrofit instance is built with.
 */
package com.sj33333.wisdomtown.ronggui.network;

import com.sj33333.wisdomtown.ronggui.bean.WXauthorization;
import com.sj33333.wisdomtown.ronggui.bean.WeatherBean;

import io.reactivex.Observable;
import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Observable<WXauthorization> getWeiXinAccessToken(@Url String url);

    /** JSON array of tabs {id, name, type, website}. */
    @GET("api/tabs")
    Observable<String> getHomeTab(@HeaderMap Map<String, String> headers);

    /** Body {"tab id": unix seconds, ...}; answer [{cat_id, count}] of news newer than each time. */
    @POST("api/unread")
    Observable<String> setNewsTmpUnread(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Unlike the String calls, this answer is mapped straight onto WeatherBean.
     */
    @GET("api/weather")
    Observable<WeatherBean> getWeather(@HeaderMap Map<String, String> headers);

    /** The UserInfo JSON of the token's user; HTTP 401 for an unknown token. */
    @GET("api/profile")
    Observable<String> getProfile(@HeaderMap Map<String, String> headers);

    /** Answers {"status": "1" or "0", "info": ...}. */
    @FormUrlEncoded
    @POST("api/bind")
    Observable<String> bindWeChat(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /** JSON array of news {title, url, time} of one column; an empty catId lists all. */
    @GET("api/news")
    Observable<String> getNewsList(@Query("cat_id") String catId);
}
