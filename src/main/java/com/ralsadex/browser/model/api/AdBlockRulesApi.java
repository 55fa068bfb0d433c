/*
 * Describes a POST request that returns a list of AdBlock rules inside a response envelope. The
 * constructor fills four @Required string fields. build() gets an implementation of the nested Api
 * interface from createApi, joins the host with AD_BLOCK_RULES_PATH via getUrl, and sends
 * getJsonBody() as the body. The reply is mapped to Entity, and enableTCLDns() returns true for
 * this request.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.AdBlock;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import unnamed.Required;
import unnamed.ViewModelScopes;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Request for the ad-block rule list. The base URL is read from
 * ViewModelScopes.getHost() when build() runs, not when the object is constructed.
 */
public class AdBlockRulesApi extends BaseApiRequest {
    @Required
    private String appVersion;
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;


    /**
     * Stores each argument as given; no null or empty check happens here.
     */
    public AdBlockRulesApi(String appVersion, String zone, String clientType, String language) {
        this.appVersion = appVersion;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
    }

    /**
     * The Flowable is returned just as the Api call produces it, with no mapping, retry or check
     * of code added here, so subscribers must look at code and msg themselves.
     */
    @Override
    public Flowable<AdBlockRulesApi.Entity> build() {
        return createApi(AdBlockRulesApi.Api.class).
                of(getUrl(ViewModelScopes.getHost(), AppGlobals.AD_BLOCK_RULES_PATH), getJsonBody());

    }

    public interface Api {
        @POST
        Flowable<AdBlockRulesApi.Entity> of(@Url String url, @Body RequestBody body);
    }


    /**
     * Response envelope: code and msg describe the outcome, data carries the AdBlock list, and
     * timestamp is a long passed through unchanged.
     */
    public static class Entity {
        private int code;
        private String msg;
        private List<AdBlock> data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<AdBlock> getData() {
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

        public void setData(List<AdBlock> data) {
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

    /**
     * Returning true opts this request into whatever handling BaseApiRequest ties to this flag.
     */
    @Override
    public boolean enableTCLDns() {
        return true;
    }

}
