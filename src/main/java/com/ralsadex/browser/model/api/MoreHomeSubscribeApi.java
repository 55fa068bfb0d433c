/*
 * Posts a request to EncodedStrings.MORE_HOME_SUBSCRIBE_PATH on the host from
 * ViewModelScopes.getHost(), using the body from getJsonBody(). It returns a Flowable of Entity
 * whose data is a list of HomeSubscribeBean. All state is set once in the constructor, which also
 * drops a leading dot from domains.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.HomeSubscribeBean;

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

public class MoreHomeSubscribeApi extends BaseApiRequest {

    //地区
    @Required
    private String zone;

    //客户端语言
    @Required
    private String language;

    //订阅网站列表
    @Required
    private String domains;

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
     * An int rather than a boolean, stored by the constructor exactly as passed, with no range
     * check.
     */
    @Required
    private int disableIpLocation;

    /**
     * The parameter order differs from the field order: domains comes second and language third.
     * Both are Strings, so swapping them compiles without error.
     */
    public MoreHomeSubscribeApi(String zone, String domains, String language, String clientType, String appVersion, String lastBatch, int disableIpLocation) {
        this.zone = zone;
        this.language = language;
        //去掉开头的 "."
        if (domains!=null&&domains.startsWith(".")){
            // Only the first character is removed. ".a.com,b.com" becomes "a.com,b.com", and
            // "..a.com" becomes ".a.com".
            StringBuilder builder = new StringBuilder(domains);
            builder.deleteCharAt(0);
            // trim() runs only on this branch. ". a.com " becomes "a.com", while " a.com " with no
            // leading dot keeps its spaces.
            this.domains = builder.toString().trim();
        }else {
            // A null domains fails the null check above, so it reaches this branch and is stored
            // as null.
            this.domains = domains;
        }

        this.clientType = clientType;
        this.appVersion = appVersion;
        this.lastBatch = lastBatch;
        this.disableIpLocation = disableIpLocation;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), EncodedStrings.MORE_HOME_SUBSCRIBE_PATH), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody requestBody);
    }

    /**
     * data is a List of HomeSubscribeBean and stays null until setData is called.
     */
    public static class Entity {

        private int code;
        private String msg;
        private List<HomeSubscribeBean> data;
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

        public List<HomeSubscribeBean> getData() {
            return data;
        }

        public void setData(List<HomeSubscribeBean> data) {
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
