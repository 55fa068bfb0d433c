/*
 * Runs one page of a keyword search, carrying zone, language, a safe value, title identifiers
 * (imdbId, tmdbId, English and original titles), channel fields and match fields. All thirteen
 * values are final and set once in the constructor, so one instance describes one page of one
 * query and a new page needs a new object. build() picks the search test host or the live search
 * host from ViewModelScopes.isTestEnv and posts getJsonBody() to the result path. The reply's
 * SearchResults arrive in an Entity.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.search.SearchResults;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.Body;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SearchResultApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private final String zone; // 所在国家

    @Required
    private final String language; // 语言

    @Required
    private final String keyword; //搜索关键词

    @Required
    private final int pageNum; //第几页

    @Required
    private final int safe;

    @Required
    private final String imdbId;

    @Required
    private final String enTitle;

    @Required
    private final String originalTitle;

    @Required
    private final String fromChannelCode;

    @Required
    private final String fromChannelSpotMediaType;

    /**
     * Primitive long, so it can never be null; a caller with no id must still pass some number.
     */
    @Required
    private final long tmdbId;

    @Required
    private final String matchSource;

    @Required
    private final String matchMediaId;

    /**
     * Ten of the thirteen parameters are Strings, so swapping, say, imdbId and enTitle still
     * compiles. Keep the order zone, language, keyword, pageNum, safe, imdbId, enTitle,
     * originalTitle, fromChannelCode, fromChannelSpotMediaType, tmdbId, matchSource, matchMediaId.
     */
    public SearchResultApi(String zone, String language, String keyword, int pageNum,int safe,String imdbId,
                           String enTitle, String originalTitle, String fromChannelCode, String fromChannelSpotMediaType,
                           long tmdbId, String matchSource, String matchMediaId) {
        this.zone = zone;
        this.language = language;
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.safe = safe;
        this.imdbId = imdbId;
        this.enTitle = enTitle;
        this.originalTitle = originalTitle;
        this.fromChannelCode = fromChannelCode;
        this.fromChannelSpotMediaType = fromChannelSpotMediaType;
        this.tmdbId = tmdbId;
        this.matchSource = matchSource;
        this.matchMediaId = matchMediaId;
    }

    @Override
    public Flowable<Entity> build() {
        // isTestEnv is read each time build() runs, so the host follows the flag as it stands at
        // build time, not at construction.
        return createApi(Api.class).of(getUrl(ViewModelScopes.isTestEnv ? EncodedStrings.SEARCH_TEST_HOST : EncodedStrings.SEARCH_HOST, EncodedStrings.SEARCH_RESULT_PATH),getJsonBody());
    }


    public static class Entity {

        private int code;
        private String msg;
        private SearchResults data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public SearchResults getData() {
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

        public void setData(SearchResults data) {
            this.data = data;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // data is left out, so logging an Entity shows the status fields but not the results.
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
