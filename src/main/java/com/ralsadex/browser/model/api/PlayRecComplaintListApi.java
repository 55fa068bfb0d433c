/*
 * Fetches a list of PlayRecComplaintBean records by POSTing to a URL made from the current host
 * and an encoded path, and returns the parsed envelope as a Flowable. The constructor stores the
 * three @Required values, and build() is the only step that sends anything. No code in this class
 * reads those fields, so any use of them happens in inherited request code.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.PlayRecComplaintBean;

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

public class PlayRecComplaintListApi extends BaseApiRequest {

    @Required
    private String appVersion;

    @Required
    private String zone;

    @Required
    private String language;

    public PlayRecComplaintListApi(String appVersion ,String zone,String language) {
        this.appVersion = appVersion;
        this.zone = zone;
        this.language = language;
    }
    @Override
    public Flowable<Entity> build() {
        // A new Api proxy is made on each build(). The host is looked up at build time, not at
        // construction, so a host change between the two takes effect.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_8),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body );
    }

    /**
     * Response envelope. If the reply leaves out data, it stays null; if it leaves out code, it
     * stays at the int default 0.
     */
    public static class Entity {
        private int code;
        private List<PlayRecComplaintBean> data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public List<PlayRecComplaintBean> getData() {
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

        public void setData(List<PlayRecComplaintBean> data) {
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
