/*
 * Reports that a free stream was played. The constructor stores bhgod, zone and url as required
 * fields. build() posts getJsonBody() to the free-stream report path on the host from
 * ViewModelScopes.getHost(). The reply is an Entity with a code, a message, a Boolean result and a
 * timestamp.
 */
package com.ralsadex.browser.model.api;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.Body;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ReportFreeStreamPlayedApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private String zone; //国家代码

    @Required
    private String bhgod;
    /**
     * This url is data carried by the report. The endpoint the call goes to is built separately in
     * build() and never reads this field.
     */
    @Required
    private String url;

    /**
     * The arguments come as bhgod, zone, url, which is not the order the fields are declared in.
     * All three are Strings, so a swapped call still compiles.
     */
    public ReportFreeStreamPlayedApi(String bhgod, String zone, String url){
        this.bhgod = bhgod;
        this.zone = zone;
        this.url = url;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), EncodedStrings.REPORT_FREE_STREAM_PLAYED_PATH),getJsonBody());
    }

    public static class Entity {

        private int code;
        private String msg;
        /**
         * Boxed, so it stays null when nothing sets it. Unboxing getData() straight into a boolean
         * would then throw NullPointerException.
         */
        private Boolean data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public Boolean getData() {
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

        public void setData(Boolean data) {
            this.data = data;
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
