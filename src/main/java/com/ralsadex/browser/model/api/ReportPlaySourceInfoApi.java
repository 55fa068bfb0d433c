/*
 * Reports the user's watch providers, together with zone, language and bhgod, to the play-source
 * report path on ViewModelScopes.getHost(). build() posts getJsonBody() as the body. The reply
 * maps to an Entity whose data is a plain boolean beside code, message and timestamp.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.AppGlobals;
import retrofit2.http.Body;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ReportPlaySourceInfoApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private String zone; //国家代码
    @Required
    private String language;// 语言
    @Required
    private String bhgod;
    /**
     * The caller's list is kept by reference, not copied. Any change the caller makes to it after
     * construction is seen through this field when build() runs.
     */
    @Required
    private List<PlaySourceItem> userWatchProviders;

    /**
     * The argument order is zone, language, bhgod, then the provider list. The three strings share
     * a type, so swapping them compiles without error.
     */
    public ReportPlaySourceInfoApi(String zone, String language, String bhgod, List<PlaySourceItem> userWatchProviders){
        this.zone = zone;
        this.language = language;
        this.bhgod = bhgod;
        this.userWatchProviders = userWatchProviders;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), AppGlobals.REPORT_PLAY_SOURCE_PATH),getJsonBody());
    }

    public static class Entity {

        private int code;
        private String msg;
        /**
         * Primitive, unlike the Boolean in the free-stream report reply. If nothing sets it, it
         * stays false, so getData() cannot tell false from absent.
         */
        private boolean data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public boolean getData() {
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

        public void setData(boolean data) {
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
