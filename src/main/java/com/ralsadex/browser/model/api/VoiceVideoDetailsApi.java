/*
 * Requests media details for a video identified by type, title and tmdbId, along with app version,
 * zone, client type, language and bhgod. build() posts getJsonBody() to the voice video details
 * path on ViewModelScopes.getHost(). The reply's MediaDetailInfoBean arrives in an Entity with
 * code, message and timestamp.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class VoiceVideoDetailsApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private String appVersion; //APP版本号
    @Required
    private String zone; // 国家
    @Required
    private String clientType; //设备类型
    @Required
    private String language; //语言
    @Required
    private String videoType; //视频类型

    @Required
    private String title; //视频名称

    /**
     * Boxed Long, so unlike the primitive tmdbId in SearchResultApi it may be null, and a null is
     * stored as it is.
     */
    @Required
    private Long tmdbId;

    @Required
    private String bhgod;

    /**
     * Seven of the eight parameters are Strings, and a swap among them still compiles. The order
     * is appVersion, zone, clientType, language, videoType, title, then tmdbId and bhgod.
     */
    public VoiceVideoDetailsApi(String appVersion, String zone, String clientType, String language,
                                String videoType, String title, Long tmdbId, String bhgod) {
        // super() only makes the implicit no-argument base constructor call explicit; removing it
        // changes nothing.
        super();
        this.appVersion = appVersion;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.videoType = videoType;
        this.title = title;
        this.tmdbId = tmdbId;
        this.bhgod = bhgod;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), AppGlobals.VOICE_VIDEO_DETAILS_PATH),getJsonBody());
    }

    public static class Entity {

        private int code;
        private String msg;
        /**
         * Stays null until set, so check code before using data.
         */
        private MediaDetailInfoBean data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public MediaDetailInfoBean getData() {
            return data;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(MediaDetailInfoBean data) {
            this.data = data;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
