/*
 * Fetches the search engine setup for this client. App version, zone, client type and language are
 * stored as required fields. build() posts getJsonBody() to the search-engine path on
 * ViewModelScopes.getHost(), and the reply's data is one SearchEngine inside an Entity with code,
 * message and timestamp. The class also returns true from the base hook enableTCLDns(), which
 * neighbouring requests such as SearchResultApi leave as inherited.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.bean.SearchEngine;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 搜索引擎接口
 */
public class SearchEngineApi extends BaseApiRequest {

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

    /**
     * All four arguments are Strings, so the compiler will not flag a swapped order. Pass them as
     * appVersion, zone, clientType, language.
     */
    public SearchEngineApi(String appVersion, String zone, String clientType, String language) {
        this.appVersion = appVersion;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), AppGlobals.SEARCH_ENGINE_PATH),getJsonBody());
    }

    /**
     * Always true for this request, whatever its inputs. What the flag changes lives in
     * BaseApiRequest.
     */
    @Override
    public boolean enableTCLDns() {
        return true;
    }

    public static class Entity {

        private int code;
        private String msg;
        /**
         * Stays null until set, so check code before reading the SearchEngine.
         */
        private SearchEngine data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public SearchEngine getData() {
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

        public void setData(SearchEngine data) {
            this.data = data;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // Prints only braces and fields, with no class name, so the log line alone does not
            // say which reply it came from.
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
