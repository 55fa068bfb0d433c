/*
 * Looks up info for a batch of web video URLs. The list is the request's only field, and build()
 * posts getJsonBody() to the video-info path. The reply holds a list of WebVideoInfo with code and
 * message, but no timestamp.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.WebVideoInfo;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class WebVideoInfoApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Holds the caller's list itself, not a copy, so changes made to it after construction are
     * seen through this field when build() runs.
     */
    @Required
    private List<String> videoUrlList;

    public WebVideoInfoApi(List<String> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    @Override
    public Flowable<Entity> build() {
        // Uses ALT_HOST in the test environment and DEFAULT_HOST otherwise, with the flag read at
        // build time.
        return createApi(Api.class).of(getUrl(ViewModelScopes.isTestEnv ? AppGlobals.ALT_HOST : AppGlobals.DEFAULT_HOST, AppGlobals.WEB_VIDEO_INFO_PATH),getJsonBody());
    }

    /**
     * Serializable, so Java serialization of an Entity also needs the data list and each
     * WebVideoInfo in it to be serializable.
     */
    public static class Entity implements Serializable {

        private int code;
        private String msg;
        private List<WebVideoInfo> data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<WebVideoInfo> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<WebVideoInfo> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    '}';
        }
    }

}
