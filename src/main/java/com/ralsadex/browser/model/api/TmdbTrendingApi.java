/*
 * Builds a reactive POST request for trending recommendations and reads the reply into an envelope
 * holding a status code, message, payload and timestamp. The constructor stores the three
 * @ApiParam fields. build() then asks the base class for a proxy of Api, a URL and a JSON body,
 * and returns the Flowable from that call.
 */
package com.ralsadex.browser.model.api;

import androidx.leanback.widget.e0_2;

import com.ralsadex.browser.model.data.recommend.TmdbTrendingResp;
import com.ralsadex.ff.component.core.http.api.BaseApi;
import com.ralsadex.ff.component.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import config.ApiUrls;

public class TmdbTrendingApi extends BaseApi<TmdbTrendingApi.Entity> {
    @ApiParam
    private String language;
    @ApiParam
    private String zone;
    @ApiParam
    private String clientType;

    public TmdbTrendingApi(String zone, String clientType, String language) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
    }

    @Override
    public Flowable<Entity> build() {
        // getUrl combines e0_2.b() with ApiUrls.TRENDING, and getJsonBody supplies the request
        // body. With Retrofit's RxJava adapter, the request runs only when the returned Flowable
        // is subscribed.
        return createApi(Api.class).of(getUrl(e0_2.b(), ApiUrls.TRENDING), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody requestBody);
    }

    /**
     * Reply envelope. The trending payload sits in data as a TmdbTrendingResp, beside code, msg
     * and timestamp.
     */
    public static class Entity {

        private int code;
        private String msg;
        private TmdbTrendingResp data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public TmdbTrendingResp getData() {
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

        public void setData(TmdbTrendingResp data) {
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
            // TmdbTrendingResp does not override toString, so data prints as Object's default form
            // here.
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

}
