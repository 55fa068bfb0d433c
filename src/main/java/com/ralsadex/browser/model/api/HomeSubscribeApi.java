/*
 * Fetches subscription data for the home screen with one POST request. The constructor stores
 * zone, language, client type, app version, lastBatch and disableIpLocation, and normalises the
 * domain list before storing it. build() posts getJsonBody() to ViewModelScopes.getHost() joined
 * with EncodedStrings.HOME_SUBSCRIBE_PATH and returns Entity with a List of HomeSubscribeBean.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.HomeSubscribeBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class HomeSubscribeApi extends BaseApiRequest {
    @Required
    private String zone;
    @Required
    private String language;
    @Required
    private String domains;
    @Required
    private String clientType;
    @Required
    private String appVersion;
    @Required
    private String lastBatch;
    /**
     * Kept as an int, not a boolean, so whatever number the caller passes is stored unchanged.
     */
    @Required
    private int disableIpLocation;


    /**
     * Parameter order differs from field order: domains comes second and language third, so
     * callers must follow the signature, not the field list.
     */
    public HomeSubscribeApi(String zone, String domains, String language,
                            String clientType, String appVersion,String lastBatch,int disableIpLocation) {
        this.zone = zone;
        this.language = language;
        // Drop a leading dot from the domain list
        if(domains!=null && domains.startsWith(".")){
            // Only the first character is dropped, and trim() runs only on this branch: ".
            // a.com,.b.com " becomes "a.com,.b.com", while "a.com " keeps its trailing space.
            StringBuilder sb = new StringBuilder(domains);
            sb.deleteCharAt(0);
            this.domains = sb.toString().trim();
        }else {
            // A null list or one without a leading dot is stored as passed.
            this.domains = domains;
        }
        this.clientType = clientType;
        this.appVersion = appVersion;
        this.lastBatch = lastBatch;
        this.disableIpLocation = disableIpLocation;
    }

    @Override
    public Flowable<Entity> build() {
        // The path constant comes from EncodedStrings rather than AppGlobals, unlike most requests
        // here.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.HOME_SUBSCRIBE_PATH),
                getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Reply envelope whose data is a list of HomeSubscribeBean, passed to callers as decoded.
     */
    public static class Entity {

        private int code;
        private String msg;
        private List<HomeSubscribeBean> data;
        private long timestamp;

        public int getCode() {return code;}

        public List<HomeSubscribeBean> getData() {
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

        public void setData(List<HomeSubscribeBean> data) {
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
