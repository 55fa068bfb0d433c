/*
 * Posts a request built from bhgod, zone, language, a size, a list of Long ids and an adult flag
 * to EncodedStrings.PERSONALIZED_HISTORY_PATH. The host comes from ViewModelScopes.getHost(). It
 * returns a Flowable of Entity whose data is a PersonalizedHistoryResp, and all values are fixed
 * in the constructor because there are no setters.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.recommend.PersonalizedHistoryResp;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.Required;

public class PersonalizedHistoryApi extends BaseApiRequest {

    //请求唯一标识
    @Required
    private String bhgod;

    //地区标识
    @Required
    private String zone;

    //设备当前语言
    @Required
    private String language;

    //历史记录数量
    @Required
    private int size;

    //已播放内容的 TMDB id 列表
    @Required
    private List<Long> playedTmdbId;

    //是否是成人内容
    @Required
    private boolean adult;

    /**
     * playedTmdbId is kept by reference, not copied, so later changes the caller makes to that
     * list show through this field. size is not checked for negative values or against the length
     * of the list.
     */
    public PersonalizedHistoryApi(String bhgod, String zone, String language, int size, List<Long> playedTmdbId, boolean adult) {
        this.bhgod = bhgod;
        this.zone = zone;
        this.language = language;
        this.size = size;
        this.playedTmdbId = playedTmdbId;
        this.adult = adult;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), EncodedStrings.PERSONALIZED_HISTORY_PATH), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody requestBody);
    }


    /**
     * toString begins with a bare "{" and no class name, so its log lines look like those of the
     * Entity in PersonalizedRecommendApi.
     */
    public static class Entity {

        private int code;
        private String msg;
        private PersonalizedHistoryResp data;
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

        public PersonalizedHistoryResp getData() {
            return data;
        }

        public void setData(PersonalizedHistoryResp data) {
            this.data = data;
        }

        public long getTimestamp() {
            return timestamp;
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
