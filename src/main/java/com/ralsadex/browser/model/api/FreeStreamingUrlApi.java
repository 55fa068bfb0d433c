/*
 * Fetches the free streaming URL data with one POST request. Only three values are stored: client
 * type, zone and language, all set by the constructor. build() posts getJsonBody() to
 * ViewModelScopes.getHost() joined with AppGlobals.FREE_STREAMING_URL_PATH. The reply is decoded
 * into Entity, whose data is a FreeStreamingUrlBean.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.FreeStreamingUrlBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

/**
 * Website streaming website api class
 */
public class FreeStreamingUrlApi extends BaseApiRequest {

    @Required
    private String clientType;
    @Required
    private String zone;
    @Required
    private String language;


    /**
     * Unlike the episode requests, this constructor does not call super() explicitly; Java inserts
     * the no-argument call anyway.
     */
    public FreeStreamingUrlApi(String clientType, String zone, String language) {
        this.clientType = clientType;
        this.zone = zone;
        this.language = language;
    }

    @Override
    public Flowable<FreeStreamingUrlApi.Entity> build() {
        // The Api interface is named with its outer class here, but it is the same nested type the
        // other requests use as Api.class.
        return createApi(FreeStreamingUrlApi.Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.FREE_STREAMING_URL_PATH),
                getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<FreeStreamingUrlApi.Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Reply envelope; callers read code and msg alongside data, and toString prints all four
     * fields.
     */
    public static class Entity {

        private int code;
        private String msg;
        private FreeStreamingUrlBean data;
        private long timestamp;

        public int getCode() {return code;}

        public FreeStreamingUrlBean getData() {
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

        public void setData(FreeStreamingUrlBean data) {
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
