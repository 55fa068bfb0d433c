/*
 * Describes one POST request that sends the five constructor values to a recommendation endpoint
 * and returns the reply as an RxJava Flowable of Entity. The constructor only stores the values.
 * build() then joins the inherited helpers createApi, getUrl and getJsonBody with the Api
 * interface to make the call. Entity carries the reply's code, message, GoogleUrlRecommend payload
 * and timestamp.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.GoogleUrlRecommend;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class YouMayAlsoLikeApi extends BaseApiRequest {

    @Required private String domain;
    @Required private String recomData;
    @Required private String zone;
    @Required private String language;
    @Required private String appVersion;

    public YouMayAlsoLikeApi(String domain, String recomData, String zone, String language, String appVersion) {
        this.domain = domain;
        this.recomData = recomData;
        this.zone = zone;
        this.language = language;
        this.appVersion = appVersion;
    }

    @Override
    public Flowable<Entity> build() {
        // The endpoint path is joined to the host from ViewModelScopes.getHost. With Retrofit's
        // RxJava adapter, the request is sent only when the returned Flowable is subscribed.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), "api/v4/tbroswer/mayAlsoLike"),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Mutable holder for the reply: any field the response leaves unset stays 0 or null.
     */
    public static class Entity {
        private int code;
        private String msg;
        private GoogleUrlRecommend data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public GoogleUrlRecommend getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(GoogleUrlRecommend data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
