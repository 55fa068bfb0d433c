/*
 * Builds one POST request for a page of episodes in a season and declares the typed reply. The
 * constructor stores series, season and paging values in @Required fields. build() posts
 * getJsonBody() to ViewModelScopes.getHost() joined with AppGlobals.EPISODE_PAGE_PATH. The reply
 * is a Flowable of Entity carrying a SeasonDetailBean. Fetching another page means building a new
 * instance with a different pageNum, since the fields have no setters.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.bean.SeasonDetailBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class EpisodePageApi extends BaseApiRequest{
    @Required
    private String appVersion;
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    @Required
    private Long seriesId;
    @Required
    private Long seasonId;
    @Required
    private int pageSize;
    @Required
    private int pageNum;
    @Required
    private int seasonNumber;

    /**
     * The parameter named id is stored as seriesId, so callers pass the series id in that
     * position. pageSize and pageNum are stored without range checks, so zero or negative values
     * are kept as given.
     */
    public EpisodePageApi(String appVersion, String zone, String clientType, String language,Long id,Long seasonId,int pageSize,int pageNum,int seasonNumber) {
        super();
        this.appVersion = appVersion;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.seriesId = id;
        this.seasonId = seasonId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.seasonNumber = seasonNumber;
    }

    @Override
    public Flowable<Entity> build(){
        // Same request shape as the other JSON calls: full URL through @Url, body from the
        // inherited getJsonBody().
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.EPISODE_PAGE_PATH),
                getJsonBody());
    }
    public interface Api {
        @POST
        Flowable<EpisodePageApi.Entity> of(@Url String path, @Body RequestBody body);
    }

    /**
     * Reply envelope whose data is a SeasonDetailBean; its toString omits a class-name prefix,
     * unlike most Entity classes here.
     */
    public static class Entity {
        private int code;
        private String msg;
        private SeasonDetailBean data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public SeasonDetailBean getData() {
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

        public void setData(SeasonDetailBean data) {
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
