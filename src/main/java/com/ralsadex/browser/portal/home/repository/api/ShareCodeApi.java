/*
 * Builds the share-code requests to the server: get a code, get the question list, share data
 * under a code, import data by code and cancel a share. Each public method gets the Retrofit
 * interface from createApi. It then joins the configured host with an endpoint constant through
 * getUrl and posts a JSON body. Methods with arguments start from getRequestMap, add their fields
 * and serialise the map with Gson. The others post the no-argument getJsonBody. Every response is
 * wrapped in Entity, whose data type is fixed per endpoint.
 */
package com.ralsadex.browser.portal.home.repository.api;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.portal.home.repository.data.ImportedData;
import com.ralsadex.browser.portal.home.repository.data.QuestionDto;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.GsonHolder;
import unnamed.Required;
import unnamed.ServiceLocator3;
import unnamed.ViewModelScopes;

public class ShareCodeApi<T> extends BaseApiRequest {

    public interface Api {

        @POST
        Flowable<Entity<String>> getShareCode(@Url String url, @Body RequestBody requestBody);

        @POST
        Flowable<Entity<QuestionDto>> getQuestionList(@Url String url, @Body RequestBody requestBody);

        @POST
        Flowable<Entity<Boolean>> shareData(@Url String url, @Body RequestBody requestBody);

        @POST
        Flowable<Entity<ImportedData>> importData(@Url String url, @Body RequestBody requestBody);

        @POST
        Flowable<Entity<Boolean>> cancelShare(@Url String url, @Body RequestBody requestBody);
    }

    @Required
    private String clientType;
    @Required
    private String appVersion;
    @Required
    private String zone;
    @Required
    private String language;

    /**
     * App version, zone and language are copied from MiddleWareApi once, here, so a later change
     * there is not seen by an existing instance.
     */
    public ShareCodeApi() {
        final MiddleWareApi middleWareApi = (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
        appVersion = middleWareApi.getAppVersion();
        zone = middleWareApi.getZone();
        language = middleWareApi.getLanguage();
    }

    /**
     * The map from getRequestMap gets one extra key, "shareCode", before it is serialised.
     */
    public Flowable<Entity<Boolean>> cancelShare(String shareCode) {
        Map<String, Object> map = getRequestMap();
        map.put("shareCode", shareCode);
        return this.<Api>createApi(Api.class).cancelShare(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_17),
                getJsonBody(GsonHolder.gsonSerializeNulls.toJson(map))
        );
    }

    /**
     * Sends the shared default body with no extra fields.
     */
    public Flowable<Entity<QuestionDto>> getQuestionList() {
        return this.createApi(Api.class).getQuestionList(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_13),
                getJsonBody()
        );
    }

    /**
     * Same body shape as cancelShare, one "shareCode" key added to the request map, sent to a
     * different endpoint.
     */
    public Flowable<Entity<ImportedData>> importData(String shareCode) {
        Map<String, Object> map = getRequestMap();
        map.put("shareCode", shareCode);
        return this.createApi(Api.class).importData(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_14),
                getJsonBody(GsonHolder.gsonSerializeNulls.toJson(map)));
    }

    /**
     * Takes no arguments; the returned code arrives as the data string of the Entity.
     */
    public Flowable<Entity<String>> getShareCode() {
        return this.createApi(Api.class).getShareCode(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_12),
                getJsonBody());
    }


    /**
     * Adds both "shareCode" and "shareData" to the request map; shareData is sent as a plain
     * string value, not nested JSON.
     */
    public Flowable<Entity<Boolean>> shareData(String shareCode, String shareData) {
        Map<String, Object> map = getRequestMap();
        map.put("shareCode", shareCode);
        map.put("shareData", shareData);
        return this.createApi(Api.class).shareData(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_15),
                getJsonBody(GsonHolder.gsonSerializeNulls.toJson(map))
        );
    }


    /**
     * This T is separate from the outer class's T, so each Api method fixes it on its own, for
     * example Boolean for shareData and cancelShare.
     */
    public static class Entity<T> {

        private int code;
        private String msg;
        private T data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * The text puts msg in single quotes; a null data or msg prints as "null".
         */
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
