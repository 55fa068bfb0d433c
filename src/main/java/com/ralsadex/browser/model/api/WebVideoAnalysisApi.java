/*
 * Asks the server to analyse one web video link. The link is stored as the only required field,
 * and build() posts getJsonBody() to the analysis path. The reply's AnalysisWebVideoBean comes
 * back in an Entity with code, message and timestamp.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.BaseApiRequest;
import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class WebVideoAnalysisApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private String link;

    /**
     * The link is stored exactly as given; nothing in this class checks it for null or for its
     * form.
     */
    public WebVideoAnalysisApi(String link) {
        this.link = link;
    }

    @Override
    public Flowable<Entity> build() {
        // The host is fixed to DEFAULT_HOST. Unlike the calls built on ViewModelScopes, this one
        // ignores the test-environment flag and whatever host ViewModelScopes would return.
        return createApi(Api.class).of(getUrl(AppGlobals.DEFAULT_HOST, AppGlobals.WEB_VIDEO_ANALYSIS_PATH),getJsonBody());
    }

    public static class Entity {

        private int code;
        private String msg;
        /**
         * Stays null until set, so read code before using data.
         */
        private AnalysisWebVideoBean data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public AnalysisWebVideoBean getData() {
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

        public void setData(AnalysisWebVideoBean data) {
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
