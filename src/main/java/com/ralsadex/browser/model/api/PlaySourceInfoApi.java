/*
 * Looks up one PlaySourceItem for a domain. The constructor keeps the domain, and build() POSTs to
 * the current host plus AppGlobals.PLAY_SOURCE_INFO_PATH with the body from getJsonBody(). The
 * returned Flowable comes from a Retrofit proxy, so each subscription sends its own request.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class PlaySourceInfoApi extends BaseApiRequest {

    /**
     * Set once in the constructor and never changed; there is no setter.
     */
    @Required
    private String domain;

    public PlaySourceInfoApi(String domain) {
        this.domain = domain;
    }
    @Override
    public Flowable<Entity> build() {
        // The URL is resolved when build() runs, so it follows the host in use at that moment
        // rather than at construction.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.PLAY_SOURCE_INFO_PATH),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body );
    }

    /**
     * Unlike the list responses in this package, data here is one object, left null when the reply
     * carries none.
     */
    public static class Entity {
        private int code;
        private PlaySourceItem data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public PlaySourceItem getData() {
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

        public void setData(PlaySourceItem data) {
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
