/*
 * Posts six Strings, fixed in the constructor, to EncodedStrings.MORE_PLAYER_RECOMMEND_PATH on the
 * host from ViewModelScopes.getHost(). It returns a Flowable of Entity whose data is one
 * VideoRecommendBean. Its Api interface is declared with the project's own annotations from the
 * unnamed package instead of the Retrofit ones the other requests use.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.VideoRecommendBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.JsonBody;
import unnamed.Required;
import unnamed.PostRequest;
import unnamed.DynamicUrl;

public class MorePlayerRecommendApi extends BaseApiRequest {

    //地区
    @Required
    private String zone;

    //当前播放网页
    @Required
    private String webUrl;

    //当前使用语言
    @Required
    private String language;

    //客户端类型
    @Required
    private String clientType;

    //当前客户端版本
    @Required
    private String appVersion;

    //上一批次标识
    @Required
    private String lastBatch;

    /**
     * Parameters follow the field order. All six are Strings, so a swapped argument compiles
     * without error, and there are no setters to correct a value afterwards.
     */
    public MorePlayerRecommendApi(String zone, String webUrl, String language, String clientType, String appVersion, String lastBatch) {
        this.zone = zone;
        this.webUrl = webUrl;
        this.language = language;
        this.clientType = clientType;
        this.appVersion = appVersion;
        this.lastBatch = lastBatch;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), EncodedStrings.MORE_PLAYER_RECOMMEND_PATH), getJsonBody());
    }

    public interface Api {
        @PostRequest
        Flowable<Entity> of(@DynamicUrl String url, @JsonBody RequestBody requestBody);
    }

    /**
     * data is a single VideoRecommendBean rather than a list and stays null until setData is
     * called.
     */
    public static class Entity {

        private int code;
        private String msg;
        private VideoRecommendBean data;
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

        public VideoRecommendBean getData() {
            return data;
        }

        public void setData(VideoRecommendBean data) {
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
            return "Entity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
