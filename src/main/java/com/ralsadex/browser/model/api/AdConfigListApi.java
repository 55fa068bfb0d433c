/*
 * Describes a GET request for a list of AdConfig items. build() chooses SECONDARY_BASE_URL or
 * PRIMARY_BASE_URL from the static ViewModelScopes.useSecondaryHost flag at the moment it runs,
 * appends AD_CONFIG_LIST_PATH, and passes getRequestMap() as query parameters. The reply is mapped
 * to Entity. Unlike the POST requests, nothing is sent in a body, and enableTCLDns() is not
 * overridden.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.AdConfig;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import unnamed.Required;
import unnamed.ViewModelScopes;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class AdConfigListApi extends BaseApiRequest {

    /**
     * Set to the string "5" on every instance; no constructor or setter changes it.
     */
    @Required
    private String adProjectId = String.valueOf(5);

    @Required
    private String clientType;

    public AdConfigListApi(String clientType) {
        this.clientType = clientType;
    }

    @Override
    public Flowable<AdConfigListApi.Entity> build() {
        // The flag is read here, not in the constructor, so toggling useSecondaryHost between
        // construction and build() changes the host the request goes to.
        return createApi(AdConfigListApi.Api.class).
                of(getUrl(ViewModelScopes.useSecondaryHost ? AppGlobals.SECONDARY_BASE_URL : AppGlobals.PRIMARY_BASE_URL,
                        AppGlobals.AD_CONFIG_LIST_PATH), getRequestMap());

    }

    public interface Api {
        @GET
        Flowable<AdConfigListApi.Entity> of(@Url String url, @QueryMap Map<String, Object> adSource);
    }


    /**
     * Same envelope shape as the other requests, with data typed as a list of AdConfig.
     */
    public static class Entity {
        private int code;
        private String msg;
        private List<AdConfig> data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<AdConfig> getData() {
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

        public void setData(List<AdConfig> data) {
            this.data = data;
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
