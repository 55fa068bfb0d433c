/*
 * Describes a POST request that sends a list of domain strings and returns a DomainAdultBean list
 * in the usual response envelope. The path comes from EncodedStrings.DOMAIN_ADULT_DETAIL_PATH
 * rather than AppGlobals, the host from ViewModelScopes.getHost() at build time, and the body from
 * getJsonBody(). enableTCLDns() is not overridden here.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.DomainAdultBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.Required;
import unnamed.ViewModelScopes;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class DomainAdultDetailApi extends BaseApiRequest {
    /**
     * The caller's list reference is stored, not copied, so changes the caller makes to that list
     * before build() runs are seen by this request object.
     */
    @Required
    private List<String> domains;

    public DomainAdultDetailApi(List<String> domains) {
        this.domains = domains;
    }

    /**
     * A null or empty domains list is passed on as is; no check happens before the call.
     */
    @Override
    public Flowable<DomainAdultDetailApi.Entity> build() {
        return createApi(DomainAdultDetailApi.Api.class).
                of(getUrl(ViewModelScopes.getHost(), EncodedStrings.DOMAIN_ADULT_DETAIL_PATH), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<DomainAdultDetailApi.Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Accessors are ordered differently from the other envelopes, but the fields are the same:
     * code, msg, a list of DomainAdultBean, and timestamp.
     */
    public static class Entity {
        private int code;
        private String msg;
        private List<DomainAdultBean> data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public List<DomainAdultBean> getData() {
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

        public void setData(List<DomainAdultBean> data) {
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
            return "Entity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
