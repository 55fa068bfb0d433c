/*
 * Requests one page of recommendations for a title and domain, parsed into a single
 * JavVideoRecommendBean. The caller creates the request with all four values, and build() POSTs to
 * the current host plus an encoded path. The constructor stores pageNum and pageSize without any
 * check, so zero or negative values pass through unchanged.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.JavVideoRecommendBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class PlayerJavRecommendApi extends BaseApiRequest {

    @Required
    private String title;
    @Required
    private String domain;
    /**
     * Nothing here enforces 1-based or 0-based numbering; the caller must use whatever convention
     * the server expects.
     */
    @Required
    private int pageNum;
    @Required
    private int pageSize;

    public PlayerJavRecommendApi(String title, String domain, int pageNum, int pageSize) {
        this.title = title;
        this.domain = domain;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
    @Override
    public Flowable<Entity> build() {
        // Each build() creates a fresh proxy and looks up the host again, so two builds of the
        // same object can target different hosts.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_7),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body );
    }


    /**
     * Envelope whose data is one JavVideoRecommendBean holding the page, not a list, so page
     * details live inside that bean.
     */
    public static class Entity {
        private int code;
        private JavVideoRecommendBean data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public JavVideoRecommendBean getData() {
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

        public void setData(JavVideoRecommendBean data) {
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
