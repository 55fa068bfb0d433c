/*
 * Builds one POST request for the details of a single episode and declares the typed reply it is
 * decoded into. The constructor only stores its nine arguments in @Required fields. build() asks
 * the inherited createApi for a Retrofit proxy of the nested Api interface, joins
 * ViewModelScopes.getHost() with AppGlobals.EPISODE_DETAILS_PATH, and sends getJsonBody() as the
 * body. The result is a Flowable of Entity, an envelope of code, msg, timestamp and a
 * MediaDetailInfoBean payload.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class EpisodeDetailsApi extends BaseApiRequest{
    @Required
    private String appVersion;
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    @Required
    private String title;
    @Required
    private Long seriesId;
    @Required
    private Long seasonId;
    @Required
    private int seasonNumber;
    @Required
    private String bhgod;

    /**
     * No argument is checked: null ids, an empty title or any seasonNumber are stored exactly as
     * passed.
     */
    public EpisodeDetailsApi(String appVersion, String zone, String clientType, String language,String title,Long seriesId,Long seasonId,int seasonNumber,String bhgod) {
        super();
        this.appVersion = appVersion;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.title = title;
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.bhgod = bhgod;
    }

    @Override
    public Flowable<Entity> build(){
        // The host is read from ViewModelScopes each time build() runs, so a host change applies
        // to the next request built, not to one already returned.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.EPISODE_DETAILS_PATH),
                getJsonBody());
    }
    public interface Api {
        @POST
        Flowable<EpisodeDetailsApi.Entity> of(@Url String path, @Body RequestBody body);
    }

    /**
     * Reply envelope. The getters give callers code, msg, data and timestamp, and toString prints
     * all four, with data through MediaDetailInfoBean's own toString.
     */
    public static class Entity {
        private int code;
        private String msg;
        private MediaDetailInfoBean data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public MediaDetailInfoBean getData() {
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

        public void setData(MediaDetailInfoBean data) {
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
