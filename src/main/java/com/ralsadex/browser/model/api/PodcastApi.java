/*
 * Wraps three podcast lookups (episode detail, episode list and show detail) that share one
 * request style. The constructor copies zone and language from the MiddleWareApi found through
 * ServiceLocator3. Each public method starts from getRequestMap(), adds its own keys, serializes
 * the map with GsonHolder.gsonSerializeNulls into a JSON string, and POSTs that string to the
 * current host plus its own encoded path. Unlike the other requests here, which use build(), the
 * caller picks the method, and the reply is an Entity typed to that method's result.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;
import com.ralsadex.browser.model.data.podcast.PodcastShowDto;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.GsonHolder;
import retrofit2.http.POST;
import unnamed.Required;
import unnamed.ServiceLocator3;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

/**
 * podcast接口
 */
public class PodcastApi<T> extends BaseApiRequest {

    @Required
    private String zone;

    @Required
    private String language;

    /**
     * zone and language are captured once here, so if MiddleWareApi later reports different
     * values, this instance keeps sending the old ones; make a new PodcastApi to pick them up.
     */
    public PodcastApi() {
        MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        zone = middleWareApi.getZone();
        language = middleWareApi.getLanguage();
    }

    /**
     * 单集详情
     */
    public Flowable<Entity<PodcastEpisodeDto>> getEpisodeDetail(
            long itunesId,
            long indexId,
            long itunesEpId,
            long indexEpId,
            String feedUrl,
            String feedUrlItemId) {
        // Each call gets its own map from getRequestMap(). Map.put replaces any key that map
        // already holds with the value given here.
        Map<String, Object> mapParam = getRequestMap();
        mapParam.put("itunesId", itunesId);
        mapParam.put("indexId", indexId);
        mapParam.put("itunesEpId", itunesEpId);
        mapParam.put("indexEpId", indexEpId);
        mapParam.put("feedUrl", feedUrl);
        mapParam.put("feedUrlItemId", feedUrlItemId);
        // The JSON string is built here and passed to getJsonBody(String), so the body comes from
        // mapParam rather than from the no-argument getJsonBody() used elsewhere.
        return createApi(Api.class).getEpisodeDetail(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_20),
                getJsonBody(GsonHolder.gsonSerializeNulls.toJson(mapParam)));
    }

    /**
     * 单集列表
     */
    public Flowable<Entity<List<PodcastEpisodeDto>>> getEpisodeList(long itunesId,
                                                                    long indexId,
                                                                    String feedUrl,
                                                                    int pageNum,
                                                                    int pageSize) {
        // Puts the same show identifiers as getShowDetail plus pageNum and pageSize, both sent as
        // given with no range check.
        Map<String, Object> mapParam = getRequestMap();
        mapParam.put("itunesId", itunesId);
        mapParam.put("indexId", indexId);
        mapParam.put("feedUrl", feedUrl);
        mapParam.put("pageNum", pageNum);
        mapParam.put("pageSize", pageSize);
        return createApi(Api.class).getEpisodeList(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_19),
                getJsonBody(GsonHolder.gsonSerializeNulls.toJson(mapParam)));
    }

    /**
     * 台详情
     */
    public Flowable<Entity<PodcastShowDto>> getShowDetail(long itunesId, long indexId, String feedUrl, int pageNum, int pageSize) {
        // Takes the same keys as getEpisodeList, including paging, but posts to a different path
        // and expects one PodcastShowDto back.
        Map<String, Object> mapParam = getRequestMap();
        mapParam.put("itunesId", itunesId);
        mapParam.put("indexId", indexId);
        mapParam.put("feedUrl", feedUrl);
        mapParam.put("pageNum", pageNum);
        mapParam.put("pageSize", pageSize);
        return createApi(Api.class).getShowDetail(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_18),
                getJsonBody(GsonHolder.gsonSerializeNulls.toJson(mapParam)));
    }


    /**
     * The three endpoints differ only in their declared response type, so each must be called with
     * the path that returns that shape, or parsing will not match.
     */
    public interface Api {

        @POST
        Flowable<Entity<List<PodcastEpisodeDto>>> getEpisodeList(@Url String url,
                                                                 @Body RequestBody requestBody);

        @POST
        Flowable<Entity<PodcastEpisodeDto>> getEpisodeDetail(@Url String url,
                                                             @Body RequestBody requestBody);

        @POST
        Flowable<Entity<PodcastShowDto>> getShowDetail(@Url String url,
                                                       @Body RequestBody requestBody);
    }

    /**
     * Generic envelope; T is fixed by the Api method that produced it, and data is null if absent.
     */
    public static class Entity<T> {
        private int code;
        private T data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public T getData() {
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

        public void setData(T data) {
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
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
