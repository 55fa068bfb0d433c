/*
 * Builds a POST request for search recommendations and exposes the reply as an RxJava Flowable of
 * Entity. The constructor fills zone and language. build() sends the inherited getJsonBody()
 * result to the address returned by getUrl. The reply arrives as an Entity whose data list holds
 * SearchRecommend entries.
 */
package com.ralsadex.browser.model.api;

import cb.a_2;

import com.ralsadex.browser.model.data.SearchRecommend;
import com.ralsadex.ff.component.core.http.api.BaseApi;
import com.ralsadex.ff.component.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import qc.b;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class RecommendApi extends BaseApi<RecommendApi.Entity> {
    /**
     * Only zone and language are assigned in this class; appVersion, clientType, dnum and
     * systemVersion stay null unless given a value outside it.
     */
    @ApiParam
    private String appVersion;
    @ApiParam
    private String clientType;
    @ApiParam
    private String dnum;
    @ApiParam
    private String systemVersion;
    @ApiParam
    private String zone;
    @ApiParam
    private String language;

    public RecommendApi(String zone, String language) {
        this.zone = zone;
        this.language = language;
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Override
    public Flowable<Entity> build() {
        // A new Api proxy is requested from createApi on every build() call.
        return ((Api) createApi(Api.class)).of(getUrl(a_2.b(), b.A), getJsonBody());
    }

    /**
     * Holds the decoded reply, with code, msg and timestamp beside the data list; an unset int
     * code or long timestamp reads as 0.
     */
    public static class Entity {
        private int code;
        private String msg;
        private List<SearchRecommend> data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public List<SearchRecommend> getData() {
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

        public void setData(List<SearchRecommend> data) {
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
