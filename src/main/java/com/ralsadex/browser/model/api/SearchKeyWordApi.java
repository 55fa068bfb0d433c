/*
 * Sends a search-keyword query as a POST and maps the reply into Entity. The constructor copies
 * its six arguments into fields marked @ApiParam. build() asks the base class for a URL, built
 * from z_2.O() and b_2.B, and for a JSON body. It sends both through the Retrofit Api proxy and
 * emits one Entity per response.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.SearchResult;
import com.ralsadex.ff.component.core.http.api.BaseApi;
import com.ralsadex.ff.component.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.List;

import md.z_2;

import oa.b_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 搜索结果查询接口
 */
public class SearchKeyWordApi extends BaseApi<SearchKeyWordApi.Entity> {
    @ApiParam
    private String zone;
    @ApiParam
    private String clientType;
    @ApiParam
    private String language;
    @ApiParam
    private String key;
    @ApiParam
    private String platform;
    @ApiParam
    private String googleTips;
    /**
     * The constructor never assigns this field, so it stays null after construction.
     */
    @ApiParam
    private String systemVersion;

    public SearchKeyWordApi(String clientType ,String zone, String language, String key, String platform, String googleTips) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.key = key;
        this.platform = platform;
        this.googleTips = googleTips;
    }

    @Override
    public Flowable<Entity> build() {
        // The Api proxy is created on every build() call, and the URL and body come from the base
        // class at that moment.
        return ((Api) createApi(Api.class)).of(getUrl(z_2.O(), b_2.B), getJsonBody());
    }

    /**
     * Reply envelope: a success flag, numeric code, message, timestamp and the list of
     * SearchResult items carried in data.
     */
    public static class Entity {
        private boolean success;
        private long timestamp;
        private long code;
        private String msg;
        private List<SearchResult> data;

        public long getCode() {
            return this.code;
        }

        public List<SearchResult> getData() {
            return this.data;
        }

        public String getMsg() {
            return this.msg;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public void setData(List<SearchResult> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }
}
