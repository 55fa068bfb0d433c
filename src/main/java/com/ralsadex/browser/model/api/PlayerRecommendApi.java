/*
 * Asks for video recommendations for the page at webUrl and returns them as one
 * VideoRecommendBean. The constructor takes six strings in a fixed order, and build() POSTs them
 * through the inherited JSON body to the current host plus an encoded path. All six parameters are
 * Strings, so swapping two arguments still compiles and goes unnoticed.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.VideoRecommendBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class PlayerRecommendApi extends BaseApiRequest {

    @Required
    private String zone;

    @Required
    private String webUrl;

    @Required
    private String language;

    @Required
    private String clientType;

    @Required
    private String appVersion;

    /**
     * Held as an opaque String; this class neither parses nor checks it, so a null or empty value
     * is passed on as given.
     */
    @Required
    private String lastBatch;

    /**
     * Argument order is zone, webUrl, language, clientType, appVersion, lastBatch. The compiler
     * cannot catch a mix-up between these same-typed values.
     */
    public PlayerRecommendApi(String zone,String webUrl,String language,String clientType,String appVersion,String lastBatch) {
        this.zone = zone;
        this.webUrl = webUrl;
        this.language = language;
        this.clientType = clientType;
        this.appVersion = appVersion;
        this.lastBatch = lastBatch;
    }

    @Override
    public Flowable<Entity> build() {
        // The host is taken from ViewModelScopes at build time, and the path constant is fixed for
        // this request type.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_6),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body );
    }

    /**
     * data is one VideoRecommendBean, null if the reply omits it.
     */
    public static class Entity {
        private int code;
        private VideoRecommendBean data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public VideoRecommendBean getData() {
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

        public void setData(VideoRecommendBean data) {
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
