/*
 * Sends a complaint that a video cannot be watched, carrying the video's poster, title, url,
 * domain and the chosen reason codes. The caller fills all eight values through the constructor,
 * and build() POSTs to the current host plus an encoded path. The reply's data is a Boolean.
 */
package com.ralsadex.browser.model.api;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class ReportComplaintApi extends BaseApiRequest {

    @Required
    private String appVersion;

    @Required
    private String zone;

    @Required
    private String language;

    @Required
    private String poster;

    @Required
    private String title;

    /**
     * This url is a field of the complaint, describing the video page. The endpoint URL is built
     * separately in build() from the host and path.
     */
    @Required
    private String url;

    /**
     * Reason codes are plain Integers stored by reference. An empty or null list goes through
     * unchanged, because nothing here checks it.
     */
    @Required
    private List<Integer> complaintType;

    @Required
    private String domain;

    /**
     * 上报视频无法观看的原因
     * @param complaintType 不能观看的原因类型
     */
    public ReportComplaintApi(String appVersion,String zone, String language, String poster, String title, String url, List<Integer> complaintType,String domain) {
        this.appVersion = appVersion;
        this.zone = zone;
        this.language = language;
        this.poster = poster;
        this.title = title;
        this.url = url;
        this.complaintType = complaintType;
        this.domain = domain;
    }

    @Override
    public Flowable<Entity> build() {
        // The host is looked up at build time.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_9),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * data is a nullable Boolean; code is 0 if absent.
     */
    public static class Entity {
        private int code;
        private Boolean data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public Boolean getData() {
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

        public void setData(Boolean data) {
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
