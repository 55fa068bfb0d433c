/*
 * Sends one POST built from seven String values, all fixed in the constructor. build() posts the
 * body from getJsonBody() to AppGlobals.RECOMMEND_URL and returns a Flowable of Entity whose data
 * is a list of RecommendMcBean.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.RecommendMcBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.AppGlobals;
import unnamed.Required;

public class McRecommendApi extends BaseApiRequest {

    //地区
    @Required
    private String zone;

    //客户端类型
    @Required
    private String clientType;

    //用户选择的语言
    @Required
    private String language;

    //当前客户端版本
    @Required
    private String appVersion;

    //当前客户端操作系统版本
    @Required
    private String sysVersion;

    //设备号
    @Required
    private String dnum;

    //当前网址
    @Required
    private String url;

    /**
     * The class has no setters, so these seven values can be set only here. All the parameters are
     * Strings, so two arguments swapped by position compile without error and end up in the wrong
     * fields.
     */
    public McRecommendApi(String zone, String clientType, String language, String appVersion, String sysVersion, String dnum, String url) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.appVersion = appVersion;
        this.sysVersion = sysVersion;
        this.dnum = dnum;
        this.url = url;
    }

    @Override
    public Flowable<Entity> build() {
        // The host comes from ViewModelScopes.getHost() on each build. Only the path,
        // AppGlobals.RECOMMEND_URL, is fixed.
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), AppGlobals.RECOMMEND_URL), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody requestBody);
    }

    /**
     * Uses the same code, msg, data and timestamp layout as the other responses in this package.
     * Here data is a List of RecommendMcBean and stays null until setData is called.
     */
    public static class Entity {

        private int code;
        private String msg;
        private List<RecommendMcBean> data;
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

        public List<RecommendMcBean> getData() {
            return data;
        }

        public void setData(List<RecommendMcBean> data) {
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
